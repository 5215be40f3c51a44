/*
 * Decides whether the introduction is shown at startup and whether seen pages are skipped. Both
 * decisions read the same set of seen links kept by YLDefaultManager, keyed by each item's image
 * URL. Items and permissions come from the repository, and a failed fetch becomes an empty list.
 * Permissions shown during the introduction are passed on to PermissionRepository.
 */
package li.yapp.sdk.features.introduction.domain.usecase

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.PermissionRepository
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission

/**
 * 紹介画面 (ウェルカム画面)
 *
 * 紹介画面は、まだ見ていないページがある間は起動時に表示する。見たページは端末に記録し、
 * 途中から再開したときは見たページを飛ばす。
 */
class WelcomeUseCase internal constructor(
    private val application: BaseApplication,
    private val defaultManager: YLDefaultManager,
    private val permissionRepository: PermissionRepository,
    private val welcomeSettingsRepository: WelcomeSettingsRepository,
) {

    /**
     * 起動時に紹介画面を表示するか
     *
     * @param openingUrlDirectly リンクから直接開かれた起動か (途中まで見た紹介画面は再開しない)
     */
    suspend fun hasWelcome(openingUrlDirectly: Boolean): Boolean {
        // Preview builds never show the introduction.
        if (application.isPreview()) {
            return false
        }
        val loadedLinks = defaultManager.introductionLoadedLinks
        // Example: a launch from a link with seen set {A} returns false, even if page B is unseen.
        // With an empty set, a link launch still shows the introduction.
        if (openingUrlDirectly && loadedLinks.isNotEmpty()) {
            return false
        }
        // Matches items by image URL. An empty or failed item list gives false, so nothing is
        // shown.
        return getItems().any { it.image !in loadedLinks }
    }

    /**
     * 起動時に見たページを飛ばすか (途中まで見た紹介画面を再開するとき)
     */
    fun doSkipLoadedLinksOnStartup(openingUrlDirectly: Boolean): Boolean =
        !openingUrlDirectly && defaultManager.introductionLoadedLinks.isNotEmpty()

    /**
     * 紹介画面のページ (取得できなければ空)
     */
    suspend fun getItems(): List<IntroductionItem> =
        welcomeSettingsRepository.getItems().getOrDefault(emptyList())

    /**
     * 権限の許可を求めるページ (取得できなければ空)
     */
    suspend fun getPermissions(): List<IntroductionPermission> =
        welcomeSettingsRepository.getPermissions().getOrDefault(emptyList())

    /**
     * These are the image URLs recorded through addLoadedLink.
     */
    fun getLoadedLinks(): Set<String> = defaultManager.introductionLoadedLinks

    fun addLoadedLink(link: String) {
        defaultManager.addIntroductionLoadedLink(link)
    }

    /**
     * 紹介画面で許可を求めた権限を記録する
     */
    suspend fun addDisplayedPermission(permissions: List<*>) {
        // Only PermissionManager.Permissions elements are kept; any other element, such as a
        // HealthCare type, is dropped without notice.
        permissionRepository.addDisplayedAtIntroPermissions(
            permissions.filterIsInstance<PermissionManager.Permissions>()
        )
    }
}
