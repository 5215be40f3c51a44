package li.yapp.sdk.core.presentation.view.interfaces

/**
 * この注釈の付いた画面の中にある画面は、[NavigationBarTitleSource] を実装していても
 * ナビゲーションバーのタイトルを決めない
 *
 * ボトムシートなど、ナビゲーションバーとは別に表示される画面に付ける。
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreNavigationBarTitleSourceForDescendants
