package li.yapp.sdk.features.music.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The screen a music link ("api/tab/music/<id>") routes to: the player is not one of the screens
 * but lies over them in the main screen's music container, so this hands the link to
 * [MusicPlayerManager] and takes back the step that opened it.
 */
class MusicPlayerOpener : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            MusicPlayerManager(requireActivity()).showMusicPlayer(requireArguments().getString(ARGUMENT_REQUEST_URL).orEmpty())
        }
        // Opened by the router or in the root of a More item, both on the activity's back stack.
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
        const val ARGUMENT_REQUEST_URL = "music_request_url"
    }
}
