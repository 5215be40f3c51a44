/*
 * Emits an empty search-history list at once; findAll uses this shared, stateless object when the
 * history table has no rows.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import li.yapp.sdk.model.database.YLEcConnectSearchHistory

object YLEcConnectSearchEmptyOnSubscribe : SingleOnSubscribe<List<YLEcConnectSearchHistory>> {
    override fun subscribe(emitter: SingleEmitter<List<YLEcConnectSearchHistory>>) {
        emitter.onSuccess(listOf())
    }
}
