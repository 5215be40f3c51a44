package li.yapp.sdk.features.weldetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import li.yapp.sdk.features.barcode.BarcodeReaderTest;
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON;
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.RunningApp;
import li.yapp.sdk.run.StandInCamera;
import li.yapp.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The stamp card (J37) from the app's start: the More item "Stamp card" shows the card served at
 * api/tab/weldetor/1 (six cells, two stamped); its footer opens the QR reader, whose camera frame
 * holds a stamp code on the API host (/qr/ path); after the confirmation the app requests that
 * address, loads the card again and shows the third stamp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class StampCardTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void aScannedStampCodeAddsAStampAfterConfirmation() throws Exception {
        File data = RunningApp.copyOf(new File("data/example"), new File("target/test-data/stamp-card"));
        Application app = run.data(data).application();
        StandInServer server = run.server();
        writeQrFrame(new File(data, "camera/frame.png"), server.baseUrl() + "/qr/card-1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        StandInCamera.install(app);

        AppSession session = run.session();
        FragmentActivity main = (FragmentActivity) session.launch();
        awaitText(session, "More");
        session.tap("More");
        session.tap("Stamp card");
        awaitText(session, "Collect six stamps for a gift");
        YLWeldetorFragment card = find(main.getSupportFragmentManager().getFragments());
        assertEquals(6, card.adapter.getCount());
        assertEquals(2, stamps(card));

        scan(session);
        assertTrue(session.texts().toString(), session.texts().contains("Try again"));

        session.tap("OK");
        for (int i = 0; i < 50 && stamps(card) < 3; i++) {
            Thread.sleep(50);
            session.waitFor(200);
        }
        assertTrue(server.requests().toString(), server.requests().contains("GET /qr/card-1"));
        assertEquals(3, stamps(card));
        session.waitFor(1200);
        assertEquals("A stamp was added.", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the card's scan button; the reader reads the camera's code and hands it back to the card. */
    static void scan(AppSession session) throws Exception {
        BarcodeReaderTest.read(session, "Scan the shop's QR code");
        session.waitFor(100);
    }

    static YLWeldetorFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof YLWeldetorFragment) return (YLWeldetorFragment) f;
            YLWeldetorFragment inner = find(f.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }

    static int stamps(YLWeldetorFragment card) {
        int n = 0;
        for (int i = 0; i < card.adapter.getCount(); i++) {
            YLWeldetorJSON.Entry entry = card.adapter.getItem(i);
            if (entry.image.stamp.type.startsWith("image/")) n++;
        }
        return n;
    }

    /** Waits for [text] as the app rule does, and asserts that it shows. */
    static List<String> awaitText(AppSession session, String text) throws Exception {
        List<String> texts = AppRule.awaitText(session, text);
        assertTrue(texts.toString(), texts.contains(text));
        return texts;
    }

    static void writeQrFrame(File file, String content) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", file);
    }
}
