/*
 * Checks two shop-location rules by calling the shop code directly under Robolectric with a bare
 * Application, with no app start or served data. ShopCellMapper.parseLatLng turns a "geo:lat,lng"
 * value into a LatLng, or null when the value is broken. calculateDistance turns the gap between a
 * LatLng and the user's Location into the distance text shown for a shop.
 */
package li.yapp.sdk.features.shop

import android.app.Application
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.data.mapper.ShopCellMapper
import li.yapp.sdk.features.shop.domain.extension.calculateDistance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Where a shop is (its "geo:" value) and how its distance from the user is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopLocationRulesTest {

    @Test
    fun parsesGeoValuesAndRejectsBrokenOnes() {
        assertEquals(LatLng(35.68, 139.76), ShopCellMapper.parseLatLng("geo:35.68,139.76"))
        // Each null case drops one part of a valid value: the "geo:" prefix, the longitude, or a
        // numeric latitude.
        assertNull(ShopCellMapper.parseLatLng("35.68,139.76"))
        assertNull(ShopCellMapper.parseLatLng("geo:35.68"))
        assertNull(ShopCellMapper.parseLatLng("geo:north,139.76"))
    }

    @Test
    fun distanceIsShownInMetresUnderOneKilometreAndInKilometresAbove() {
        val here = Location("test").apply { latitude = 35.6812; longitude = 139.7671 }
        // A latitude gap of 0.0028 degrees at about 111 km per degree is roughly 311 m, so the
        // metre form is expected.
        val near = LatLng(35.6840, 139.7671).calculateDistance(here)
        assertEquals(true, near.distanceText.matches(Regex("3\\d\\d\\.\\d m")))
        // This point is about 400 km away, so the kilometre form with one decimal is expected.
        val far = LatLng(34.6937, 135.5023).calculateDistance(here)
        assertEquals(true, far.distanceText.matches(Regex("\\d{3}\\.\\d km")))
        // At or beyond the largest distance shown, no text.
        assertEquals("", LatLng(34.6937, 135.5023).calculateDistance(here, 100.0).distanceText)
    }
}
