package li.yapp.sdk.features.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.R;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.StandInCamera;
import li.yapp.sdk.view.fragment.YLBarcodeReaderHistoryFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The QR reader from the example layout's "QR reader" link: its history screen opens the reader,
 * whose CameraX analysis reads the QR code in the back camera's frames (the camera stand-in's
 * data/example/camera/frame.png),
 * keeps it in the history and hands it back; the history screen then lists it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeReaderTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void theReaderDecodesTheCameraFrameIntoTheHistory() throws Exception {
        Application app = run.application();
        YLDefaultManager.getInstance(app).setExternalMemberId("M-0001");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        StandInCamera.install(app);
        AppSession session = run.session();
        FragmentActivity main = (FragmentActivity) session.launch();

        ((BaseApplication) app).router.startActivity(main, run.server().baseUrl() + "/api/tab/barcode/1", false);
        Fragment history = null;
        for (int i = 0; i < 50 && !(history instanceof YLBarcodeReaderHistoryFragment); i++) {
            Thread.sleep(50);
            session.waitFor(100);
            history = main.getSupportFragmentManager().findFragmentById(R.id.content);
        }
        assertTrue(history instanceof YLBarcodeReaderHistoryFragment);
        assertTrue(session.texts().contains("No codes read yet"));

        Activity reader = read(session, "Scan a code");
        assertTrue(run.server().requests().contains("GET /camera/frame.png"));
        Intent result = shadowOf(reader).getResultIntent();
        assertEquals("https://example.com/campaign/qr", result.getStringExtra(YLBarcodeReaderActivity.EXTRA_RESULT));

        // The result goes back to the history screen, which lists the code read.
        for (int i = 0; i < 30 && !session.texts().contains("https://example.com/campaign/qr"); i++) {
            Thread.sleep(50);
            session.waitFor(100);
        }
        assertTrue(session.texts().contains("https://example.com/campaign/qr"));
    }

    /** Taps [button], which opens the QR reader, and lets the reader read the camera's frame; the reader, finished with a code. */
    public static Activity read(AppSession session, String button) throws Exception {
        session.tap(button);
        Activity reader = session.newest();
        assertTrue(reader instanceof YLBarcodeReaderActivity);
        // The preview gets its surface within CameraX's 5 s (of the clock that the idling moves on):
        // short steps; the camera's frames then reach the reader's analysis.
        for (int i = 0; i < 300 && !reader.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            StandInCamera.showPreviews(reader);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        return reader;
    }
}
