/*
 * Started through start(), which puts the video's URI in the intent data and its title in an
 * extra. onCreate shows the title and reports the screen to analytics, onStart builds a new player
 * for the URI, and onStop releases it. No position is saved, so each return to the screen prepares
 * the video anew. A listener on the player sets and clears the window's keep-screen-on flag.
 */
package li.yapp.sdk.features.video.presentation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.databinding.FragmentStreamingVideoBinding

/**
 * Plays one video (a link with a video mime type) full screen with media3's player; the screen
 * stays on while the video plays.
 */
class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var binding: FragmentStreamingVideoBinding

    /**
     * Non-null only between onStart and onStop; onStop nulls it after release so a later stop
     * never releases it twice.
     */
    private var player: ExoPlayer? = null

    /** The video this screen plays. */
    val videoUri: Uri?
        get() = intent.data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentStreamingVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty title rather than null, and the same string goes to
        // analytics on the next line.
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        // A missing URI is sent as an empty string, so the screen is tracked even when nothing
        // will play.
        AnalyticsManager.sendScreenTrackingForVideoPlay(this, title.toString(), videoUri?.toString().orEmpty())
    }

    override fun onStart() {
        super.onStart()
        // Without intent data no player is built and the screen stays empty; onStop then finds
        // player null.
        val uri = videoUri ?: return
        val player = ExoPlayer.Builder(this).build().also { player = it }
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The flag follows isPlaying, so pausing, buffering or reaching the end clears it,
                // and resuming sets it again.
                if (isPlaying) keepScreenOn() else clearScreenOn()
            }

            override fun onPlayerError(error: PlaybackException) {
                clearScreenOn()
            }
        })
        binding.videoView.player = player
        player.setMediaItem(MediaItem.fromUri(uri))
        // playWhenReady is set before prepare so playback starts as soon as the media is ready.
        player.playWhenReady = true
        player.prepare()
    }

    override fun onStop() {
        // The view is detached before release so it never holds a released player; clearing the
        // flag covers a stop during playback.
        binding.videoView.player = null
        player?.release()
        player = null
        clearScreenOn()
        super.onStop()
    }

    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun clearScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        private const val EXTRA_TITLE = "title"

        /** Whether a link of [mimeType] is a video this screen plays. */
        @JvmStatic
        fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true

        @JvmStatic
        fun start(activity: Activity, uri: Uri, title: String?) {
            // The title extra may be null; onCreate reads a null title back as empty.
            activity.startActivity(
                Intent(activity, VideoPlayerActivity::class.java)
                    .setData(uri)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
