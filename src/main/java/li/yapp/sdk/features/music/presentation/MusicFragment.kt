/*
 * Declares the base type for the music player fragment, plus a factory that builds the concrete
 * fragment by class name and passes the request URL in its arguments.
 */
package li.yapp.sdk.features.music.presentation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

abstract class MusicFragment : Fragment() {

    /**
     * Read lazily from the arguments, so first access needs the arguments already set; a missing
     * key yields an empty string.
     */
    val requestUrl: String by lazy { requireArguments().getString(BUNDLE_REQUEST_URL) ?: "" }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * fadeout → stop
     */
    abstract fun fadeoutStop()

    /**
     * MusicPlayerをkill
     */
    abstract fun stopMusicService()

    companion object {
        // Failures, such as the class being absent or not a MusicFragment, come back as a failed
        // Result instead of a throw.
        fun newInstance(classLoader: ClassLoader, requestUrl: String): Result<MusicFragment> =
            runCatching {
                FragmentFactory().instantiate(
                    classLoader,
                    "li.yapp.music.presentation.view.MusicFragmentImpl"
                ).apply {
                    arguments = bundleOf(
                        BUNDLE_REQUEST_URL to requestUrl,
                    )
                } as MusicFragment
            }

        private const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"
    }
}
