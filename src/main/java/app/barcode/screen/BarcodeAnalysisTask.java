/*
 * Sets up barcode analysis on the back camera and binds it, together with a preview use case, to a
 * lifecycle. run builds an analysis configuration and attaches a CodeAnalyzer that runs on its own
 * single-thread executor and hands results to a BarcodeResultHandler. It then takes the completed
 * camera binder from the future, unbinds everything, and binds the preview and analysis use cases.
 * After binding it puts the camera control into zoomState, forwards zoom changes to onStateChanged
 * and stores the current torch value in torchState. The result handler shares the same
 * AnalysisUseCase and detaches the analyzer once a barcode is accepted.
 */
package app.barcode.screen;

import camera.AnalysisUseCase;
import camera.CameraCore;
import camera.CameraSelection;
import camera.CameraUseCase;
import camera.FrameAnalyzer;
import app.core.PreviewUseCase;

import backend.CameraSetup;

import checks.Intrinsics;

import components.ComponentRegistry;

import config.AnalysisConfig;
import config.CameraConfig;
import config.ConfigBuilder;
import config.ConfigFactory;
import config.ConfigOption;

import util.ThreadChecks;
import util.TraceNames;
import util.ViewModelLazyFactory;

import functions.Function1;
import functions.Function2;

import futures.ChainedFuture;

import android.graphics.Rect;
import android.os.Trace;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer;

import options.ScannerOptions;

import preconditions.Asserts;

import provider.BoundCamera;
import provider.CameraBinder;

import resolution.RatioChoice;
import resolution.ResolutionChoice;
import resolution.SizeChoice;

import runtime.MutableBoolState;

import scanning.ScannerAvailability;
import scanning.ScannerClient;
import scanning.ScannerEngine;
import scanning.ScannerFactory;

import app.wrapper.TaggedDelegate;
import app.coupon.detail.ObserverWrapper;
import app.ebook.reader.ForwardingCallback;
import app.network.internal.DelegatingHandler;

/**
 * Holds everything one binding attempt needs as final fields, so the task can be handed to a
 * future as a listener and run later without arguments.
 */
public final class BarcodeAnalysisTask implements Runnable {
    public final Function1 scannerOptionsFactory;
    public final int formatMask;
    public final Size previewSize;
    public final ChainedFuture cameraProviderFuture;
    public final LifecycleOwner lifecycleOwner;
    public final Rect cropRect;
    public final Function2 scanFunction;
    public final Function1 onBarcodeDetected;
    public final MutableBoolState cameraInfoState;
    public final MutableBoolState zoomState;
    public final Function1 onStateChanged;
    public final MutableBoolState torchState;

    public BarcodeAnalysisTask(Function1 scannerOptionsFactory, int formatMask, Size previewSize, ChainedFuture cameraProviderFuture, LifecycleOwner lifecycleOwner,
                               Rect cropRect, Function2 scanFunction, Function1 onBarcodeDetected, MutableBoolState cameraInfoState,
                               MutableBoolState zoomState, Function1 onStateChanged, MutableBoolState torchState) {

        this.scannerOptionsFactory = scannerOptionsFactory;
        this.formatMask = formatMask;
        this.previewSize = previewSize;
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.cropRect = cropRect;
        this.scanFunction = scanFunction;
        this.onBarcodeDetected = onBarcodeDetected;
        this.cameraInfoState = cameraInfoState;
        this.zoomState = zoomState;
        this.onStateChanged = onStateChanged;
        this.torchState = torchState;
    }

    @Override
    public final void run() {
        // Fields are copied into locals first, and every later step reads only these locals.
        Function1 scannerOptionsFactory = this.scannerOptionsFactory;
        int formatMask = this.formatMask;
        Size previewSize = this.previewSize;
        ChainedFuture cameraProviderFuture = this.cameraProviderFuture;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Rect cropRect = this.cropRect;
        Function2 scanFunction = this.scanFunction;
        Function1 onBarcodeDetected = this.onBarcodeDetected;
        MutableBoolState cameraInfoState = this.cameraInfoState;
        MutableBoolState zoomState = this.zoomState;
        Function1 onStateChanged = this.onStateChanged;
        MutableBoolState torchState = this.torchState;
        // scannerOptionsFactory maps the format mask to scanner options. A null result is rejected
        // by the check further down, after the use case and executor already exist.
        ScannerOptions scannerOptions = (ScannerOptions) scannerOptionsFactory.invoke(formatMask);
        RatioChoice ratioChoice = RatioChoice.DEFAULT;
        // The requested size is the preview size, and the resolution choice pairs it with the
        // default ratio choice.
        SizeChoice sizeChoice = new SizeChoice(previewSize, 3);
        ResolutionChoice resolutionChoice = new ResolutionChoice(ratioChoice, sizeChoice, null);
        // Both options go into the builder held by the TaggedDelegate, and only after that is the
        // builder turned into the configuration bundle.
        TaggedDelegate taggedDelegate = new TaggedDelegate(2);
        ConfigOption resolutionOption = CameraConfig.RESOLUTION_OPTION;
        ((ConfigBuilder) taggedDelegate.delegate).insert(resolutionOption, resolutionChoice);
        ConfigOption modeOption = AnalysisConfig.MODE_OPTION;
        Integer mode = 0;
        ((ConfigBuilder) taggedDelegate.delegate).insert(modeOption, mode);
        ConfigFactory configBundle = ConfigFactory.from((ConfigBuilder) taggedDelegate.delegate);
        AnalysisConfig config = new AnalysisConfig(configBundle);
        // Validation runs before the AnalysisUseCase is built from the same config.
        CameraConfig.validate(config);
        AnalysisUseCase analysis = new AnalysisUseCase(config);
        // Frames reach the analyzer on this single-thread executor, so analyzer calls run one at a
        // time and off the main thread.
        ExecutorService ex = Executors.newSingleThreadExecutor();
        Asserts.checkNotNull(scannerOptions, "You must provide a valid BarcodeScannerOptions.");
        ScannerFactory componentProvider = (ScannerFactory) ComponentRegistry.instance().get(ScannerFactory.class);
        componentProvider.getClass();
        // The scanner engine is obtained from the factory's cache using the options, and the
        // executor comes from its selector. The module name depends on
        // ScannerAvailability.isBundled: it is barcode-scanning when bundled and
        // play-services-mlkit-barcode-scanning otherwise.
        ScannerClient scannerClient = new ScannerClient(scannerOptions, (ScannerEngine) componentProvider.scannerCache.obtain(scannerOptions), (Executor) componentProvider.executorSelector.provider.get(), ViewModelLazyFactory.create(true != ScannerAvailability.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));
        // The handler gets the same AnalysisUseCase so that it can detach the analyzer once a
        // result is accepted.
        BarcodeResultHandler resultHandler = new BarcodeResultHandler(scanFunction, formatMask, analysis, onBarcodeDetected);
        CodeAnalyzer cb = new CodeAnalyzer(scannerClient, null, previewSize, cropRect, resultHandler, 2, null);
        // analysisLock guards the analyzer swap. The frame analyzer's own lock is taken inside it
        // so that the listener and the executor change together.
        synchronized (analysis.analysisLock) {
            FrameAnalyzer frameAnalyzer = analysis.frameAnalyzer;
            DelegatingHandler analyzerHandler = new DelegatingHandler(cb, 1);
            synchronized (frameAnalyzer.lock) {
                frameAnalyzer.listener = analyzerHandler;
                frameAnalyzer.executor = ex;
            }
            // notifyActive is called only when no analyzer was set before, that is, on the change
            // from idle to analyzing. Replacing an existing analyzer skips it, which is why the
            // check comes before the assignment.
            if (analysis.analyzer == null) {
                analysis.notifyActive();
            }
            analysis.analyzer = cb;
        }
        // CameraBindingEffect adds this task as a listener to this same future, so get returns the
        // binder that is already complete instead of waiting.
        CameraBinder binder = (CameraBinder) cameraProviderFuture.get();
        binder.getClass();
        // Unbinding everything first clears use cases left from an earlier binding. The mode is
        // reset to 0 and the registry is emptied inside a trace section that is closed even if the
        // main-thread check throws.
        Trace.beginSection(TraceNames.section("CX:unbindAll"));
        try {
            // Throws unless this runs on the main thread. CameraBindingEffect schedules this task
            // on the context's main executor.
            ThreadChecks.checkMainThread();
            CameraBinder.setMode(binder, 0);
            binder.registry.clear();
        } finally {
            Trace.endSection();
        }
        CameraSelection cameraSelector = CameraSelection.DEFAULT_BACK_CAMERA;
        Intrinsics.checkValue(cameraSelector, "DEFAULT_BACK_CAMERA");
        // The preview use case is read from cameraInfoState, which CameraBindingEffect checked to
        // be non-null when it scheduled this task.
        CameraUseCase[] useCases = {(PreviewUseCase) cameraInfoState.getValue(), analysis};
        Intrinsics.checkParameter(lifecycleOwner, "lifecycleOwner");
        Trace.beginSection(TraceNames.section("CX:bindToLifecycle"));
        BoundCamera boundCamera;
        try {
            CameraCore cameraCore = binder.core;
            int cameraMode = 0;
            // With no core the mode stays 0. A core whose setup is still null means initialization
            // has not finished, which is reported as IllegalStateException.
            if (cameraCore != null) {
                CameraSetup setup = cameraCore.setup;
                if (setup == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                cameraMode = setup.coordinator.mode;
            }
            // Mode 2 refuses this single-camera bind with UnsupportedOperationException.
            if (cameraMode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            // The binder mode is set to 1 just before binding, and bind receives a copy of the
            // two-element array of preview and analysis use cases.
            CameraBinder.setMode(binder, 1);
            boundCamera = binder.bind(lifecycleOwner, cameraSelector, (CameraUseCase[]) Arrays.copyOf(useCases, 2));
        } finally {
            Trace.endSection();
        }
        // zoomState receives the bound camera's control object.
        zoomState.setValue(boundCamera.camera.control);
        // Zoom updates are observed through lifecycleOwner, and each one reaches onStateChanged
        // through the ForwardingCallback.
        LiveData livedata = boundCamera.camera.info.state.zoomLiveData();
        ForwardingCallback onZoomStateChange = new ForwardingCallback(10, onStateChanged);
        livedata.observe(lifecycleOwner, new ObserverWrapper(onZoomStateChange, 10));
        // torchState holds the torch value read once at bind time. Nothing here updates it later.
        torchState.setValue(boundCamera.camera.info.state.torchValue());
    }
}
