/*
 * Applies a boolean, chosen by kind, to one target. The targets include a camera control's active
 * state, a scanner or flash enable, a modal view's visibility, silence skipping, an idle timer and
 * camera availability. Kind 0 is the counterpart of OptionsUpdateRunnable: turning active replays
 * an update left pending while inactive, and turning inactive fails any waiting completer.
 */
package camera.control;

import core.OperationAbortedException;

import analytics.AnalyticsHolder;

import player.BooleanEvent;
import player.IdleTimer;
import player.PlayerCore;

import audio.AudioEventRelay;

import app.eventstore.DispatchingAdapter;

import ui.dispatch.PlayerUtil;

import adapters.FutureAdapters;

import async.ListenableChain;

import checks.NullChecks;

import flash.FlashController;

import futures.ResultCompleter;

import helpers.TimeoutTask;

import scanner.CameraSessionHolder;

import android.os.Handler;
import android.view.View;

import li.yapp.sdk.databinding.FragmentPhotoAssetBinding;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment;

import camera2.CameraControlCore;
import camera2.CameraSession;

public final class ViewStateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ViewStateRunnable(int kind, Object obj, boolean flag) {
        this.kind = kind;
        this.target = obj;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2ControlState camera2ControlState = (Camera2ControlState)this.target;
                boolean active = this.flag;
                // Setting the same value again does nothing, so a repeated activation never sends
                // the update twice.
                if (camera2ControlState.isActive != active) {
                    camera2ControlState.isActive = active;
                    if (active) {
                        // An update that arrived while inactive is dispatched now, and its
                        // completer is finished by a CameraTaskRunnable of kind 0.
                        if (camera2ControlState.hasPendingUpdate) {
                            CameraControlCore cameraControl = camera2ControlState.camera;
                            cameraControl.getClass();
                            ListenableChain.of(FutureAdapters.toFuture(new DispatchingAdapter(cameraControl, 23)))
                                    .addListener(new CameraTaskRunnable(camera2ControlState, 0), camera2ControlState.executor);
                            camera2ControlState.hasPendingUpdate = false;
                            return;
                        }
                        return;
                    }
                    // On deactivation a waiting completer is failed and cleared, so its caller
                    // gets an error instead of waiting forever.
                    OperationAbortedException inactiveError = new OperationAbortedException("The camera control has became inactive.");
                    ResultCompleter completer = camera2ControlState.completer;
                    if (completer != null) {
                        completer.fail(inactiveError);
                        camera2ControlState.completer = null;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((CameraSessionHolder)this.target).manager.setEnabled(this.flag);
                return;
            case 2:
                YLPhotoAssetFragment yLPhotoAssetFragment = (YLPhotoAssetFragment)this.target;
                FragmentPhotoAssetBinding fragmentPhotoAssetBinding = yLPhotoAssetFragment.binding;
                NullChecks.checkNotNull(fragmentPhotoAssetBinding);
                View view = fragmentPhotoAssetBinding.modalView;
                NullChecks.checkNotNullValue(view, "modalView");
                // 0 and 8 are View.VISIBLE and View.GONE, so false removes the modal view from
                // layout rather than only hiding it.
                view.setVisibility(this.flag ? 0 : 8);
                return;
            case 3:
                AudioEventRelay audioEventRelay = (AudioEventRelay)this.target;
                audioEventRelay.getClass();
                // the platform level is read here but its value is not used
                int sdkLevel = PlayerUtil.sdkLevel;
                PlayerCore playerCore = audioEventRelay.host.player;
                Object value = this.flag;
                boolean skipSilence = ((Boolean) value).booleanValue();
                // The listeners receive event 23 only when the value actually changes.
                if (playerCore.silenceSkipping != skipSilence) {
                    playerCore.silenceSkipping = skipSilence;
                    playerCore.listeners.sendEvent(23, new BooleanEvent(1, ((Boolean) value).booleanValue()));
                    return;
                }
                return;
            case 4:
                ((FlashController)this.target).state.setEnabled(this.flag);
                return;
            case 5:
                IdleTimer idleTimer = (IdleTimer)((AnalyticsHolder)this.target).delegate;
                boolean timerEnabled = this.flag;
                idleTimer.enabled = timerEnabled;
                // The timer is only restarted if it has already started. Its pending callbacks are
                // removed, and the timeout is reposted 300000 ms (five minutes) later only when
                // the new flag is true.
                if (idleTimer.started) {
                    ((Handler)idleTimer.handler).removeCallbacksAndMessages(null);
                    if (idleTimer.enabled) {
                        ((Handler)idleTimer.handler).postDelayed((TimeoutTask)idleTimer.timeoutTask, 300000L);
                        return;
                    }
                    return;
                }
                return;
            default:
                CameraSession cameraSession = (CameraSession)this.target;
                // available is always set to the flag, and a retried open follows only when the
                // flag is true and the session state equals 4.
                if ((cameraSession.available = this.flag) && cameraSession.state == 4) {
                    cameraSession.retryOpen(false);
                }
                return;
        }
    }
}
