/*
 * The id travels in the VIDEO_ID extra that startYoutubeVideoPlayerActivity sets. onCreate builds
 * the player view in code, without a layout file, and loads that id once the player reports it is
 * ready.
 */
package li.yapp.sdk.features.video.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays one YouTube video (its id) full screen in the app, with android-youtube-player's view
 * (YouTube's IFrame player in a web view), which follows this screen's lifecycle.
 */
class YoutubeVideoPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = YouTubePlayerView(this)
        setContentView(playerView)
        // The view is added as an observer so the library can pause and release its player as this
        // screen stops and is destroyed.
        lifecycle.addObserver(playerView)
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Loading waits for onReady, since the player takes no video before then; a
                // missing extra loads an empty id, and 0f starts the video at the beginning.
                youTubePlayer.loadVideo(intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty(), 0f)
            }
        })
    }

    companion object {
        private const val EXTRA_VIDEO_ID = "VIDEO_ID"

        @JvmStatic
        fun startYoutubeVideoPlayerActivity(activity: Activity, videoId: String) {
            // No intent flags are added, so the player opens on top of the caller in the caller's
            // task.
            activity.startActivity(
                Intent(activity, YoutubeVideoPlayerActivity::class.java)
                    .putExtra(EXTRA_VIDEO_ID, videoId)
            )
        }
    }
}
