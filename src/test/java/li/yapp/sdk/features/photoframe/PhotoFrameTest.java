package li.yapp.sdk.features.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import li.yapp.sdk.R;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.StandInCamera;
import li.yapp.sdk.view.activity.YLPhotoFrameActivity;
import li.yapp.stub.camera.CameraFrameStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The photo frame from the app's start: the More item "Photo frame" opens the photo frame screen
 * with the served frames (api/tab/photoframe/1); the device has one back camera (the camera stand-in,
 * whose picture is the run's camera frame, data/example/camera/frame.png). When the preview's
 * surface is there (the test hands the TextureView its SurfaceTexture, as a device's renderer does),
 * the screen opens the camera through camera2 and starts the preview; with the blue frame chosen,
 * "Take picture" captures a still into the screen's image reader, which puts the photo under the
 * frame; "Save and share" writes the framed photo to the device's Pictures (a MediaStore row and its
 * bytes) and shares it from the app's cache with the frame's message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class PhotoFrameTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void thePictureTakenWithTheShutterIsSavedWithTheChosenFrameAndShared() throws Exception {
        Application app = run.application();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The device's camera: a back camera whose stills and preview have the camera frame's size.
        StandInCamera.install(app);
        Bitmap seen = CameraFrameStandIn.takeFrame(app);

        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Photo frame");
        List<String> screen = run.awaitText("Blue border");
        assertTrue(String.join("|", screen), screen.contains("Red border"));
        Activity activity = session.current();
        assertEquals(YLPhotoFrameActivity.class, activity.getClass());
        assertTrue(run.server().requests().toString(), run.server().requests().stream().anyMatch(r -> r.contains("api/tab/photoframe/1")));

        // Choose the second frame.
        RecyclerView frames = activity.findViewById(R.id.frame_list);
        frames.getChildAt(1).performClick();
        session.waitFor(600);

        // The preview's surface becomes available (Robolectric's TextureView makes none): the screen
        // opens the camera and starts its preview session on the camera's thread.
        assertTrue(StandInCamera.showPreviews(activity));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
        assertTrue(String.join("|", session.texts()), !session.texts().contains("Save and share"));

        // The shutter: the still arrives in the screen's image reader and is laid under the frame.
        session.tap("Take picture");
        run.awaitText("Save and share");
        assertTrue(String.join("|", session.texts()), session.texts().contains("Save and share"));

        // Waits for the chosen frame's image over the photo.
        ImageView frame = activity.findViewById(R.id.frame_image);
        for (int i = 0; i < 100 && frame.getDrawable() == null; i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
        assertEquals(View.VISIBLE, frame.getVisibility());

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        Map<Uri, ByteArrayOutputStream> written = new HashMap<>();
        for (int id = 1; id <= 20; id++) {
            Uri row = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
            resolver.registerOutputStreamSupplier(row, () -> written.computeIfAbsent(row, u -> new ByteArrayOutputStream()));
        }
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
        // The blue frame's border at the picture's left edge.
        assertNear(Color.rgb(30, 136, 229), saved.getPixel(4, saved.getHeight() / 2));
        // The picture is a square with the whole frame, its bottom edge too, which the preview's
        // overlay below the square leaves in view.
        assertEquals(saved.getWidth(), saved.getHeight());
        assertNear(Color.rgb(30, 136, 229), saved.getPixel(saved.getWidth() / 2, saved.getHeight() - 4));
        int[] picture = new int[2];
        int[] overlay = new int[2];
        activity.findViewById(R.id.picture_preview).getLocationInWindow(picture);
        activity.findViewById(R.id.overlay_image).getLocationInWindow(overlay);
        assertEquals(picture[1] + saved.getHeight(), overlay[1]);
        // In the frame's open middle lies the camera's picture: the photo fills the preview's width
        // from its top, so each point there is as dark or light as the camera frame's point below it.
        float scale = saved.getWidth() / (float) seen.getWidth();
        int same = 0;
        int points = 0;
        for (int y = saved.getHeight() / 5; y < saved.getHeight() * 4 / 5; y += 7) {
            for (int x = saved.getWidth() / 5; x < saved.getWidth() * 4 / 5; x += 7) {
                boolean dark = brightness(saved.getPixel(x, y)) < 128;
                boolean seenDark = brightness(seen.getPixel((int) (x / scale), (int) (y / scale))) < 128;
                if (dark == seenDark) same++;
                points++;
            }
        }
        assertTrue(same + " of " + points, same >= points * 9 / 10);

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

    /**
     * On a short screen the fragment narrows the camera preview by 32dp and sizes the overlay below
     * to that width: the picture follows the preview's width, so the whole square (the frame's bottom
     * edge too) stays in view above the overlay.
     */
    @Test
    @Config(qualifiers = "w360dp-h592dp-xhdpi")
    public void onAShortScreenTheOverlayLeavesTheWholePictureInView() throws Exception {
        shadowOf(run.application()).grantPermissions(Manifest.permission.CAMERA);
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Photo frame");
        run.awaitText("Blue border");
        Activity activity = session.current();
        View picture = activity.findViewById(R.id.picture_preview);
        int[] top = new int[2];
        int[] overlay = new int[2];
        picture.getLocationInWindow(top);
        activity.findViewById(R.id.overlay_image).getLocationInWindow(overlay);
        assertEquals(picture.getWidth(), picture.getHeight());
        assertEquals(top[1] + picture.getHeight(), overlay[1]);
        // In camera mode the square lies over the camera's preview: it draws nothing of its own there.
        assertNull(picture.getBackground());
    }

    private static int brightness(int color) {
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
    }

    private static void assertNear(int expected, int actual) {
        int tolerance = 40;
        boolean near = Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
            && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
            && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance;
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), near);
    }
}
