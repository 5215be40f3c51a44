package li.yapp.sdk.run;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the running app the way a person would: taps a text, types into a field, goes back, opens
 * a link, waits, takes screenshots, and reads the texts on screen. Follows the activities the app
 * starts. Used by the start command (AppRun) and by the tests.
 */
public final class AppSession {
    private final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File out;
    private int shots;

    public AppSession(Application app, File out) {
        this.app = app;
        this.out = out;
    }

    /** Starts the manifest's launcher activity, as the home screen would. */
    public Activity launch() throws ClassNotFoundException {
        // A launched app runs in its default process, named after its package as on a device (the
        // host names none); WorkManager runs the app's background work there only.
        if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
        org.robolectric.shadows.ShadowApplication.setProcessName(app.getApplicationInfo().processName);
        // The device is online: its network reaches the internet (validated), which the app's
        // network-bound work waits for.
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        return start(launch);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        settle();
        return current();
    }

    /** The activity started last, even when it has finished already. */
    public Activity newest() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs queued work and a few frames, then starts whatever activity the app asked for. The app's
     * network calls run on real threads against the stand-in server, so the session returns only
     * after a quiet spell of real time (about 0.3 s) in which the app started nothing new.
     */
    public void settle() throws ClassNotFoundException {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            Intent next = null;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                Intent i = shadowOf(c.get()).getNextStartedActivity();
                if (i != null) next = i;
            }
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                quiet++;
                continue;
            }
            quiet = 0;
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            stack.add(c);
        }
    }

    /** Clicks the view or Compose node that shows the text (or has it as content description). */
    public void tap(String text) throws ClassNotFoundException {
        Activity a = current();
        View v = findView(a.getWindow().getDecorView(), text);
        if (v != null) {
            View target = v;
            while (target != null && !target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            (target != null && target.isClickable() ? target : v).performClick();
        } else {
            View[] owner = new View[1];
            SemanticsNode n = findNode(a.getWindow().getDecorView(), text, owner);
            if (n == null) throw new IllegalArgumentException("nothing shows \"" + text + "\"");
            SemanticsNode clickable = n;
            while (clickable != null && !clickable.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) clickable = clickable.getParent();
            if (clickable != null) {
                clickable.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            } else {
                // A node whose semantics were replaced (clearAndSetSemantics) keeps its click in the
                // pointer input only: touch the middle of its bounds, as a finger would.
                touch(owner[0], n.getBoundsInRoot());
            }
        }
        settle();
    }

    /** A finger down and up at the centre of [bounds] (in the compose root's pixels). */
    private static void touch(View root, androidx.compose.ui.geometry.Rect bounds) {
        float x = (bounds.getLeft() + bounds.getRight()) / 2f;
        float y = (bounds.getTop() + bounds.getBottom()) / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Types into the focused text field, or the first one on screen. */
    public void type(String text) throws ClassNotFoundException {
        Activity a = current();
        View focused = a.getCurrentFocus();
        EditText field = focused instanceof EditText ? (EditText) focused : firstEditText(a.getWindow().getDecorView());
        if (field == null) throw new IllegalStateException("no text field on screen");
        field.requestFocus();
        field.setText(text);
        settle();
    }

    public void back() throws ClassNotFoundException {
        Activity a = current();
        if (a instanceof androidx.activity.ComponentActivity) {
            ((androidx.activity.ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
        } else {
            a.onBackPressed();
        }
        settle();
    }

    /** Opens a link as another app would: an ACTION_VIEW intent for the app's package. */
    public void open(String url) throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.getPackageName());
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new IllegalStateException("no activity of the app opens " + url);
        intent.setClassName(app, info.activityInfo.name);
        start(intent);
    }

    public void waitFor(long millis) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    public File screenshot() throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.mkdirs();
        File file = new File(out, "screen-" + (++shots) + ".png");
        try (FileOutputStream s = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        return file;
    }

    /** The texts on screen, top to bottom as laid out in the view tree. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof ViewRootForTest) {
            walk(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    private static void walk(SemanticsNode n, List<String> texts) {
        List<AnnotatedString> t = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (t != null) for (AnnotatedString s : t) if (s.length() > 0) texts.add(s.getText());
        for (SemanticsNode c : n.getChildren()) walk(c, texts);
    }

    private static View findView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v.getContentDescription() != null && text.contentEquals(v.getContentDescription())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findView(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static SemanticsNode findNode(View v, String text, View[] owner) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewRootForTest) {
            SemanticsNode f = findNode(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (f != null) {
                owner[0] = v;
                return f;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                SemanticsNode f = findNode(g.getChildAt(i), text, owner);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static SemanticsNode findNode(SemanticsNode n, String text) {
        List<String> t = new ArrayList<>();
        List<AnnotatedString> s = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (s != null) for (AnnotatedString a : s) t.add(a.getText());
        List<String> d = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (d != null) t.addAll(d);
        if (t.contains(text)) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode f = findNode(c, text);
            if (f != null) return f;
        }
        return null;
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText && v.getVisibility() == View.VISIBLE) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText f = firstEditText(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
