/*
 * Wraps an activity's OnBackPressedDispatcher so that screens can observe whether any of their
 * back callbacks is enabled. The extension property keeps one wrapper per activity and drops it
 * when that activity is destroyed. createCallback registers the underlying callback with the real
 * dispatcher and then recomputes the flag. Changing a Callback's isEnabled recomputes the flag
 * again, so hasEnabledCallbacks follows every change made through Callback.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.WeakHashMap

/**
 * The map holds its activity keys weakly, so this map alone does not keep an activity alive.
 */
private val dispatchers = WeakHashMap<ComponentActivity, ObservableBackPressedDispatcher>()

/**
 * 戻る操作を受け取るコールバックのうち、有効なものがあるかを監視できる Dispatcher
 *
 * Activityごとに一つ作られる。
 */
val ComponentActivity.observableBackPressedDispatcher: ObservableBackPressedDispatcher
    get() = dispatchers.getOrPut(this) {
        val activity = this
        // This observer is registered only when the wrapper is first created, because getOrPut
        // runs this block only for a missing key.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dispatchers.remove(activity)
            }
        })
        ObservableBackPressedDispatcher(onBackPressedDispatcher)
    }

/**
 * [OnBackPressedDispatcher] にコールバックを登録し、有効なコールバックがあるかを [hasEnabledCallbacks] に流す
 */
class ObservableBackPressedDispatcher(
    private val dispatcher: OnBackPressedDispatcher,
) {
    private val callbacks = mutableListOf<Callback>()

    private val _hasEnabledCallbacks = MutableStateFlow(false)

    /** このDispatcherで作ったコールバックに有効なものがあるか */
    val hasEnabledCallbacks: StateFlow<Boolean> = _hasEnabledCallbacks.asStateFlow()

    /**
     * 戻る操作を受け取るコールバックを作って登録する
     *
     * @param enabled 最初から有効にするか
     * @param onBackPressed 戻る操作を受け取ったときの処理
     */
    fun createCallback(enabled: Boolean, onBackPressed: () -> Unit): Callback {
        val callback = Callback(enabled, onBackPressed)
        callbacks.add(callback)
        dispatcher.addCallback(callback.backPressedCallback)
        updateHasEnabledCallbacks()
        return callback
    }

    private fun updateHasEnabledCallbacks() {
        // The flag is recomputed from all callbacks each time. For example, with one callback
        // enabled and one disabled it is true; disabling the first one makes it false.
        _hasEnabledCallbacks.value = callbacks.any { it.isEnabled }
    }

    /**
     * 戻る操作を受け取るコールバック
     */
    inner class Callback internal constructor(
        enabled: Boolean,
        private val onBackPressed: () -> Unit,
    ) {
        internal val backPressedCallback = object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

        /** 有効なときだけ戻る操作を受け取る */
        var isEnabled: Boolean
            get() = backPressedCallback.isEnabled
            set(value) {
                // The real callback is set first, so the flag is derived from the new state.
                backPressedCallback.isEnabled = value
                updateHasEnabledCallbacks()
            }
    }
}
