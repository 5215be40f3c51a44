package li.yapp.sdk.routing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.RunningApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A link the app is opened with goes through the deep-link allow list of the activation data
 * (job J06): the app's own pages and listed addresses open, any other address is refused with the
 * app's message and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class DeepLinkAllowListTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    @Rule
    public final AppRule run = new AppRule();

    private File allowListData() throws Exception {
        // Copying into the per-test temporary folder keeps the rewrite below away from the shared
        // example data.
        File data = RunningApp.copyOf(new File("data/example"), temp.newFolder("allow-list"));
        // The activation feed is replaced whole: no introduction items, the review dialog closed
        // and no app links, so only the allow list (enabled as 1, with one entry) shapes what a
        // link may open.
        Files.write(new File(data, "api/activation.json").toPath(), (
                "{\"introduction\": {\"items\": [], \"permissions\": []},"
                + " \"reviewDialog\": {\"mode\": \"closed\", \"trigger\": []},"
                + " \"deeplinkAllowList\": {\"enabled\": 1, \"list\": [\"https://allowed.example/\"]},"
                + " \"appLinks\": []}").getBytes(StandardCharsets.UTF_8));
        return data;
    }

    /** Opens the app with the link, as another app would, through its launcher. */
    private void openWith(String link) throws Exception {
        // Naming the splash activity sends the link in through the same screen a launch starts,
        // instead of resolving it by intent filters.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClassName(run.application(), "li.yapp.sdk.YLSplashActivity");
        run.session().start(intent);
    }

    private static String fullScreen(String url) {
        return "native:/action/full_screen?url=" + Uri.encode(url);
    }

    @Test
    public void aPageOfTheAppOpensItsScreen() throws Exception {
        run.data(allowListData());
        openWith(fullScreen(run.server().baseUrl() + "/api/tab/legal/1"));
        assertTrue(run.session().current() instanceof YLMainActivity);
        List<String> texts = run.session().texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Privacy policy", "(c) Example Inc.")));
    }

    @Test
    public void aListedAddressPassesAndAnUnlistedOneIsRefused() throws Exception {
        run.data(allowListData());
        // The refusal text comes from the app's resources, so the check follows any change to its
        // wording.
        String refused = run.application().getString(R.string.exception_disallow_deep_link);

        openWith(fullScreen("https://allowed.example/page"));
        assertFalse(run.session().texts().toString(), run.session().texts().contains(refused));

        // Opened in the same session, over the screen the allowed link left.
        openWith(fullScreen("https://blocked.example/page"));
        List<String> texts = run.session().texts();
        assertTrue(texts.toString(), texts.contains(refused));
        assertFalse(texts.toString(), texts.contains("Privacy policy"));
    }
}
