package li.yapp.sdk.model

import android.app.Application
import li.yapp.sdk.model.database.OrmaDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The old generation's coupon store on the Orma database: coupons kept on the device are read back
 * by id, and the rows of migrated coupons are deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YLCouponManagerOrmaTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun store(couponId: String, used: Boolean, lastUsedDate: Long, updatedDate: Long) {
        val row = li.yapp.sdk.model.database.YLCoupon().apply {
            this.couponId = couponId
            this.used = used
            this.lastUsedDate = lastUsedDate
            this.updatedDate = updatedDate
        }
        OrmaDatabase.builder(context).build().insertIntoYLCoupon(row)
    }

    @Test
    fun storedCouponIsReadBackAndAnUnknownOneStartsNew() {
        store("s1", used = true, lastUsedDate = 1_700_000_000_000L, updatedDate = 1_690_000_000_000L)
        val manager = YLCouponManager(context)

        val stored = manager.getCoupon("s1")
        assertTrue(stored.isUsed)
        assertEquals(1_700_000_000_000L, stored.lastUsedDate)
        assertEquals(1_690_000_000_000L, stored.updatedDate)
        assertFalse(stored.isNew)

        val unknown = manager.getCoupon("s9")
        assertFalse(unknown.isUsed)
        assertTrue(unknown.isNew)
        // The same instance comes back until the cache is cleared.
        assertTrue(manager.getCoupon("s1") === stored)
    }

    @Test
    fun deletingLocalDataRemovesTheRowsOfTheGivenIdsOnly() {
        store("d1", used = true, lastUsedDate = 1L, updatedDate = 1L)
        store("d2", used = false, lastUsedDate = 0L, updatedDate = 3L)
        val manager = YLCouponManager(context)

        // An id without rows (d3) counts as deleted.
        manager.deletesLocalData(listOf("d1", "d3")).blockingAwait()

        val left = manager.readAllLocalData().blockingGet().map { it.couponId }
        assertTrue(left.toString(), "d2" in left)
        assertFalse(left.toString(), "d1" in left)
    }
}
