package io.tangerine.beaconreceiver.android.sdk.barcode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import io.tangerine.beaconreceiver.android.sdk.application.BarcodeReceiverListener;
import io.tangerine.beaconreceiver.android.sdk.application.ErrorType;

import li.yapp.stub.camera.CameraStandIn;

/**
 * The SDK's barcode scanner: a full-screen dialog over the camera that decodes the camera's frame
 * with ZXing and hands the value to the listener, then closes (in repeat mode it stays open for
 * the next code).
 */
public class BarcodeScanView extends Dialog {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean repeatMode;
    private BarcodeReceiverListener listener;

    public BarcodeScanView(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public void setRepeatMode(boolean repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setListener(BarcodeReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                scanFrame();
            }
        }).start();
    }

    private void scanFrame() {
        String value = null;
        String failure = null;
        try {
            Bitmap frame = CameraStandIn.takeFrame(getContext());
            int[] pixels = new int[frame.getWidth() * frame.getHeight()];
            frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)));
            value = new MultiFormatReader().decode(image).getText();
        } catch (NotFoundException e) {
            failure = "No barcode found.";
        } catch (Exception e) {
            failure = e.getMessage();
        }
        final String result = value;
        final String error = failure;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (result != null) {
                        listener.onBarcodeDetected(result);
                    } else {
                        listener.onBarcodeScanFailed(ErrorType.InvalidInput, error);
                    }
                }
                if (!repeatMode || result == null) {
                    dismiss();
                }
            }
        });
    }
}
