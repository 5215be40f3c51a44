/*
 * Runs one of three deferred UI actions on an untyped target picked by the action code: syncing a
 * scroll-state holder, setting up and opening a camera for a photo-frame fragment, or scrolling a
 * carousel RecyclerView. The target is cast to the type that its branch expects, so a mismatched
 * target and action throws ClassCastException when the task runs. position and offset are scroll
 * coordinates in two branches, but in the camera branch they are only passed through to output
 * setup and transform configuration.
 */
package app.photoframe.task

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.features.telretor.view.YLBioCarouselAdapter
import li.yapp.sdk.features.photoframe.YLCamera2
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment

class PhotoFrameTask(val target: Any, val position: Int, val offset: Int, val action: Int) : Runnable {

    override fun run() {
        // Any action other than the two named ones scrolls a carousel RecyclerView.
        when (action) {
            FRAME_ACTION_SCROLL_STATE_HOLDER -> {
                val scrollStateHolder = target as ScrollStateHolder
                // apply() is called only when position or offset actually differs, so posting the
                // task again with the same values does nothing.
                var isChanged = false
                if (scrollStateHolder.position != position) {
                    scrollStateHolder.position = position
                    isChanged = true
                }
                if (scrollStateHolder.offset != offset) {
                    scrollStateHolder.offset = offset
                    isChanged = true
                }
                if (isChanged) {
                    scrollStateHolder.apply()
                }
            }
            FRAME_ACTION_CAMERA -> {
                val photoFrameFragment = target as YLPhotoFrameFragment
                val context = photoFrameFragment.context
                val camera2: YLCamera2 = photoFrameFragment.camera2
                // Returns quietly if the fragment has no context or the CAMERA permission is not
                // granted, before any camera setup starts.
                if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                photoFrameFragment.viewModel.frameVisibility.setValue(View.VISIBLE)
                // An empty cameraId means no camera has been chosen yet, so every id from the
                // system is passed to setUpCameraOutput. If backCameraId was set, it is set up
                // once more at the end, and front-camera support is reported from frontCameraId.
                // Otherwise the open camera is closed before it is set up again.
                if (photoFrameFragment.cameraId.isEmpty()) {
                    LogInstrumentation.d(YLPhotoFrameFragment.TAG, "[setUpCameraOutputs] start")
                    val activity: Context? = photoFrameFragment.getActivity()
                    // With no activity, no output is set up, but configureTransform and the open
                    // attempt still run.
                    if (activity != null) {
                        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                        for (cameraId in manager.getCameraIdList()) {
                            photoFrameFragment.setUpCameraOutput(position, offset, cameraId)
                        }
                        if (photoFrameFragment.backCameraId.isNotEmpty()) {
                            photoFrameFragment.setUpCameraOutput(position, offset, photoFrameFragment.backCameraId)
                            photoFrameFragment.viewModel.updateFrontCameraSupported(photoFrameFragment.frontCameraId.isNotEmpty())
                        }
                    }
                    LogInstrumentation.d(YLPhotoFrameFragment.TAG, "[setUpCameraOutputs] end")
                } else {
                    photoFrameFragment.closeCamera()
                    photoFrameFragment.setUpCameraOutput(position, offset, photoFrameFragment.cameraId)
                }
                photoFrameFragment.configureTransform(position, offset)
                try {
                    // If camera2 is not locked, this is reported as an init error and the camera
                    // is not opened.
                    if (!camera2.isLocked) {
                        photoFrameFragment.catchExceptionInitCamera(RuntimeException("カメラの準備がタイムアウトしました"))
                        return
                    }
                    val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    val stateCallback = camera2.stateCallback
                    // With no state callback, openCamera is skipped without any error.
                    if (stateCallback != null) {
                        manager.openCamera(photoFrameFragment.cameraId, stateCallback, photoFrameFragment.backgroundHandler)
                    }
                } catch (e: CameraAccessException) {
                    photoFrameFragment.catchExceptionInitCamera(e)
                } catch (e: InterruptedException) {
                    photoFrameFragment.catchExceptionInitCamera(e)
                }
            }
            else -> {
                val recyclerView = target as RecyclerView
                val layoutManager = recyclerView.layoutManager
                if (layoutManager !is LinearLayoutManager) return
                // A positive position, or position 0 with a nonzero offset, scrolls directly.
                // Position 0 with offset 0, or a negative position, instead recenters a looping
                // carousel.
                if (position > 0 || position == 0 && offset != 0) {
                    layoutManager.scrollToPositionWithOffset(position, offset)
                } else {
                    val adapter = recyclerView.adapter
                    if (adapter is YLBioCarouselAdapter && adapter.isLoop) {
                        // For example, 1000 items halve to 500, and with realItemCount 3 the
                        // target is 500 - 500 % 3 = 498: a multiple of realItemCount near the
                        // middle of the list.
                        val itemCount = (recyclerView.adapter?.itemCount ?: 0) / 2
                        val realItemCount = (recyclerView.adapter as? YLBioCarouselAdapter)?.realItemCount
                        // A null or zero realItemCount skips the scroll, which also avoids a
                        // modulo by zero.
                        if (realItemCount != null && realItemCount > 0) {
                            layoutManager.scrollToPositionWithOffset(itemCount - itemCount % realItemCount, 0)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Any action value other than these two selects the RecyclerView branch.
         */
        const val FRAME_ACTION_SCROLL_STATE_HOLDER = 0
        const val FRAME_ACTION_CAMERA = 1
    }
}
