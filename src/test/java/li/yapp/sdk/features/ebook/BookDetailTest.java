/*
 * Drives the app from launch through More and Books to the shelf and a book's detail, reading the
 * texts on screen after each step. The second test serves a detail feed with an empty entry list
 * and checks that no Read button shows and the progress spinner is gone. find searches the
 * fragment tree depth first for the detail fragment.
 */
package li.yapp.sdk.features.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.RunningApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The book shelf and detail from the app's start: the More item opens the served shelf, a book tapped on it shows its served detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class BookDetailTest {
    /**
     * Supplies launch, the data to serve and the awaitText waits used between taps.
     */
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void tappedBookShowsItsDetail() throws Exception {
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Books");
        // awaitText returns all texts on screen once the awaited one shows, so the shelf's other
        // book is checked in the same list.
        List<String> shelf = run.awaitText("Garden Handbook");
        assertTrue(shelf.toString(), shelf.contains("River Stories"));
        session.screenshot();
        session.tap("Garden Handbook");
        List<String> detail = run.awaitText("Garden Handbook: Spring");
        session.waitFor(500);
        session.screenshot();
        // The first book of the series: its title, summary, authors, category and both buttons.
        assertTrue(detail.toString(), detail.contains("Garden Handbook: Spring"));
        assertTrue(detail.toString(), detail.contains("Sowing, planting and the first weeding of the year."));
        assertTrue(detail.toString(), detail.contains("Ana Field, Ben Moss"));
        assertTrue(detail.toString(), detail.contains("Gardening"));
        assertTrue(detail.toString(), detail.contains("Read"));
        assertTrue(detail.toString(), detail.contains("Buy"));
    }

    /** A series whose detail feed holds no books opens an empty detail. */
    @Test
    public void detailWithoutBooksOpensEmpty() throws Exception {
        // The copy goes under target/test-data, leaving the shared example data unchanged for
        // other tests.
        File data = RunningApp.copyOf(new File("data/example"), new File("target/test-data/empty-book"));
        // A feed whose entry array is empty: the series exists but has no book to show.
        Files.writeString(data.toPath().resolve("api/tab/book/shelf1/b1.json"), "{\"feed\": {\"id\": \"b1\", \"title\": \"Garden Handbook\", \"entry\": []}}");
        AppSession session = run.data(data).launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Books");
        run.awaitText("Garden Handbook");
        session.tap("Garden Handbook");
        // An empty detail has no text to await, so a fixed second lets loading finish before the
        // screen is read.
        session.waitFor(1000);
        List<String> detail = session.texts();
        assertFalse(detail.toString(), detail.contains("Read"));
        // the loading spinner is gone
        YLBookDetailFragment fragment = find(((FragmentActivity) session.current()).getSupportFragmentManager());
        // The progress view must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.progress).getVisibility());
    }

    /**
     * Depth first, each fragment and then its child fragments: returns the first
     * YLBookDetailFragment met, or null when there is none at any depth.
     */
    private static YLBookDetailFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof YLBookDetailFragment) return (YLBookDetailFragment) f;
            YLBookDetailFragment child = find(f.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }
}
