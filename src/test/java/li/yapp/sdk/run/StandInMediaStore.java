/*
 * Stand-in for the device's shared media storage for a run (driver code).
 */
package li.yapp.sdk.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;

/**
 * Robolectric's MediaStore keeps the rows the app
 * inserts but has no storage behind them; here the bytes the app writes to an image row go to a
 * file of the output folder (media/image-ID.jpg), so that a saved picture can be looked at.
 */
final class StandInMediaStore {
    /** Rows the run can hold. */
    private static final int ROWS = 100;

    private StandInMediaStore() {
    }

    static void install(Application app, File out) {
        File folder = new File(out, "media");
        for (int id = 1; id <= ROWS; id++) {
            Uri row = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
            File file = new File(folder, "image-" + id + ".jpg");
            shadowOf(app.getContentResolver()).registerOutputStreamSupplier(row, () -> {
                folder.mkdirs();
                try {
                    System.out.println("[app] media row " + row + " saved in " + file);
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
