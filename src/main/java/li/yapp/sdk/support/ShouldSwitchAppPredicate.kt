/*
 * Tests whether a sku string equals the name of any contributor; the first match returns true, and
 * an empty list always gives false.
 */
package li.yapp.sdk.support

import android.app.Activity

import io.reactivex.functions.Predicate

import li.yapp.sdk.model.gson.YLContributor

class ShouldSwitchAppPredicate internal constructor(private val contributors:List<YLContributor>, activity: Activity, private val callback : (Boolean, Throwable?) -> Unit, url: String) : Predicate<String> {

    override fun test(sku: String): Boolean {
        contributors.forEach { contributor ->
            if (contributor.name == sku) {
                return true
            }
        }
        return false
    }
}
