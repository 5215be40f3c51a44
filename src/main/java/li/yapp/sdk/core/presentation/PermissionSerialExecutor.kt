/*
 * Runs permission-request blocks one at a time: every execute call locks one shared mutex, so a
 * second caller suspends until the first block finishes.
 */
package li.yapp.sdk.core.presentation

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

/**
 * 権限の許可を求める処理を一つずつ順番に実行する
 *
 * 画面の複数の部品が同時に許可を求めても、許可ダイアログが重ならないようにする。
 */
class PermissionSerialExecutor @Inject constructor() {

    private val mutex = Mutex()

    /**
     * 先に始まった処理が終わるのを待ってから [block] を実行する
     */
    suspend fun <T> execute(block: suspend () -> T): T = mutex.withLock { block() }
}
