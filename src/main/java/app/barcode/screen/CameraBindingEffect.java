/*
 * Body of a DisposableEffect that starts camera binding once the reader is ready. When the state
 * is BarcodeReaderReady and cameraInfoState holds a value, it computes the scan crop rectangle in
 * pixels from the frame layout. It then obtains the shared camera provider future, chains a
 * transform on it, and schedules a BarcodeAnalysisTask on the main executor for when that future
 * completes. In every case it returns the dispose handle built from zoomState.
 */
package app.barcode.screen;

import camera.CameraCore;

import checks.Intrinsics;

import camera.control.FrameCallbackHandler;

import app.network.internal.DelegatingHandler;

import executors.TaskExecutor;

import functions.Function1;
import functions.Function2;

import futures.ChainedFuture;
import futures.FutureUtils;

import insets.ContextTask;

import android.content.Context;
import android.graphics.Rect;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt$BarcodeReaderScreenStateless$lambda$25$$inlined$onDispose$1;
import li.yapp.sdk.features.barcode.presentation.view.composable.CaptureFrameLayout;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;

import provider.CameraBinder;

import runtime.DisposableScope;
import runtime.MutableBoolState;

import tracking.BaseTracker;

import units.ScreenDensity;

import util.ExecutorProvider;
import util.FutureAdapter;

import app.wrapper.ViewModelHolder;

public final class CameraBindingEffect implements Function1 {
    public final YLBarcodeReaderViewModel.State state;
    public final ScreenDensity density;
    public final Context context;
    public final MutableBoolState cameraInfoState;
    public final CaptureFrameLayout frameLayout;
    public final Function1 scannerOptionsFactory;
    public final int formatMask;
    public final Size previewSize;
    public final LifecycleOwner lifecycleOwner;
    public final Function2 scanFunction;
    public final Function1 onBarcodeDetected;
    public final MutableBoolState zoomState;
    public final Function1 onStateChanged;
    public final MutableBoolState torchState;

    public CameraBindingEffect(YLBarcodeReaderViewModel.State state, ScreenDensity density, Context context, MutableBoolState cameraInfoState,
                               CaptureFrameLayout frameLayout, Function1 scannerOptionsFactory, int formatMask,
                               Size previewSize, LifecycleOwner lifecycleOwner, Function2 scanFunction,
                               Function1 onBarcodeDetected, MutableBoolState zoomState, Function1 onStateChanged,
                               MutableBoolState torchState) {
        this.state = state;
        this.density = density;
        this.context = context;
        this.cameraInfoState = cameraInfoState;
        this.frameLayout = frameLayout;
        this.scannerOptionsFactory = scannerOptionsFactory;
        this.formatMask = formatMask;
        this.previewSize = previewSize;
        this.lifecycleOwner = lifecycleOwner;
        this.scanFunction = scanFunction;
        this.onBarcodeDetected = onBarcodeDetected;
        this.zoomState = zoomState;
        this.onStateChanged = onStateChanged;
        this.torchState = torchState;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableScope disposableScope = (DisposableScope) obj;
        Intrinsics.checkParameter(disposableScope, "$this$DisposableEffect");
        // Both conditions must hold. Before the ready state, or while cameraInfoState is null,
        // binding is skipped and the effect only returns its dispose handle.
        if (this.state == YLBarcodeReaderViewModel.State.BarcodeReaderReady && this.cameraInfoState.getValue() != null) {
            // The crop rectangle runs from the frame's start and top offsets to those offsets plus
            // the content width and height, each converted to pixels and truncated to int. For
            // example, offsets of 40 and 100 px with 200 by 150 px of content give Rect(40, 100,
            // 240, 250).
            int left = (int) this.density.toPixels(this.frameLayout.getStartOffset_D9Ej5fM());
            int top = (int) this.density.toPixels(this.frameLayout.getTopOffset_D9Ej5fM());
            int right = (int) (this.density.toPixels(this.frameLayout.getStartOffset_D9Ej5fM()) + this.density.toPixels(this.frameLayout.getContentWidth_u2uoSUM(this.density)));
            int bottom = (int) (this.density.toPixels(this.frameLayout.getTopOffset_D9Ej5fM()) + this.density.toPixels(this.frameLayout.getContentHeight_u2uoSUM(this.density)));
            Rect rect = new Rect(left, top, right, bottom);
            CameraBinder binder = CameraBinder.INSTANCE;
            BaseTracker providerFuture;
            // The provider future is created at most once per binder. The first caller builds it
            // under binder.lock from a new CameraCore and stores it, and later effects reuse it.
            synchronized (binder.lock) {
                providerFuture = binder.providerFuture;
                if (providerFuture == null) {
                    CameraCore cameraCore = new CameraCore(this.context);
                    providerFuture = FutureAdapter.getFuture(new FrameCallbackHandler(11, binder, cameraCore));
                    binder.providerFuture = providerFuture;
                }
            }
            DelegatingHandler delegatingHandler = new DelegatingHandler(new ContextTask(this.context, 8), 21);
            TaskExecutor executor = ExecutorProvider.executor();
            ViewModelHolder listener = new ViewModelHolder(delegatingHandler, 9);
            // The transform runs its listener on the executor from ExecutorProvider. The resulting
            // future is both passed into the task and the one the task listens on, so the task's
            // get call sees a finished value.
            ChainedFuture future = FutureUtils.transform(providerFuture, listener, executor);
            
            // Listeners run on the context's main executor, which BarcodeAnalysisTask needs for
            // its main-thread check.
            future.addListener(new BarcodeAnalysisTask(this.scannerOptionsFactory, this.formatMask, this.previewSize, future, this.lifecycleOwner, rect, this.scanFunction, this.onBarcodeDetected, this.cameraInfoState, this.zoomState, this.onStateChanged, this.torchState), this.context.getMainExecutor());
        }
        // Returned whether or not binding started, so disposal always has a handle.
        return new BarcodeReaderScreenKt$BarcodeReaderScreenStateless$lambda$25$$inlined$onDispose$1(this.zoomState);
    }
}
