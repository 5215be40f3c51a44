/*
 * Turns any error into one callback call with false as the first argument and that error as the
 * second.
 */
package li.yapp.sdk.support

import android.app.Activity

import io.reactivex.functions.Consumer

import li.yapp.sdk.model.gson.YLContributor

class ShouldSwitchAppErrorConsumer internal constructor (private val contributors:List<YLContributor>, activity: Activity, private val callback : (Boolean, Throwable?) -> Unit, url: String) : Consumer<Throwable> {
    @Throws(java.lang.Exception::class)
    override fun accept(error: Throwable) {
        callback.invoke(false, error)
    }
}
