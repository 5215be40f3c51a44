package li.yapp.sdk.features.weldetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.Uninterruptibles;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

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
        YLWeldetorFragment card = open(run, RunningApp.copyOf(new File("data/example"), new File("target/test-data/stamp-card")), "card-1");
        AppSession session = run.session();
        StandInServer server = run.server();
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

    @Test
    public void aRecycledCellWithoutAPrizeLinkOpensNoPrize() throws Exception {
        File data = RunningApp.copyOf(new File("data/example"), new File("target/test-data/stamp-card-recycled"));
        edit(new File(data, "api/tab/weldetor/1.json"), "(\"Stamp 1\",\\s*\"link\": )\\[\\]", PRIZE);
        YLWeldetorFragment card = open(run, data, "card-1");
        // The grid hands the first cell's view (a prize link) to the second entry (none), as when it scrolls.
        card.adapter.getView(1, card.gridView.getChildAt(0), card.gridView).performClick();
        run.session().waitFor(500);
        assertFalse(run.server().requests().toString(), run.server().requests().contains("GET /api/tab/coupon/1"));
    }

    @Test
    public void aStampInASlotServedWithTheStampsImageTypeOpensItsPrize() throws Exception {
        File data = RunningApp.copyOf(new File("data/example"), new File("target/test-data/stamp-card-typed"));
        File feed = new File(data, "api/tab/weldetor/1.json");
        // The empty slots give the stamp's image type with an empty source.
        edit(feed, "(\"stamp\": \\{\\s*\"_type\": )\"\"", "$1\"image/png\"");
        edit(feed, "(\"Stamp 3\",\\s*\"link\": )\\[\\]", PRIZE);
        open(run, data, "card-1");
        StandInServer server = run.server();
        scan(run.session());
        run.session().tap("OK");
        assertTrue(server.requests().toString(), run.await(() -> server.requests().contains("GET /api/tab/coupon/1")));
    }

    @Test
    public void leavingTheCardWhileItsStampIsAddedDoesNotCrash() throws Exception {
        YLWeldetorFragment card = open(run, RunningApp.copyOf(new File("data/example"), new File("target/test-data/stamp-card-leave")), "card-1");
        leaveWhileStamping(run);
        assertTrue(run.server().requests().toString(), run.server().requests().contains("GET /qr/card-1"));
        assertFalse(card.isAdded());
    }

    /** A prize link to the coupons, for the entry link that [edit]'s pattern selects as $1. */
    static final String PRIZE = "$1[{\"_href\": \"api/tab/coupon/1\", \"_rel\": \"alternate\"}]";

    static void edit(File file, String regex, String replacement) throws Exception {
        Files.writeString(file.toPath(), Files.readString(file.toPath()).replaceAll(regex, replacement));
    }

    /** Starts the app on [data] with the camera on the stamp code qr/[code] and opens the stamp card. */
    static YLWeldetorFragment open(AppRule run, File data, String code) throws Exception {
        Application app = run.data(data).application();
        writeQrFrame(new File(data, "camera/frame.png"), run.server().baseUrl() + "/qr/" + code);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        StandInCamera.install(app);
        FragmentActivity main = (FragmentActivity) run.session().launch();
        awaitText(run.session(), "More");
        run.session().tap("More");
        run.session().tap("Stamp card");
        awaitText(run.session(), "Collect six stamps for a gift");
        return find(main.getSupportFragmentManager().getFragments());
    }

    /** Scans, confirms and goes back from the card before the server answers the code, then lets it answer. */
    static void leaveWhileStamping(AppRule run) throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        run.server().on("GET", "/qr/", (method, uri, body, dir) -> {
            Uninterruptibles.awaitUninterruptibly(answer);
            return null;
        });
        scan(run.session());
        run.session().tap("OK");
        run.session().back();
        answer.countDown();
        Thread.sleep(500);
        run.session().waitFor(1500);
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
