/*
 * Hosts one fragment full-screen beneath a Compose navigation bar. start writes the fragment's
 * class name, arguments and a transition value into the intent. When the container is made and
 * holds no fragment yet, the fragment is built again from those extras. titleState carries titles
 * from setNavigationTitle to the bar. Back unwinds inner stacks before finishing, while close
 * finishes after a delay.
 */
package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.navigationbar.FullScreenNavigationBar
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation

/**
 * Shows one screen of the app over the whole window, as a modal with its own navigation bar
 * (back inside the screen, close for the whole modal). The screen is given by its class and
 * arguments, so the activity can build it again after being re-created.
 */
@AndroidEntryPoint
class FullScreenFragmentActivity : Hilt_FullScreenFragmentActivity() {

    companion object {
        private const val EXTRA_FRAGMENT_CLASS = "FRAGMENT_CLASS"
        private const val EXTRA_FRAGMENT_ARGUMENTS = "FRAGMENT_ARGUMENTS"
        private const val EXTRA_TRANSITION_ANIMATION = "TRANSITION_ANIMATION"

        /** Time the close animation takes before the activity finishes. */
        private const val CLOSE_DELAY_MILLIS = 350L

        /**
         * JvmOverloads gives Java callers a two-argument start that uses no transition animation.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            activity: Activity,
            fragment: Fragment,
            modalTransitionAnimation: FullScreenTransitionAnimation = FullScreenTransitionAnimation.None,
        ) {
            // Only the class name and arguments travel, so the screen shown is a new instance;
            // fields set on the passed fragment are not carried over.
            val intent = Intent(activity, FullScreenFragmentActivity::class.java)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragment.javaClass.name)
                .putExtra(EXTRA_FRAGMENT_ARGUMENTS, fragment.arguments)
                .putExtra(EXTRA_TRANSITION_ANIMATION, modalTransitionAnimation)
            activity.startActivity(intent)
        }
    }

    /** Title of the shown screen, drawn in the navigation bar. */
    val titleState = mutableStateOf("")

    /**
     * Null when the intent lacks the class extra; the container step then finishes the activity.
     */
    private val fragmentClassName: String?
        get() = intent.getStringExtra(EXTRA_FRAGMENT_CLASS)

    /**
     * Read from the intent on each access; API 33 and up use the typed overload.
     */
    private val fragmentArguments: Bundle?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_FRAGMENT_ARGUMENTS, Bundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_FRAGMENT_ARGUMENTS)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            YappliTheme {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The title stays hidden until the fragment calls setNavigationTitle with a
                    // non-empty title.
                    FullScreenNavigationBar(
                        title = titleState.value,
                        showTitle = titleState.value.isNotEmpty(),
                        onBackButtonClick = { popNavigationContent() },
                        onCloseButtonClick = { close() },
                    )
                    // weight(1f) gives the container all the height left below the navigation bar.
                    AndroidView(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        factory = { context -> createFragmentContainer(context) },
                    )
                }
            }
        }
    }

    private fun createFragmentContainer(context: android.content.Context): FragmentContainerView {
        val containerView = FragmentContainerView(context)
        // The fixed id lets restored fragments find this container and lets findFragmentById
        // return the current screen.
        containerView.id = R.id.fullscreen_fragment_activity_content
        // A fragment restored before Compose built the container gets its view put into it.
        supportFragmentManager.onContainerAvailable(containerView)
        // A re-created activity keeps the screen the fragment manager restored.
        if (supportFragmentManager.findFragmentById(R.id.fullscreen_fragment_activity_content) == null) {
            val className = fragmentClassName
            if (className == null) {
                // Nothing can be shown, so the activity ends; the factory must still return a
                // view.
                finish()
                return containerView
            }
            supportFragmentManager.commit {
                val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
                // Arguments are set before add, so the fragment has them from its first callback.
                fragmentArguments?.let { fragment.arguments = it }
                add(R.id.fullscreen_fragment_activity_content, fragment)
            }
        }
        return containerView
    }

    override fun setNavigationTitle(title: String) {
        super.setNavigationTitle(title)
        // The base sets the window title; this write makes the Compose bar recompose with it.
        titleState.value = title
    }

    /** Back leaves the screens opened inside the modal first, then the modal. */
    private fun popNavigationContent() {
        val content = supportFragmentManager.findFragmentById(R.id.fullscreen_fragment_activity_content)
        // A screen with its own inner stack pops first; true means Back was consumed.
        if ((content as? FragmentContainerFragment)?.popFirstBackStack() == true) return
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        // With no entries left, Back closes the modal at once, without the delay close uses.
        finish()
    }

    private fun close() {
        // The wait runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(CLOSE_DELAY_MILLIS)
            // Skips finish when one already began, such as after Back pressed during the wait.
            if (!isFinishing) {
                finish()
            }
        }
    }
}
