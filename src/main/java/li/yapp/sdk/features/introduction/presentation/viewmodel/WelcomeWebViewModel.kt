/*
 * Serves the web introduction fragment. It passes each seen page link to the use case, works out
 * which permission types to ask for on the page at a given index, and records the Standard ones as
 * displayed. Both permission methods match a permission to a page by comparing their image values.
 * As a result, updateDisplayedPermission records exactly the Standard subset of what
 * findPermissionTypeListFromUrl returns for the same index.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData
import li.yapp.sdk.support.YLTangerine
import welcome2.DisplayedPermissionSaver

/**
 * Web の紹介画面: 見たページの記録と、ページごとに許可を求める権限
 */
class WelcomeWebViewModel(
    val welcomeUseCase: WelcomeUseCase,
    private val tangerine: YLTangerine,
    application: Application,
) : AndroidViewModel(application) {

    fun addLoadedLink(url: String) {
        welcomeUseCase.addLoadedLink(url)
    }

    /**
     * index 番目のページで許可を求める権限 (ビーコンを使わないアプリではビーコンの権限を除く)
     */
    fun findPermissionTypeListFromUrl(
        welcomeWebData: WelcomeWebData,
        index: Int,
    ): List<IntroductionPermission.PermissionType> {
        // An index outside pageItems gives an empty list instead of throwing.
        val url = welcomeWebData.pageItems.getOrNull(index)?.image ?: return emptyList()
        val useTangerine = tangerine.isTangerineEnabled(getApplication())
        return welcomeWebData.permissions
            .filter { it.image == url }
            .flatMap { it.types }
            .filter {
                // Keeps every non-Standard type and every Standard type except TANGERINE, which
                // stays only when tangerine is enabled. Example: Standard TANGERINE and Standard X
                // with tangerine off give just Standard X.
                useTangerine || it !is IntroductionPermission.PermissionType.Standard ||
                    it.permission != PermissionManager.Permissions.TANGERINE
            }
    }

    /**
     * index 番目のページで許可を求めた権限を表示済みとして記録する
     */
    fun updateDisplayedPermission(welcomeWebData: WelcomeWebData, index: Int) {
        // The list is built on the calling thread before the coroutine starts; only the saving
        // runs in viewModelScope.
        val permissions = findPermissionTypeListFromUrl(welcomeWebData, index)
            .filterIsInstance<IntroductionPermission.PermissionType.Standard>()
            .map { it.permission }
        viewModelScope.launch {
            DisplayedPermissionSaver(this@WelcomeWebViewModel, ArrayList(permissions))
        }
    }
}
