package li.yapp.sdk.features.weldetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON;
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.WorkManagerReset;
import li.yapp.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of a scanned code on the stamp card: a code that is not on the API host with a /qr/
 * path is refused without a request; a stamp request that fails on the server shows the stamp
 * error, and the card keeps its stamps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class StampCodeRulesTest {

    @Test
    public void foreignCodesAreRefusedAndAFailedStampRequestShowsTheStampError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File data = copyOf(new File("data/example"), new File("target/test-data/stamp-rules"));
        StandInServer server = StandInServer.start(data, 0);
        try {
            server.on("GET", "/qr/", (method, uri, body, dir) -> StandInServer.Response.json(500, "{}"));
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

            AppSession session = new AppSession(app, new File("target/test-app/stamp-rules"));
            FragmentActivity main = (FragmentActivity) session.launch();
            awaitText(session, "More");
            session.tap("More");
            session.tap("Stamp card");
            awaitText(session, "Collect six stamps for a gift");
            YLWeldetorFragment card = find(main.getSupportFragmentManager().getFragments());

            // The example's camera frame holds a web address of another host: refused, no request.
            scan(session, main);
            assertEquals("This code cannot be used here.", ShadowToast.getTextOfLatestToast());
            assertFalse(session.texts().contains("Try again"));

            // A stamp code on the API host whose request fails on the server.
            writeQrFrame(new File(data, "camera/frame.png"), server.baseUrl() + "/qr/card-1?shop=2");
            scan(session, main);
            session.tap("OK");
            awaitText(session, "This stamp could not be added.");
            assertTrue(server.requests().toString(), server.requests().contains("GET /qr/card-1?shop=2"));
            assertEquals(2, stamps(card));
        } finally {
            server.stop();
            WorkManagerReset.endProcess();
        }
    }

    private static void scan(AppSession session, FragmentActivity main) throws Exception {
        session.tap("Scan the shop's QR code");
        Activity reader = session.newest();
        assertTrue(reader instanceof YLBarcodeReaderActivity);
        for (int i = 0; i < 50 && !reader.isFinishing(); i++) {
            Thread.sleep(50);
            session.waitFor(100);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        shadowOf(main).receiveResult(new Intent(main, YLBarcodeReaderActivity.class),
                Activity.RESULT_OK, shadowOf(reader).getResultIntent());
        session.waitFor(100);
    }

    private static YLWeldetorFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof YLWeldetorFragment) return (YLWeldetorFragment) f;
            YLWeldetorFragment inner = find(f.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }

    private static int stamps(YLWeldetorFragment card) {
        int n = 0;
        for (int i = 0; i < card.adapter.getCount(); i++) {
            YLWeldetorJSON.Entry entry = card.adapter.getItem(i);
            if (entry.image.stamp.type.startsWith("image/")) n++;
        }
        return n;
    }

    private static List<String> awaitText(AppSession session, String text) throws Exception {
        for (int i = 0; i < 60 && !session.texts().contains(text); i++) {
            Thread.sleep(50);
            session.waitFor(100);
        }
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.contains(text));
        return texts;
    }

    private static void writeQrFrame(File file, String content) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", file);
    }

    private static File copyOf(File from, File to) throws Exception {
        Path source = from.toPath();
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.toPath().resolve(source.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return to;
    }
}
