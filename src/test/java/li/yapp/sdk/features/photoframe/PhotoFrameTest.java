package li.yapp.sdk.features.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import li.yapp.sdk.R;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.view.activity.YLPhotoFrameActivity;
import li.yapp.stub.camera.CameraStandIn;
import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The photo frame from the app's start: the More item "Photo frame" opens the photo frame screen
 * with the served frames (api/tab/photoframe/1); the camera device cannot run here (Robolectric
 * has no TextureView surface), so the photo comes through the screen's photo library button, whose
 * answer is a file holding the camera stand-in's frame (data/example/camera/frame.png); with the
 * blue frame chosen, "Save and share" writes the framed photo to the device's Pictures (a
 * MediaStore row and its bytes) and shares it from the app's cache with the frame's message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class PhotoFrameTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        WorkManagerImpl.setDelegate(null);
        server = StandInServer.start(new File("data/example"), 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void thePickedPhotoIsSavedWithTheChosenFrameAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppSession session = new AppSession(app, new File("target/test-app"));
        session.launch();
        awaitText(session, "More");
        session.tap("More");
        session.tap("Photo frame");
        List<String> screen = awaitText(session, "Blue border");
        assertTrue(String.join("|", screen), screen.contains("Red border"));
        Activity activity = session.current();
        assertEquals(YLPhotoFrameActivity.class, activity.getClass());
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("api/tab/photoframe/1")));

        // Choose the second frame.
        RecyclerView frames = activity.findViewById(R.id.frame_list);
        frames.getChildAt(1).performClick();
        session.waitFor(600);

        // The library answers with the camera stand-in's frame.
        activity.findViewById(R.id.library_button).performClick();
        session.settle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Bitmap photo = CameraStandIn.takeFrame(app);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        File pickedFile = new File(app.getFilesDir(), "library-frame.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pickedFile)) {
            out.write(png.toByteArray());
        }
        Uri picked = Uri.fromFile(pickedFile);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        Map<Uri, ByteArrayOutputStream> written = new HashMap<>();
        for (int id = 1; id <= 20; id++) {
            Uri row = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
            resolver.registerOutputStreamSupplier(row, () -> written.computeIfAbsent(row, u -> new ByteArrayOutputStream()));
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        session.waitFor(1600);
        assertTrue(String.join("|", session.texts()), session.texts().contains("Save and share"));

        // Waits for the chosen frame's image over the photo.
        ImageView frame = activity.findViewById(R.id.frame_image);
        for (int i = 0; i < 100 && frame.getDrawable() == null; i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
        assertEquals(View.VISIBLE, frame.getVisibility());

        // Clicked straight away (the session would take the share sheet's start off the queue).
        activity.findViewById(R.id.save_and_share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().stream()
            .filter(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).findFirst().orElse(null);
        assertNotNull(row);
        String name = row.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        assertTrue(name, name.matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertEquals("image/jpeg", row.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(1, written.size());
        byte[] jpeg = written.values().iterator().next().toByteArray();
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(saved);
        // The blue frame's border at the picture's left edge, the photo in its middle.
        assertNear(Color.rgb(30, 136, 229), saved.getPixel(4, saved.getHeight() / 2));
        // (Robolectric's MediaStore hands the screen a blank picture for any picked image, so the
        // photo's own pixels do not reach the screen here; under the frame's open middle lies the
        // photo layer, not the frame's colour).
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Color.blue(middle) < 100);

        // The share sheet gets the framed photo (in the app's cache, through its file provider) and the frame's message.
        assertNotNull(String.join("|", session.texts()), chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Framed in blue #frames", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getString(R.string.fileProvider_authorities), stream.getAuthority());
        File cached = new File(new File(app.getCacheDir(), "images"), name);
        assertTrue(cached.getPath(), cached.isFile());
    }

    private static void assertNear(int expected, int actual) {
        int tolerance = 40;
        boolean near = Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
            && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
            && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance;
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), near);
    }

    /** The app loads over the network on its own threads: waits (up to 10 s) until [text] shows. */
    private static List<String> awaitText(AppSession session, String text) throws Exception {
        for (int i = 0; i < 100 && !session.texts().contains(text); i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
        return session.texts();
    }
}
