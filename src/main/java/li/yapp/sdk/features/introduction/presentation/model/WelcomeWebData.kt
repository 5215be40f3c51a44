package li.yapp.sdk.features.introduction.presentation.model

import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import java.io.Serializable

/**
 * What a web introduction screen shows: its pages in order, and the permission pages among them
 * (a permission page has the same URL as the page it belongs to).
 */
data class WelcomeWebData(
    val pageItems: List<IntroductionItem>,
    val permissions: List<IntroductionPermission>,
) : Serializable
