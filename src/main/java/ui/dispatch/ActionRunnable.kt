/*
 * Packs a deferred action into a Runnable, so a target, an int tag and an argument can be handed
 * over now and acted on later. When run, mRuntimeId picks the branch, and each branch casts target
 * and argument to the types it needs. A mismatch throws ClassCastException only at run time. The
 * secondary constructor builds the smooth-scroll case. The other branches notify listeners, pass a
 * value to a serializable callback, deliver activity results or forward signals and messages to a
 * Dispatcher.
 */
package ui.dispatch

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.RecyclerView
import callback.CallbackHolder
import callback.SerializableCallback
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.form2.presentation.view.Form2SmoothScroller
import messaging.Dispatcher
import messaging.Message
import signal.Signal
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class ActionRunnable(val target: Any?, val tag: Int, val argument: Any?, val mRuntimeId: Int) : Runnable {

  /**
   * Position goes into tag and the callback into argument. For example, position 5 yields tag 5
   * and mRuntimeId 2.
   */
  constructor(fragment: Form2InputPageFragment, onScrolled: () -> Unit, position: Int) : this(fragment, position, onScrolled, 2)

  // mRuntimeId selects which deferred action this runnable performs
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (mRuntimeId) {
      0 -> {
        // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during the
        // loop don't change this pass.
        for (holder in target as CopyOnWriteArraySet<ListenerHolder>) {
          if (!holder.released) {
            val flag = tag
            // A tag of -1 means no flag. Any other value is added to the holder's flagsBuilder
            // before its listener is invoked.
            if (flag != -1) {
              holder.flagsBuilder.add(flag)
            }
            holder.needsIterationFinishedEvent = true
            (argument as ListenerEvent).invoke(holder.listener)
          }
        }
      }
      1 -> {
        ((target as CallbackHolder).callback as SerializableCallback).onValue(tag, argument as Serializable)
      }
      2 -> {
        val fragment = target as Form2InputPageFragment
        val recyclerView = fragment.recyclerView
        // If the recycler view or its layout manager is null, no scroll starts and this code never
        // passes onScrolled on.
        if (recyclerView != null) {
          val layoutManager = recyclerView.layoutManager
          if (layoutManager != null) {
            val context = fragment.context
            val smoothScroller: RecyclerView.SmoothScroller = Form2SmoothScroller(fragment, argument as () -> Unit, context)
            smoothScroller.targetPosition = tag
            layoutManager.startSmoothScroll(smoothScroller)
          }
        }
      }
      3 -> {
        // The tag is used as the request code for the registry's dispatchResult.
        val value = (argument as ActivityResultContract.SynchronousResult<*>).value
        (target as ActivityResultRegistry).dispatchResult(tag, value)
      }
      4 -> {
        // Result code 0 equals Activity.RESULT_CANCELED. The send exception travels to the result
        // callback as an extra.
        val intent = Intent()
          .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
          .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
            argument as IntentSender.SendIntentException)
        (target as ActivityResultRegistry).dispatchResult(tag, 0, intent)
      }
      5 -> {
        val signal = argument as Signal
        (target as Dispatcher).dispatchSignal(tag, signal)
      }
      else -> {
        // Every mRuntimeId other than 0 to 5 lands here and is treated as message dispatch.
        val message = argument as Message
        (target as Dispatcher).dispatchMessage(tag, message)
      }
    }
  }
}
