/*
 * Declares one method whose flow is the screen's source of navigation bar titles.
 */
package li.yapp.sdk.core.presentation.view.interfaces

import kotlinx.coroutines.flow.Flow

/**
 * ナビゲーションバーに出すタイトルを流す画面
 *
 * 表示中の画面がこれを実装していれば、流れてくるタイトルをナビゲーションバーに表示する。
 */
interface NavigationBarTitleSource {
    fun observeNavigationTitle(): Flow<String>
}
