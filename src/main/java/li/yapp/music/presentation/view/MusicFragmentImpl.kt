/*
 * Builds the player's screen in code around a data-bound list, loads the feed once the view
 * exists, fills the list from it and plays the tapped entry. View references (binding, titleView)
 * live only from onCreateView to onDestroyView. The MediaPlayer and the fade job belong to the
 * fragment and can outlive the view until onDestroy. releasePlayer is the one place that cancels
 * the fade and frees the player, and play, fadeoutStop, stopMusicService and onDestroy all go
 * through it, so at most one player exists at a time.
 */
package li.yapp.music.presentation.view

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.di.factory.ComponentBase
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.databinding.PagerMusicListBinding
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.music.data.api.YLMusicJSON
import li.yapp.sdk.features.music.presentation.MusicFragment
import li.yapp.sdk.features.music.presentation.MusicPlayerManager
import okhttp3.Request

/**
 * The music player that MusicFragment.newInstance loads by name: the tracks of the feed at
 * [requestUrl] in a list; a tapped track plays with the platform's MediaPlayer. The close button
 * deletes the player from the main screen.
 */
class MusicFragmentImpl : MusicFragment() {

    companion object {
        private const val TAG = "MusicFragmentImpl"
        /**
         * The fade runs FADE_STEPS + 1 volume steps, from 10/10 down to 0/10. That is 1.0, 0.9, …
         * 0.0, with 50 ms after each step, so 11 × 50 = 550 ms before the player is freed.
         */
        private const val FADE_STEPS = 10
        private const val FADE_STEP_MILLIS = 50L
    }

    /**
     * Nullable because onDestroyView clears it while the fragment, and a feed request it started,
     * may still be alive.
     */
    private var binding: PagerMusicListBinding? = null
    private var titleView: TextView? = null

    /** The tracks shown, in the feed's order. */
    var entries: List<YLMusicJSON.Entry> = emptyList()
        private set

    private var mediaPlayer: MediaPlayer? = null
    private var fadeJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = PagerMusicListBinding.inflate(inflater, container, false).also { binding = it }
        // getOrNull ignores a position beyond the current entries, for example a tap while the
        // list still shows an older feed.
        list.list.setOnItemClickListener { _, _, position, _ -> entries.getOrNull(position)?.let { play(it) } }
        val title = TextView(context).also { titleView = it }
        val close = Button(context).apply {
            setText(R.string.music_player_close)
            // Passes killService = true, so the manager tears down the player's service along with
            // the view; this fragment's own player is freed later in onDestroy.
            setOnClickListener { MusicPlayerManager(requireActivity()).deleteMusicPlayer(killService = true) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.music_player_background)
            addView(LinearLayout(context).apply {
                addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(close)
            })
            addView(list.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the view's lifecycle, so the request is cancelled with the view. Any failure
        // (network, HTTP status, parsing, a missing body) lands in onFailure and shows the offline
        // message instead of crashing.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { requestFeed() }
                .onSuccess { show(it.feed) }
                .onFailure { error ->
                    LogInstrumentation.e(TAG, "[onViewCreated] the feed could not be loaded", error)
                    titleView?.setText(R.string.offline_error_message)
                }
        }
    }

    /** The feed through the app's HTTP client (its API host and headers), read by the app's Gson. */
    private suspend fun requestFeed(): YLMusicJSON {
        // The application is assumed to be the Hilt component manager whose component is a
        // ComponentBase. A different application class fails this cast, and onFailure reports it
        // as a load error.
        @Suppress("UNCHECKED_CAST")
        val client = ((requireActivity().application as GeneratedComponentManager<Any>).generatedComponent() as ComponentBase)
            .okHttpClient()
        // execute() blocks, so the call runs on the IO dispatcher and only its parsed result
        // returns to the main thread.
        return withContext(Dispatchers.IO) {
            // use closes the response, and with it the body stream, after parsing or after the
            // status check throws.
            client.newCall(Request.Builder().url(requestUrl).build()).execute().use { response ->
                check(response.isSuccessful) { "HTTP ${response.code} for $requestUrl" }
                // A null body throws here; the error travels up to onViewCreated like any other
                // load failure.
                YLGsonUtil.gson().fromJson(response.body!!.charStream(), YLMusicJSON::class.java)
            }
        }
    }

    private fun show(feed: YLMusicJSON.Feed) {
        // Stored before the adapter is set, so a click position always indexes the list that the
        // rows were built from.
        entries = feed.entry
        titleView?.text = feed.title
        // Each row maps "title" to the entry's title and "author" to its authors' names joined
        // with ", ". An entry with no authors gets an empty second line.
        val rows = entries.map { entry ->
            mapOf("title" to entry.title, "author" to entry.author.joinToString { it.name })
        }
        // The two-line platform row shows the "title" value in text1 and the "author" value in
        // text2, matched by position in the two arrays.
        binding?.list?.adapter = SimpleAdapter(
            requireContext(),
            rows,
            android.R.layout.simple_list_item_2,
            arrayOf("title", "author"),
            intArrayOf(android.R.id.text1, android.R.id.text2),
        )
    }

    /** Plays the track's link; a track that cannot be played is logged and leaves silence. */
    private fun play(entry: YLMusicJSON.Entry) {
        // Frees any earlier player and cancels a running fade first, so a new tap never leaves two
        // tracks playing.
        releasePlayer()
        // An entry without a link returns here after the release, so the tap stops the current
        // track and plays nothing.
        val url = entry.urlLink ?: return
        val player = MediaPlayer()
        // Kept before setup so that the catch below, through releasePlayer, frees this half-built
        // player too.
        mediaPlayer = player
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            // Playback starts only once asynchronous preparation ends, which keeps the main thread
            // free while the stream buffers.
            player.setOnPreparedListener { it.start() }
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            LogInstrumentation.e(TAG, "[play] $url cannot be played", e)
            releasePlayer()
        }
    }

    /** Turns the volume down over half a second, then stops the track. */
    override fun fadeoutStop() {
        // With no player there is nothing to fade, and any earlier fade job is left as it is.
        val player = mediaPlayer ?: return
        fadeJob?.cancel()
        // Uses the fragment's lifecycleScope, not the view's, so the fade keeps going if the view
        // is destroyed first; onDestroy's releasePlayer cancels it.
        fadeJob = lifecycleScope.launch {
            for (step in FADE_STEPS downTo 0) {
                val volume = step / FADE_STEPS.toFloat()
                player.setVolume(volume, volume)
                delay(FADE_STEP_MILLIS)
            }
            // Frees the player only if it is still the current one; if another call has replaced
            // it meanwhile, the newer player is left running.
            if (mediaPlayer === player) releasePlayer()
        }
    }

    /** Stops the track at once and frees the player. */
    override fun stopMusicService() {
        releasePlayer()
    }

    private fun releasePlayer() {
        // The fade is cancelled before release so that its coroutine never calls setVolume on a
        // freed player.
        fadeJob?.cancel()
        fadeJob = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the views are dropped here; playback survives a destroyed view until onDestroy.
        binding = null
        titleView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player and stops a fade that outlived the view.
        releasePlayer()
    }
}
