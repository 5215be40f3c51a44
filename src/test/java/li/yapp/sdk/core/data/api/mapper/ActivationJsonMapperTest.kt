/*
 * Maps a parsed activation JSON through the mapper's per-section functions. The JSON is parsed
 * with Gson into ActivationJSON once per test instance. The review dialog, introduction
 * permission, introduction items and app link sections each go through their own map function.
 */
package li.yapp.sdk.core.data.api.mapper

import android.app.Application
import com.google.gson.Gson
import li.yapp.sdk.core.data.api.response.ActivationJSON
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationJsonMapperTest {
    /**
     * The trigger list mixes a complete active trigger, a coupon without hours, a coupon with
     * hours and a launch trigger with days. Of these four, the expected setting keeps two.
     */
    private val json = Gson().fromJson(
        """
        {"introduction": {"items": [{"href": "/a.png", "type": "1:1", "rel": "via"}, {"href": "/b.png"}],
                          "permissions": [{"href": "/p.png", "types": ["push", "camera", "location", "healthcare"]}]},
         "reviewDialog": {"mode": "store", "trigger": [{"function": "active", "days": 3}, {"function": "coupon"},
                                                       {"function": "coupon", "hours": 12}, {"function": "launch", "days": 1}]},
         "appLinks": [{"uri": "https://other.example/", "name": "premium"}]}
        """.trimIndent(),
        ActivationJSON::class.java,
    )
    private val mapper = ActivationJsonMapper()

    @Test
    fun reviewTriggersWithoutTheirValueOrOfUnknownKindAreDropped() {
        val setting = mapper.mapToReviewSetting(json.reviewDialog)
        assertEquals(ReviewDialogType.PlayStore, setting.dialogType)
        // The hour-less coupon and the launch entry are dropped, and the kept triggers follow
        // their input order.
        assertEquals(listOf(ReviewTrigger.Active(3), ReviewTrigger.Coupon(12)), setting.triggers)
        // The mode "closed" and an empty mode map to two different dialog types, the empty one to
        // Unknown.
        assertEquals(ReviewDialogType.YappliDataHub, mapper.mapToReviewSetting(ActivationJSON.ReviewDialog(mode = "closed")).dialogType)
        assertEquals(ReviewDialogType.Unknown, mapper.mapToReviewSetting(ActivationJSON.ReviewDialog(mode = "")).dialogType)
    }

    @Test
    fun introductionPagesKeepKnownPermissionsInOrder() {
        val permission = mapper.mapToIntroductionPermission(json.introduction.permissions.single())
        // Standard types are unwrapped to their permission so the list compares with plain
        // permission values. "camera" has no entry in the expected list while the remaining order
        // is kept.
        assertEquals(
            listOf(PermissionManager.Permissions.PUSH, PermissionManager.Permissions.GEO_PUSH_LOCATION, IntroductionPermission.PermissionType.HealthCare),
            permission.types.map { (it as? IntroductionPermission.PermissionType.Standard)?.permission ?: it },
        )
        // The first item carries a "1:1" type and keeps its own size, while the second has only an
        // href and fills its parent.
        val (kept, fills) = json.introduction.items.map { mapper.mapToIntroductionItem(it) }
        assertFalse(kept.sameSizeWithParent)
        assertTrue(fills.sameSizeWithParent)
        // The app link's name becomes the feed id's value.
        assertEquals("premium", mapper.mapToAppLaunchInfo(json.appLinks.single()).feedId.value)
    }
}
