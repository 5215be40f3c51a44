/*
 * Shows the screens in the order the view model gives them. On a fresh start it loads the view
 * model once. While started, it collects the screen flow and swaps the content fragment for each
 * new screen. EndOfScreen opens the main activity in a cleared task and finishes. A second
 * collector shows an indefinite snackbar when the tab bar information fails to load. shownScreen
 * and keepRestoredScreen keep a screen from being shown twice after the collector restarts or the
 * activity is recreated.
 */
package li.yapp.sdk.features.introduction.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel
import li.yapp.sdk.model.gson.YLLink

/**
 * 紹介画面 (ウェルカム画面)
 *
 * ビューモデルが並べた画面を順に出す。Web ページは [YLWelcomeWebFragment]、アプリ内の機能への
 * リンクはその機能の画面。最後の画面の次はメイン画面を開く。
 */
@AndroidEntryPoint
class YLWelcomeActivity : Hilt_YLWelcomeActivity() {

    companion object {
        private const val TAG = "YLWelcomeActivity"
        /**
         * Extra key for an ArrayList of IntroductionItem, which is Serializable, built by
         * createStartIntent. Each link becomes a full-screen item with its href as the image and
         * its type as the aspect.
         */
        private const val EXTRA_PAGES = "welcome_pages"

        /** 会員登録などの [links] のページを紹介画面の代わりに出す */
        fun createStartIntent(context: Context, links: List<YLLink>): Intent =
            Intent(context, YLWelcomeActivity::class.java)
                .putExtra(EXTRA_PAGES, ArrayList(links.map { IntroductionItem(it._href, it._type, true) }))
    }

    /**
     * The view model is scoped to this activity and survives configuration changes; its factory
     * comes from the Hilt base class.
     */
    val viewModel: WelcomeActivityViewModel by viewModels()

    /**
     * The last screen instance handled, compared by reference.
     */
    private var shownScreen: WelcomeActivityViewModel.Screen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        // The flag is true only after recreation with a restored fragment in the container, which
        // is already showing.
        var keepRestoredScreen = savedInstanceState != null &&
            supportFragmentManager.findFragmentById(R.id.content_fragment) != null
        lifecycleScope.launch {
            // Both collectors stop when the activity stops and restart when it starts. Fragment
            // transactions therefore happen only while it is at least started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.screen.collect { screen ->
                        if (screen != null && screen !== shownScreen) {
                            // After a restart, collection sees the current screen again; because
                            // it is the same instance, it is not shown a second time.
                            shownScreen = screen
                            // Example: after a rotation, the first screen emitted is recorded but
                            // not shown, which keeps the restored fragment. The next screen shows
                            // normally.
                            if (keepRestoredScreen) keepRestoredScreen = false else showScreen(screen)
                        }
                    }
                }
                launch {
                    // showTabBarInfoFailureSnackBar reports to the view model that it was shown
                    // before it displays the snackbar.
                    viewModel.shouldShowTabBarInfoFailureSnackBar.collect { show ->
                        if (show) showTabBarInfoFailureSnackBar()
                    }
                }
            }
        }
        // After recreation the view model already has its screens, so load runs only on the first
        // creation.
        if (savedInstanceState == null) {
            // A launch from a link does not resume an introduction seen part way.
            val openingUrlDirectly = intent.data != null
            // Pages handed in (a registration's) are shown whole, whatever was seen before.
            @Suppress("UNCHECKED_CAST")
            val pages = intent.getSerializableExtra(EXTRA_PAGES) as? List<IntroductionItem>
            // The items are handed in, so that the seen ones can be dropped from them.
            lifecycleScope.launch {
                // Example: with pages handed in, skipLoadedLinks is false. On a normal launch with
                // seen links, it is true. On a launch from a link, it is false.
                viewModel.load(
                    items = pages ?: viewModel.welcomeUseCase.getItems(),
                    skipLoadedLinks = pages == null && viewModel.welcomeUseCase.doSkipLoadedLinksOnStartup(openingUrlDirectly),
                    showPermissions = true,
                )
            }
        }
    }

    private fun showScreen(screen: WelcomeActivityViewModel.Screen) {
        // A Native link that the router cannot resolve gives null. EndOfScreen leaves the
        // introduction.
        val destination: Fragment? = when (screen) {
            is WelcomeActivityViewModel.Screen.Web ->
                YLWelcomeWebFragment.createInstance(screen.pageItems, screen.permissions)
            is WelcomeActivityViewModel.Screen.Native ->
                YLRouter.getFragmentClassWithArgument(this, screen.linkUrl)?.let { (destinationClass, arguments) ->
                    // The fragment is created by class name through the manager's fragment
                    // factory, and its arguments are set afterwards.
                    supportFragmentManager.fragmentFactory.instantiate(classLoader, destinationClass.name)
                        .apply { setArguments(arguments) }
                }
            WelcomeActivityViewModel.Screen.EndOfScreen -> {
                // Null means no transaction, because the activity is already finishing.
                returnToMainActivity()
                null
            }
        }
        // The screen currently shown is kept when a Native link cannot be resolved.
        if (destination != null) {
            // replace drops the previous page's fragment. commit is asynchronous.
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_fragment, destination)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        }
    }

    /** 次の画面へ (最後の画面ならメイン画面へ) */
    fun moveNextScreen() {
        // The next screen arrives through the collector in onCreate, not as a return value.
        viewModel.moveNextScreen()
    }

    /**
     * 紹介画面を閉じてメイン画面を開く
     *
     * @param uri メイン画面で開くリンク (null なら起動時のリンク)
     * @param returnToMainUri リンクを出したページの URL (リンク元としてメイン画面に渡す)
     */
    fun returnToMainActivity(uri: Uri? = null, returnToMainUri: String? = null) {
        // Stops a second main activity from starting if this is called again while finishing.
        if (isFinishing) return
        val main = Intent(this, YLMainActivity::class.java)
        // Every extra from the launch intent, including EXTRA_PAGES, is copied to the main
        // activity.
        intent.extras?.let { main.putExtras(it) }
        // If uri is null, the launch link is reused; if both are null, no data is set.
        main.data = uri ?: intent.data
        if (!returnToMainUri.isNullOrEmpty()) {
            // The page URL is passed as a Uri referrer.
            main.putExtra(Intent.EXTRA_REFERRER, Uri.parse(returnToMainUri))
        }
        // The splash waiting under this screen goes too: back on the main screen leaves the app.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(main)
        // RESULT_OK is returned to a caller that started this activity for a result.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * メイン画面のレイアウト設定を取得できなかったときのスナックバー (再読み込みでアプリを開き直す)
     */
    fun showTabBarInfoFailureSnackBar() {
        viewModel.onTabBarInfoFailureSnackBarShown()
        // Declared first so the action lambda can dismiss the snackbar it belongs to.
        var snackbar: Snackbar? = null
        // Anchored to the content container; an indefinite snackbar stays until its action is
        // tapped.
        snackbar = Snackbar.make(requireViewById<View>(R.id.content_fragment), R.string.no_data_found, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.common_text_reload) {
                // Restarts the whole app instead of retrying only the failed request.
                YLRouter.restartApp(this)
                snackbar?.dismiss()
            }
        snackbar.show()
    }
}
