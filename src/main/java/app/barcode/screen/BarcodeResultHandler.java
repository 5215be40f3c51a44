/*
 * Receives the barcodes found in one frame and turns them into a result string with scanFunction.
 * On a non-empty result it stops analysis on the shared AnalysisUseCase before passing the string
 * to onBarcodeDetected.
 */
package app.barcode.screen;

import camera.AnalysisUseCase;
import camera.FrameAnalyzer;

import functions.Function1;
import functions.Function2;

import checks.Intrinsics;

import java.util.List;

import base.Unit;

public final class BarcodeResultHandler implements Function1 {
    public final Function2 scanFunction;
    public final int formatMask;
    public final AnalysisUseCase camera;
    public final Function1 onBarcodeDetected;

    public BarcodeResultHandler(Function2 scanFunction, int formatMask, AnalysisUseCase camera, Function1 onBarcodeDetected) {
        this.scanFunction = scanFunction;
        this.formatMask = formatMask;
        this.camera = camera;
        this.onBarcodeDetected = onBarcodeDetected;
    }

    @Override
    public final Object invoke(Object obj) {
        Function2 scanFunction = this.scanFunction;
        int formatMask = this.formatMask;
        AnalysisUseCase camera = this.camera;
        Function1 onBarcodeDetected = this.onBarcodeDetected;
        List barcodes = (List) obj;
        Intrinsics.checkParameter(barcodes, "list");
        Object invoke = scanFunction.invoke(Integer.valueOf(formatMask), barcodes);
        String result = (String) invoke;
        // An empty string means nothing usable was found. The analyzer stays attached and the next
        // frame is tried.
        if (result.length() <= 0) {
            return Unit.INSTANCE;
        } else {
            // Under analysisLock the frame analyzer is cleared and loses its listener and
            // executor, so frames after the first accepted code are not routed to the analyzer.
            synchronized (camera.analysisLock) {
                FrameAnalyzer frameAnalyzer = camera.frameAnalyzer;
                frameAnalyzer.clear();
                synchronized (frameAnalyzer.lock) {
                    frameAnalyzer.listener = null;
                    frameAnalyzer.executor = null;
                }
                // The state is set to 2 and notifyInactive is called only if an analyzer was
                // attached, so a second detach does not notify again.
                if (camera.analyzer != null) {
                    camera.state = 2;
                    camera.notifyInactive();
                }
                camera.analyzer = null;
            }
            // The callback runs after both locks are released.
            onBarcodeDetected.invoke(result);
            return Unit.INSTANCE;
        }
    }
}
