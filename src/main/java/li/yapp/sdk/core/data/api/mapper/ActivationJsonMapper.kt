/*
 * Converts the activation API response into domain entities: the app-wide review settings, app
 * launch info, introduction pages and their permission requests. Fields are mapped one to one,
 * except where a string code is matched to a type. Unknown codes become an Unknown dialog type or
 * are dropped.
 */
package li.yapp.sdk.core.data.api.mapper

import li.yapp.sdk.core.data.api.response.ActivationJSON
import li.yapp.sdk.core.domain.entity.Activation
import li.yapp.sdk.core.domain.entity.AppLaunchInfo
import li.yapp.sdk.core.domain.entity.BillingProductId
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission

class ActivationJsonMapper {
    /**
     * Only the review dialog section is used to build the Activation.
     */
    fun map(json: ActivationJSON): Activation {
        val reviewSetting = mapToReviewSetting(json.reviewDialog)
        return Activation(
            appSettings = Activation.AppSettings(
                reviewDialogType = reviewSetting.dialogType,
                reviewTrigger = reviewSetting.triggers,
            )
        )
    }

    fun mapToAppLaunchInfo(json: ActivationJSON.AppLink): AppLaunchInfo {
        return AppLaunchInfo(
            startUrl = json.uri,
            feedId = BillingProductId(json.name),
            tangerineId = null
        )
    }

    fun mapToIntroductionItem(json: ActivationJSON.Intoroduction.Item): IntroductionItem {
        return IntroductionItem(
            image = json.href,
            aspect = json.type,
            sameSizeWithParent = json.rel != "via"
        )
    }

    fun mapToIntroductionPermission(json: ActivationJSON.Intoroduction.Permission): IntroductionPermission {
        return IntroductionPermission(
            image = json.href,
            types = json.types.mapNotNull { type ->
                when (type) {
                    "location" -> IntroductionPermission.PermissionType.Standard(
                        permission = PermissionManager.Permissions.GEO_PUSH_LOCATION
                    )
                    "healthcare" -> IntroductionPermission.PermissionType.HealthCare
                    "push" -> IntroductionPermission.PermissionType.Standard(
                        permission = PermissionManager.Permissions.PUSH
                    )
                    "tangerine" -> IntroductionPermission.PermissionType.Standard(
                        permission = PermissionManager.Permissions.TANGERINE
                    )
                    else -> null
                }
            }
        )
    }

    /**
     * The mode "closed" maps to YappliDataHub, "store" maps to PlayStore, and any other value maps
     * to Unknown. A trigger with an unknown function, or without the days or hours its function
     * needs, becomes Nothing and is then filtered out. For example, [active with days 3, coupon
     * with hours null] gives [Active(3)].
     */
    fun mapToReviewSetting(json: ActivationJSON.ReviewDialog): ReviewSetting {
        return ReviewSetting(
            dialogType = when (json.mode) {
                "closed" -> ReviewDialogType.YappliDataHub
                "store" -> ReviewDialogType.PlayStore
                else -> ReviewDialogType.Unknown
            },
            triggers = json.trigger.map { trigger ->
                when (trigger.function) {
                    "active" -> {
                        if (trigger.days == null) {
                            ReviewTrigger.Nothing
                        } else {
                            ReviewTrigger.Active(days = trigger.days)
                        }
                    }
                    "coupon" -> {
                        if (trigger.hours == null) {
                            ReviewTrigger.Nothing
                        } else {
                            ReviewTrigger.Coupon(hours = trigger.hours)
                        }
                    }
                    else -> ReviewTrigger.Nothing
                }
            }.filterNot {
                // Nothing serves only as a marker for dropping a trigger, so it never appears in
                // the resulting list.
                it is ReviewTrigger.Nothing
            }
        )
    }
}
