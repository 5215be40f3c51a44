/*
 * Derives the callback's first argument from the purchase flag and the contributors, always
 * passing a null error.
 */
package li.yapp.sdk.support

import android.app.Activity

import io.reactivex.functions.Consumer

import li.yapp.sdk.model.gson.YLContributor

class ShouldSwitchAppPurchasedConsumer internal constructor (private val contributors:List<YLContributor>, activity: Activity, private val callback : (Boolean, Throwable?) -> Unit, private val url: String) : Consumer<Boolean> {

    @Throws(java.lang.Exception::class)
    override fun accept(isPurchased: Boolean) {
        if (isPurchased) {
            // A purchased state always yields false.
            callback.invoke(false, null)
        } else  {
            // Becomes true if any contributor with a non-empty name has a uri containing url; uri
            // "ab/cd" with url "cd" matches, a null uri never does.
            var isSwitchUrl = false
            contributors.forEach { contributor ->
                if (!contributor.name.isNullOrEmpty()) {
                    if (contributor.uri?.contains(url) == true) {
                        isSwitchUrl = true
                    }
                }
            }
            callback.invoke(isSwitchUrl, null)
        }
    }
}
