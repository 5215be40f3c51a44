/*
 * Shows, pauses and removes the music player fragment in the main activity's player container, and
 * reports each state change back to that activity. Every operation does nothing unless the
 * activity is a YLMainActivity. The current player is whatever MusicFragment sits in that
 * container, so the fragment manager holds the only shared state.
 */
package li.yapp.sdk.features.music.presentation

import android.app.Activity
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity

class MusicPlayerManager(
    val activity: Activity
) {
    /**
     * Returns true as soon as the work is queued for a YLMainActivity, before the fragment is
     * built, so true does not mean the player was shown.
     */
    fun showMusicPlayer(requestUrl: String): Boolean {
        if (activity is YLMainActivity) {
            activity.lifecycleScope.launch {
                // Runs the block only while the activity is at least resumed, so the commit below
                // does not happen after its state is saved.
                activity.lifecycle.withResumed {
                    // 一時停止
                    currentMusicFragment(activity)?.fadeoutStop()

                    MusicFragment.newInstance(activity.classLoader, requestUrl).also { result ->
                        if (result.isSuccess) {
                            val fragment = result.getOrThrow()

                            activity.supportFragmentManager.commit {
                                setCustomAnimations(
                                    R.anim.slide_in_from_bottom,
                                    R.anim.slide_out_to_bottom
                                )
                                // Replacing the container drops any previous player, which was
                                // faded out above.
                                replace(activity.musicPlayerContainerView.id, fragment)
                            }

                            notifyStateChanged(MusicPlayerState.FullScreen())
                        }

                        // On failure nothing is shown and no state change is sent; the error is
                        // only recorded with the request URL.
                        result.exceptionOrNull()?.let { throwable ->
                            NewRelic.recordHandledException(
                                throwable,
                                mapOf(
                                    "errorNo" to "202311-116",
                                    "data" to requestUrl,
                                )
                            )
                        }
                    }
                }
            }
            return true
        }
        return false
    }

    fun fadeoutStop() {
        if (activity is YLMainActivity) {
            // フラグメント取得して停止
            currentMusicFragment(activity)?.fadeoutStop()
        }
    }

    /**
     * Does nothing, not even a state notification, when no player fragment is in the container.
     */
    fun deleteMusicPlayer(killService: Boolean = false) {
        if (activity is YLMainActivity) {
            // フラグメント取得して消去
            currentMusicFragment(activity)?.also { fragment ->
                if (killService) {
                    // サービスをKill
                    fragment.stopMusicService()
                } else {
                    // 停止
                    fragment.fadeoutStop()
                }

                activity.supportFragmentManager.commit {
                    remove(fragment)
                }
                notifyStateChanged(MusicPlayerState.Deleted)
            }
        }
    }

    fun notifyStateChanged(state: MusicPlayerState) {
        if (activity is YLMainActivity) {
            activity.onMusicPlayerStateChanged(state)
        }
    }

    private fun currentMusicFragment(activity: YLMainActivity): MusicFragment? =
        activity.supportFragmentManager.findFragmentById(activity.musicPlayerContainerView.id) as? MusicFragment
}
