package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.database.YLCoupon
import li.yapp.sdk.run.AppRule
import li.yapp.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * When the main screen comes up it hands the coupons opened or used on the device (the older local
 * database) to the server, with their dates in UTC, and deletes from the device those the server
 * took over (job J04, startup work of YLMainUseCase).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class DeviceDataCarryOverTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun couponsOnTheDeviceGoToTheServerAndTheTakenOnesLeaveTheDevice() {
        val app = RuntimeEnvironment.getApplication()
        val orma = OrmaDatabase.builder(app).build()
        orma.insertIntoYLCoupon(YLCoupon().apply {
            couponId = "k1"; used = true; lastUsedDate = 86_400_000L; updatedDate = 0L
        })
        orma.insertIntoYLCoupon(YLCoupon().apply {
            couponId = "k2"; used = false; lastUsedDate = 0L; updatedDate = 3_600_000L
        })
        var sent: String? = null
        // The server takes over k1 only.
        run.server().on("POST", "/api/coupon/migrate") { _, _, body, _ ->
            sent = body
            StandInServer.Response.json(200, "[\"k1\"]")
        }
        val session = run.launch()
        var left = orma.relationOfYLCoupon().selector().toList().map { it.couponId }
        for (i in 0 until 50) {
            if (sent != null && "k1" !in left) break
            Thread.sleep(50)
            session.waitFor(50)
            left = orma.relationOfYLCoupon().selector().toList().map { it.couponId }
        }
        assertTrue(run.server().requests().toString(), run.server().requests().contains("POST /api/coupon/migrate"))
        assertTrue(sent.orEmpty(), sent.orEmpty().contains("""{"urn":"k1","open_date":"1970-01-01 00:00:00","used_date":"1970-01-02 00:00:00"}"""))
        assertTrue(sent.orEmpty(), sent.orEmpty().contains("""{"urn":"k2","open_date":"1970-01-01 01:00:00","used_date":"1970-01-01 00:00:00"}"""))
        assertEquals(listOf("k2"), left)
    }
}
