/*
 * Turns the introduction items into an ordered list of screens and steps through them, while the
 * main screen's layout settings are fetched in the background. load reads the already seen links
 * when asked and hands the items on. parseScreens builds the screens, resets the position and
 * publishes the first one, and moveNextScreen then advances one screen per call until EndOfScreen.
 * The screen flow stays null until parseScreens has run.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.data.LayoutSettingsRepository
import li.yapp.sdk.core.extension.isHttpOrHttps
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import welcome2.WelcomeItemsLoader

/**
 * 紹介画面 (ウェルカム画面) の画面の並び
 *
 * 続けて並ぶ Web ページは1つの Web 画面にまとめ、アプリ内の機能へのリンクは Native 画面にする。
 * 最後の画面の次は [Screen.EndOfScreen]。紹介画面の間にメイン画面のレイアウト設定を取得しておく。
 */
class WelcomeActivityViewModel(
    val welcomeUseCase: WelcomeUseCase,
    private val layoutSettingsRepository: LayoutSettingsRepository,
    private val context: Context,
) : ViewModel() {

    /**
     * A Web screen holds only the permissions whose page belongs to its own run of pages.
     */
    sealed class Screen {
        data class Web(
            val pageItems: List<IntroductionItem>,
            val permissions: List<IntroductionPermission>,
        ) : Screen()

        data class Native(val linkUrl: String) : Screen()

        data object EndOfScreen : Screen()
    }

    /**
     * parseScreens replaces screens and screenIndex together. screenIndex may grow past the end,
     * and every read there yields EndOfScreen.
     */
    private var screens: List<Screen> = emptyList()
    private var screenIndex = 0

    /**
     * Null means no screens have been parsed yet, so collectors must treat null as "nothing to
     * show".
     */
    private val _screen = MutableStateFlow<Screen?>(null)
    val screen: StateFlow<Screen?> = _screen.asStateFlow()

    private val _shouldShowTabBarInfoFailureSnackBar = MutableStateFlow(false)

    /** メイン画面のレイアウト設定を取得できなかった (再起動を促すスナックバーを出す) */
    val shouldShowTabBarInfoFailureSnackBar: StateFlow<Boolean> =
        _shouldShowTabBarInfoFailureSnackBar.asStateFlow()

    /**
     * Runs once per view model, alongside the screens. Only a failure changes the flag; a success
     * leaves it false.
     */
    init {
        viewModelScope.launch {
            layoutSettingsRepository.fetchNewData().onFailure {
                _shouldShowTabBarInfoFailureSnackBar.value = true
            }
        }
    }

    /**
     * Clears the flag so the snack bar is not shown again when the flow is collected anew.
     */
    fun onTabBarInfoFailureSnackBarShown() {
        _shouldShowTabBarInfoFailureSnackBar.value = false
    }

    /**
     * 画面を組み立てて最初の画面を出す
     *
     * @param items 表示するページ (null か空ならアクティベーション設定のページ)
     * @param skipLoadedLinks 見たページを飛ばすか
     * @param showPermissions 権限の許可を求めるページを含めるか
     */
    fun load(items: List<IntroductionItem>?, skipLoadedLinks: Boolean, showPermissions: Boolean) {
        viewModelScope.launch {
            // Seen links are read only when skipping is requested; otherwise the set is empty and
            // the filter keeps every item. A null items list stays null through the safe call.
            val loadedLinks = if (skipLoadedLinks) welcomeUseCase.getLoadedLinks() else emptySet()
            WelcomeItemsLoader(items?.filter { it.image !in loadedLinks }, this@WelcomeActivityViewModel, showPermissions)
        }
    }

    fun parseScreens(items: List<*>, permissions: List<IntroductionPermission>, showPermissions: Boolean) {
        // When showPermissions is false, every permission is dropped up front. Otherwise only the
        // permissions whose Standard permissions are all granted already are dropped.
        val pagePermissions = if (showPermissions) permissions.filterNot { isAllGranted(it) } else emptyList()
        val result = mutableListOf<Screen>()
        var webPages = mutableListOf<IntroductionItem>()
        // Closes the current run of pages into a Web screen. It swaps in a new list instead of
        // clearing the old one, because the Web screen keeps a reference to that list and clearing
        // it would empty the screen.
        fun flushWebPages() {
            if (webPages.isNotEmpty()) {
                val urls = webPages.map { it.image }.toSet()
                result.add(Screen.Web(webPages, pagePermissions.filter { it.image in urls }))
                webPages = mutableListOf()
            }
        }
        // Example: http pages a and b, then a non-http link n, then http page c give Web[a, b],
        // Native(n), Web[c]. Two non-http links in a row give two Native screens with no Web
        // screen between them. Elements that are not IntroductionItem are skipped.
        items.filterIsInstance<IntroductionItem>().forEach { item ->
            if (Uri.parse(item.image).isHttpOrHttps()) {
                webPages.add(item)
            } else {
                flushWebPages()
                result.add(Screen.Native(item.image))
            }
        }
        // Closes a run of pages that reaches the end of the list.
        flushWebPages()
        screens = result
        screenIndex = 0
        // With no screens, EndOfScreen comes at once. The index reset makes a second parse start
        // again from the first screen.
        _screen.value = screens.firstOrNull() ?: Screen.EndOfScreen
    }

    /**
     * Example: with three screens and index 2, the index becomes 3 and EndOfScreen is published;
     * further calls keep publishing EndOfScreen.
     */
    fun moveNextScreen() {
        screenIndex++
        _screen.value = screens.getOrNull(screenIndex) ?: Screen.EndOfScreen
    }

    /**
     * すでにすべて許可されている権限のページは出さない
     */
    private fun isAllGranted(permission: IntroductionPermission): Boolean =
        permission.types.all { type ->
            type is IntroductionPermission.PermissionType.Standard &&
                type.permission.permissions.all {
                    // A type that is not Standard makes the whole permission count as not granted,
                    // so it is always shown. A permission with no types counts as granted, because
                    // all on an empty list is true, so it is dropped.
                    ContextCompat.checkSelfPermission(context, it.value) == PackageManager.PERMISSION_GRANTED
                }
        }
}
