/*
 * Drives a barcode scan view end to end under Robolectric with native graphics. Each test starts
 * the app with the camera permission granted and a camera installed, builds the view on the
 * launched activity, registers a listener and shows the view. The listener writes into holders
 * that the test polls through the rule's await, so both the success and failure callbacks are
 * caught. The first test expects one decoded value and then the view closing itself. The second
 * turns on repeat mode before showing and expects the same value twice with the view still open.
 */
package io.tangerine.beaconreceiver.android.sdk.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.tangerine.beaconreceiver.android.sdk.application.BarcodeReceiverListener;
import io.tangerine.beaconreceiver.android.sdk.application.ErrorType;

import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.StandInCamera;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The beacon SDK's QR view over the app's screen: it opens the back camera through camera2, takes a
 * still (the run's camera frame, data/example/camera/frame.png) and hands the code in it to its
 * listener, then closes; in repeat mode it stays open and reads the next still.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeScanViewTest {
    @Rule
    public final AppRule run = new AppRule();

    /** The app started on a device whose camera the app may use. */
    private Activity launchWithCamera() throws Exception {
        Application app = run.application();
        // The grant and the camera install happen before launch, so both are in place by the time
        // the view opens the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        StandInCamera.install(app);
        return run.launch().current();
    }

    @Test
    public void theViewReadsTheCodeInTheCamerasStill() throws Exception {
        Activity main = launchWithCamera();

        // Slot 0 takes a detected value and slot 1 a failure message. An array is used because the
        // anonymous listener can only write through effectively final locals.
        String[] read = {null, null};
        BarcodeScanView view = new BarcodeScanView(main);
        view.setListener(new BarcodeReceiverListener() {
            @Override
            public void onBarcodeDetected(String value) {
                read[0] = value;
            }

            @Override
            public void onBarcodeScanFailed(ErrorType errorType, String errorMessage) {
                read[1] = errorMessage;
            }
        });
        view.show();
        // The wait ends on a failure as well as a success, so a failed scan reaches the next
        // assertion as a null value instead of running into the timeout.
        assertTrue(run.await(() -> read[0] != null || read[1] != null));
        assertEquals("https://example.com/campaign/qr", read[0]);
        assertTrue(run.await(() -> !view.isShowing()));
    }

    @Test
    public void inRepeatModeTheViewGoesOnReading() throws Exception {
        Activity main = launchWithCamera();

        // A copy-on-write list is used because callbacks may add from another thread while the
        // test thread reads the size.
        List<String> read = new CopyOnWriteArrayList<>();
        BarcodeScanView view = new BarcodeScanView(main);
        view.setRepeatMode(true);
        view.setListener(new BarcodeReceiverListener() {
            @Override
            public void onBarcodeDetected(String value) {
                read.add(value);
            }

            @Override
            public void onBarcodeScanFailed(ErrorType errorType, String errorMessage) {
                read.add("failed: " + errorMessage);
            }
        });
        view.show();
        // The await result is not asserted. Instead, subList with Math.min keeps the comparison
        // from throwing when fewer than two reads arrived, so a short list fails as an unequal
        // list.
        run.await(() -> read.size() >= 2);
        assertEquals(List.of("https://example.com/campaign/qr", "https://example.com/campaign/qr"), read.subList(0, Math.min(2, read.size())));
        assertTrue(view.isShowing());
        // In repeat mode the view stays open and keeps reading, so the test closes it itself.
        view.dismiss();
    }
}
