/*
 * Bundles many unrelated single-method callbacks into one class: each instance holds a kind number
 * and a target object, and each callback method casts the target to the type it needs and either
 * acts on it or forwards its argument to it. Methods with several behaviours switch on kind, with
 * the default branch covering every kind not named; the rest ignore kind and use a single target
 * type. The adapter keeps no state beyond these two final fields, so every effect lands in the
 * target, and calls need no particular order.
 */
package app.eventstore;

import capture.ImageSource;
import capture.ResultCallback;

import app.home.animation.MultiLambda;

import ui.dispatch.PlaybackLog;
import ui.dispatch.PlayerUtil;

import app.coroutines.CoroutineLauncher;

import runnables.DispatchRunnable;

import video.FrameRateTracker;

import extractor.SampleIndexMapper;
import extractor.SampleStreamInfo;

import activityresult.ActivityResultListener;
import activityresult.ActivityResultValue;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.y0_2;

import insets.InsetsListener;
import insets.WindowInsetsState;

import graphics.InsetValues;

import com.google.android.gms.tasks.Task;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.tangerine.beaconreceiver.android.sdk.application.GeofenceReceiverController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import runtime.Checks;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog;
import li.yapp.sdk.core.support.BillingClientMapper;
import li.yapp.sdk.databinding.FragmentBarcodeReaderHistoryBinding;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.webview.presentation.view.DeeplinkCheckCoroutine;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

import preconditions.StateChecks;

import notification.LambdaDispatcher;
import notification.NotificationMappingFunction;

import app.navigationbar.NavigationLambda;

import app.core.ImageProxy;

import pipeline.PipelineItem;
import pipeline.PipelineStage;

import fragments.ResultBundleListener;

import camera.CaptureSession;
import camera.MessagingRpc;
import camera.RequestCompleteListener;
import camera.ZeroShutterLagControl;

import collections.ClassPathMerger;
import collections.ListFlattener;

import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskFailureListener;
import tasks.TaskImpl;
import tasks.TaskSuccessListener;

import events.EventConsumer;

import predicates.ValuePredicate;

import futures.Completer;
import futures.CompleterResolver;

import logs.CameraLog;

import metrics.DropReason;

import values.MappedValue;

import shop.CheckinLambda;
import shop.ShopLambda;

import results.BundleResultLambda;

import functions.ResultFunction;

import billing.BillingOutcome;

public final class DispatchingAdapter implements CursorFunction, ActivityResultListener, SampleIndexMapper, TaskCompleteListener,
        TaskSuccessListener, TaskContinuation, EventConsumer, ResultBundleListener, ValuePredicate, InsetsListener,
        CompleterResolver, ResultCallback, TaskFailureListener {
    // Selects which of the callback behaviours below this instance performs.
    public final int kind;
    /**
     * Receiver for every callback; its runtime type must match what the called method and kind
     * cast it to, otherwise the cast throws ClassCastException.
     */
    public final Object target;

    public DispatchingAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Applies the insets to the barcode history screen: the top inset becomes this view's top
     * padding, and the bottom inset becomes the bottom padding of both the history list and the
     * empty-message view. All other padding sides keep their current values, and the method
     * returns CONSUMED rather than the incoming insets.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        YLBarcodeReaderHistoryFragment.Companion companion = YLBarcodeReaderHistoryFragment.Companion;
        Checks.checkParameterNotNull(view, "v");
        InsetValues windowInsets = insets.impl.getInsets(135);
        Checks.checkExpressionNotNull(windowInsets, "getInsets(...)");
        view.setPadding(view.getPaddingLeft(), windowInsets.top, view.getPaddingRight(), view.getPaddingBottom());
        YLBarcodeReaderHistoryFragment yLBarcodeReaderHistoryFragment = (YLBarcodeReaderHistoryFragment) this.target;
        FragmentBarcodeReaderHistoryBinding fragmentBarcodeReaderHistoryBinding = yLBarcodeReaderHistoryFragment.binding;
        // The target fragment's binding must be set before insets arrive; a null binding is
        // reported through throwUninitialized.
        if (fragmentBarcodeReaderHistoryBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        View historyList = fragmentBarcodeReaderHistoryBinding.historyList;
        Checks.checkExpressionNotNull(historyList, "historyList");
        historyList.setPadding(historyList.getPaddingLeft(), historyList.getPaddingTop(), historyList.getPaddingRight(), windowInsets.bottom);
        // The binding field is read again for the second view, so it is checked again.
        FragmentBarcodeReaderHistoryBinding fragmentBarcodeReaderHistoryBinding2 = yLBarcodeReaderHistoryFragment.binding;
        if (fragmentBarcodeReaderHistoryBinding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        View readerHistoryEmptyMessage = fragmentBarcodeReaderHistoryBinding2.readerHistoryEmptyMessage;
        Checks.checkExpressionNotNull(readerHistoryEmptyMessage, "readerHistoryEmptyMessage");
        readerHistoryEmptyMessage.setPadding(readerHistoryEmptyMessage.getPaddingLeft(), readerHistoryEmptyMessage.getPaddingTop(), readerHistoryEmptyMessage.getPaddingRight(), windowInsets.bottom);
        return WindowInsetsState.CONSUMED;
    }

    /**
     * Takes the next image from the source and queues it in the target's ring buffer; a null image
     * is skipped.
     */
    @Override
    public void onCaptureCompleted(ImageSource imageSource) {
        ZeroShutterLagControl control = (ZeroShutterLagControl) this.target;
        // Calling getClass() only forces a NullPointerException if the target is null.
        control.getClass();
        try {
            ImageProxy image = imageSource.acquireImage();
            if (image != null) {
                control.ringBuffer.enqueue(image);
            }
        } catch (IllegalStateException e) {
            e.getMessage();
            CameraLog.log("ZslControlImpl");
        }
    }

    /**
     * Kind 0 consumes a cursor of expired events, kind 13 maps through a navigation lambda, and
     * every other kind hands the item back unchanged.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) obj;
                EventStore target = (EventStore) this.target;
                target.getClass();
                // Starting from the cursor's current position, each remaining row is visited once:
                // column 0 is read as an int and column 1 as a string, and the pair is recorded as
                // dropped with reason MESSAGE_TOO_OLD. An empty cursor records nothing, and the
                // branch returns null.
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(0);
                    String string = cursor.getString(1);
                    target.recordDroppedEvent(i, DropReason.MESSAGE_TOO_OLD, string);
                }
                return null;
            case 13:
                Checks.checkParameterNotNull(obj, "p0");
                // The lambda's result is cast to MappedValue, so it must return one or the cast
                // fails.
                return (MappedValue) ((NavigationLambda) this.target).invoke(obj);
            default:
                // The target is only null-checked here; the item itself is returned as received.
                PipelineItem item = (PipelineItem) obj;
                ((PipelineStage) this.target).getClass();
                return item;
        }
    }

    @Override
    public void onFragmentResult(Bundle bundle, String str) {
        Object obj = this.target;
        switch (this.kind) {
            case 17:
                YLFragmentBaseBottomSheetDialog.Companion companion = YLFragmentBaseBottomSheetDialog.Companion;
                // For kind 17 the dialog is dismissed only when the request key is
                // bottom_sheet_request_key and the bundle's tabwebview_bundle_key value is close;
                // any other result is ignored.
                String string = bundle.getString("tabwebview_bundle_key");
                if ("bottom_sheet_request_key".equals(str) && Checks.areEqual(string, "close")) {
                    ((YLFragmentBaseBottomSheetDialog) obj).dismiss();
                    break;
                }
                break;
            default:
                ((BundleResultLambda) obj).invoke(str, bundle);
                break;
        }
    }

    /**
     * Multiplies the input by the stream's sample rate, divides by 1,000,000 and clamps into 0 to
     * totalSamples - 1. Example: sampleRate 48000 and input 250000 give 12000, which becomes 9999
     * if totalSamples is 10000. Integer division drops any fractional sample.
     */
    @Override
    public long toSampleIndex(long j) {
        SampleStreamInfo streamInfo = (SampleStreamInfo) this.target;
        long microsPerSecond = 1000000;
        return PlayerUtil.clamp((streamInfo.sampleRate * j) / microsPerSecond, 0L, streamInfo.totalSamples - 1);
    }

    /**
     * Forwards the event unchanged: kind 1 to the notification mapping function, kind 9 to the
     * check-in lambda, and any other kind to the multi-lambda.
     */
    public void onEvent(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 1:
                BaseApplication.Companion companion = BaseApplication.Companion;
                ((NotificationMappingFunction) obj2).invoke(obj);
                return;
            case 9:
                GPSCheckinFragment.Companion companion2 = GPSCheckinFragment.Companion;
                ((CheckinLambda) obj2).invoke(obj);
                return;
            default:
                YLAuthViewModel.Companion companion3 = YLAuthViewModel.Companion;
                ((MultiLambda) obj2).invoke(obj);
                return;
        }
    }

    /**
     * Kind 23 posts a runnable carrying the completer to the session's executor, so the work runs
     * there rather than on the calling thread, and returns the label updateSessionConfigAsync.
     * Other kinds store the completer in the listener for its later use and return a label built
     * from the listener's toString.
     */
    @Override
    public Object startRequest(Completer completer) {
        switch (this.kind) {
            case 23:
                CaptureSession session = (CaptureSession) this.target;
                session.getClass();
                session.executor.execute(new DispatchRunnable(26, session, completer));
                return "updateSessionConfigAsync";
            default:
                RequestCompleteListener listener = (RequestCompleteListener) this.target;
                listener.completer = completer;
                return "RequestCompleteListener[" + listener + "]";
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 2:
                ActivityResultValue result = (ActivityResultValue) obj;
                YLSplashActivity.Companion companion = YLSplashActivity.Companion;
                Checks.checkParameterNotNull(result, "result");
                // Kind 2 finishes the splash activity when the result code is 0; any other code
                // leaves it running.
                if (result.resultCode == 0) {
                    ((YLSplashActivity) obj2).finish();
                    break;
                }
                break;
            case 6:
                Map result2 = (Map) obj;
                PermissionManager.Companion companion2 = PermissionManager.Companion;
                Checks.checkParameterNotNull(result2, "result");
                // Kind 6 splits the permission map into keys whose value is true (granted) and
                // false (denied), keeping the map's iteration order, then converts each key with
                // fromManifestPermission. Example: {A=true, B=false} yields granted [A converted]
                // and denied [B converted]. A null value fails when it is unboxed.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) result2.entrySet()) {
                    if (((Boolean) entry.getValue()).booleanValue()) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterable<String> iterable = (Iterable) linkedHashMap.keySet();
                ArrayList arrayList = new ArrayList(ListFlattener.sizeOrDefault(iterable));
                for (String str : iterable) {
                    PermissionManager.Permission.Companion companion3 = PermissionManager.Permission.Companion;
                    arrayList.add(companion3.fromManifestPermission(str));
                }
                List grantedPermissions = ClassPathMerger.toList(arrayList);
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Map.Entry entry2 : (Set<Map.Entry>) result2.entrySet()) {
                    if (!((Boolean) entry2.getValue()).booleanValue()) {
                        linkedHashMap2.put(entry2.getKey(), entry2.getValue());
                    }
                }
                Iterable<String> iterable2 = (Iterable) linkedHashMap2.keySet();
                ArrayList arrayList2 = new ArrayList(ListFlattener.sizeOrDefault(iterable2));
                for (String str2 : iterable2) {
                    PermissionManager.Permission.Companion companion4 = PermissionManager.Permission.Companion;
                    arrayList2.add(companion4.fromManifestPermission(str2));
                }
                List deniedPermissions = ClassPathMerger.toList(arrayList2);
                PermissionManager permissionManager = (PermissionManager) obj2;
                ResultFunction callback = permissionManager.permissionResultCallback;
                // The callback is cleared before it is invoked, so one stored callback is
                // delivered at most once. A null callback skips delivery, but the resume
                // observation below still runs.
                permissionManager.permissionResultCallback = null;
                if (callback != null) {
                    callback.invoke(new PermissionManager.PermissionRequestResult(grantedPermissions, deniedPermissions));
                }
                permissionManager.requestObservePermissionRequestResume();
                break;
            default:
                ActivityResultValue result3 = (ActivityResultValue) obj;
                YLCustomDetailFragment.Companion companion5 = YLCustomDetailFragment.Companion;
                Checks.checkParameterNotNull(result3, "result");
                // The default kind acts only on result code -1 with a non-null intent carrying a
                // CallbackUrl extra; it then launches the deeplink check for that URL in a
                // coroutine started from the fragment's view lifecycle owner. If any of these is
                // missing, nothing happens.
                if (result3.resultCode == -1) {
                    Intent intent = result3.data;
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("CallbackUrl");
                        if (stringExtra != null) {
                            YLCustomDetailFragment yLCustomDetailFragment = (YLCustomDetailFragment) obj2;
                            LifecycleOwner viewLifecycleOwner = yLCustomDetailFragment.getViewLifecycleOwner();
                            Checks.checkExpressionNotNull(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                            CoroutineLauncher.launch(y0_2.l(viewLifecycleOwner), null, null, new DeeplinkCheckCoroutine(yLCustomDetailFragment, stringExtra, null), 3);
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * With a display, the frame period is one billion divided by the refresh rate, truncated to a
     * long, and the offset is 80% of that period. Example: 60 Hz gives 16,666,666 and an offset of
     * 13,333,332. Without a display, the absence is logged and both fields get Long.MIN_VALUE + 1.
     */
    public void updateRefreshRate(Display display) {
        FrameRateTracker tracker = (FrameRateTracker) this.target;
        tracker.getClass();
        if (display != null) {
            tracker.framePeriodNs = (long) (1.0E9d / display.getRefreshRate());
            // Multiplying by 80 before dividing by 100 keeps the integer result from losing the
            // fraction early.
            tracker.frameOffsetNs = (80 * tracker.framePeriodNs) / 100;
        } else {
            PlaybackLog.logDisplayUnavailable();
            tracker.framePeriodNs = -9223372036854775807L;
            tracker.frameOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Logs the result and purchase list, then maps the response code to a result type: 0 is OK, 1
     * USER_CANCELED, 7 ITEM_ALREADY_OWNED, 8 ITEM_NOT_OWNED, and any other code ERROR. The type
     * and the unchanged list go to the target's listener; if no listener is set, the update is
     * dropped.
     */
    public void onPurchasesUpdated(BillingOutcome result, List list) {
        BillingClientMapper.BillingClientResultType billingClientResultType;
        BillingClientMapper.Companion companion = BillingClientMapper.Companion;
        Checks.checkParameterNotNull(result, "result");
        LogInstrumentation.v(BillingClientMapper.TAG, "[onPurchasesUpdated] result=" + result + ", purchases=" + list);
        int i = result.responseCode;
        if (i != 0) {
            if (i == 1) {
                billingClientResultType = BillingClientMapper.BillingClientResultType.USER_CANCELED;
            } else if (i == 7) {
                billingClientResultType = BillingClientMapper.BillingClientResultType.ITEM_ALREADY_OWNED;
            } else if (i != 8) {
                billingClientResultType = BillingClientMapper.BillingClientResultType.ERROR;
            } else {
                billingClientResultType = BillingClientMapper.BillingClientResultType.ITEM_NOT_OWNED;
            }
        } else {
            billingClientResultType = BillingClientMapper.BillingClientResultType.OK;
        }
        BillingClientMapper billingClientMapper = (BillingClientMapper) this.target;
        BillingClientMapper.BillingUpdatesListener billingUpdatesListener = billingClientMapper.billingUpdatesListener;
        if (billingUpdatesListener != null) {
            billingUpdatesListener.onPurchaseUpdated(billingClientResultType, list);
        }
    }

    @Override
    public Object getRegistrationId(Task task) throws IOException {
        ((MessagingRpc) this.target).getClass();
        TaskImpl taskImpl = (TaskImpl) task;
        Object taskResult;
        // Reads the task's outcome under its lock, in a fixed order: an incomplete task fails the
        // state check first, then a canceled task throws CancellationException, an IOException
        // failure is rethrown as is, and any other failure is wrapped in TaskExecutionException.
        synchronized (taskImpl.lock) {
            StateChecks.checkState("Task is not yet complete", taskImpl.complete);
            if (taskImpl.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(taskImpl.exception)) {
                throw IOException.class.cast(taskImpl.exception);
            }
            Exception exc = taskImpl.exception;
            if (exc != null) {
                throw new TaskExecutionException(exc);
            }
            taskResult = taskImpl.result;
        }
        // A null bundle throws SERVICE_NOT_AVAILABLE. Keys are checked in order: registration_id
        // is returned if present, otherwise the unregistered value. An error of RST becomes
        // INSTANCE_ID_RESET, any other error becomes the IOException message, and a bundle with
        // none of the three is logged with a stack trace and treated as SERVICE_NOT_AVAILABLE.
        Bundle extras = (Bundle) taskResult;
        if (extras == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = extras.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = extras.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = extras.getString("error");
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        LogInstrumentation.w("FirebaseMessaging", "Unexpected response: " + extras, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * Kind 7 logs the in-app review success under the manager's tag, and any other kind closes the
     * target image. The task is only null-checked, so either branch runs whatever the task's
     * outcome.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 7:
                Checks.checkParameterNotNull(task, "it");
                LogInstrumentation.d(((ReviewDialogManager) this.target).tag, "Success In-App-Review");
                break;
            default:
                Checks.checkParameterNotNull(task, "it");
                ((ImageProxy) this.target).close();
                break;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Hands the failure straight to the geofence controller's add-failure handler.
        GeofenceReceiverController.runAddGeofenceFailure((GeofenceReceiverController) this.target, exc);
    }

    @Override
    public void onSuccess(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 10:
                YLShopFragment.Companion companion = YLShopFragment.Companion;
                ((ShopLambda) obj2).invoke(obj);
                return;
            default:
                ((LambdaDispatcher) obj2).invoke(obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 14:
                Checks.checkParameterNotNull(obj, "p0");
                return ((Boolean) ((NavigationLambda) this.target).invoke(obj)).booleanValue();
            default:
                Checks.checkParameterNotNull(obj, "p0");
                return ((Boolean) ((NavigationLambda) this.target).invoke(obj)).booleanValue();
        }
    }
}
