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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the running app the way a person would: taps a text, types into a field, goes back, opens
 * a link, waits, takes screenshots, and reads the texts on screen (the screen's and those of the
 * dialogs showing over it). Follows the activities the app starts. Used by the start command (AppRun) and by the tests.
 */
public final class AppSession {
    private final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Who started each activity (the screen that was on top then), and the screens that are stopped. */
    private final java.util.Map<Activity, Activity> callers = new java.util.IdentityHashMap<>();
    private final java.util.Set<Activity> stopped = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** Activities of other apps that the app started (the share chooser ...), until read. */
    private final List<Intent> outside = new ArrayList<>();
    /** The network callbacks that the device has told of its network. */
    private final java.util.Set<android.net.ConnectivityManager.NetworkCallback> told = new java.util.HashSet<>();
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
        onTop(cls, intent, false);
        settle();
        return current();
    }

    /**
     * Starts an activity over the screen on top, which is paused and then stopped, as on a device;
     * [byApp]: the screen on top started it (and may get its result).
     */
    private void onTop(Class<? extends Activity> cls, Intent intent, boolean byApp) {
        ActivityController<? extends Activity> below = resumed();
        if (below != null) below.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        if (below == null) return;
        below.stop();
        stopped.add(below.get());
        if (byApp) callers.put(c.get(), below.get());
    }

    /** The controller of the screen that is resumed (started, not stopped), or null. */
    private ActivityController<? extends Activity> resumed() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isDestroyed() && !stopped.contains(a)) return stack.get(i);
        }
        return null;
    }

    /**
     * Ends the activities that finished, as a device does: the one on top is paused, the screen
     * below it is started again, its caller gets the result (when it asked for one: a request code
     * of 0 or more), the screen below is resumed, and the finished one is stopped and destroyed.
     */
    private void endFinished() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            Activity a = c.get();
            if (!a.isFinishing() || a.isDestroyed()) continue;
            boolean running = !stopped.remove(a);
            ActivityController<? extends Activity> below = running ? under(c) : null;
            if (running) c.pause();
            if (below != null && stopped.remove(below.get())) below.restart(); else below = null;
            Activity caller = callers.remove(a);
            if (caller != null && !caller.isDestroyed() && requestCode(c.getIntent()) >= 0) {
                shadowOf(caller).receiveResult(c.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (below != null) below.resume();
            if (running) c.stop();
            c.destroy();
        }
    }

    /** The screen under [c] that stays: the newest below it that has not finished. */
    private ActivityController<? extends Activity> under(ActivityController<? extends Activity> c) {
        for (int i = stack.indexOf(c) - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return stack.get(i);
        }
        return null;
    }

    /** The request code that the activity was started with (-1: started without asking for a result). */
    private static int requestCode(Intent intent) {
        Object instrumentation = org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                RuntimeEnvironment.getActivityThread(), "getInstrumentation");
        java.util.Map<Intent.FilterComparison, Object> started = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.shadow.api.Shadow.extract(instrumentation), "intentRequestCodeMap");
        Object target = started.get(new Intent.FilterComparison(intent));
        return target == null ? -1 : org.robolectric.util.ReflectionHelpers.<Integer>getField(target, "requestCode");
    }

    private boolean finishing() {
        for (ActivityController<? extends Activity> c : stack) if (c.get().isFinishing() && !c.get().isDestroyed()) return true;
        return false;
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
            reportNetwork();
            idle(Duration.ofMillis(50));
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
                if (next != null) outside.add(next);
                if (finishing()) {
                    endFinished();
                    quiet = 0;
                } else {
                    quiet++;
                }
                continue;
            }
            quiet = 0;
            onTop(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next, true);
        }
    }

    /**
     * A device tells a network callback of its network as soon as the app registers it (Robolectric
     * only when a test sets the network): the network's capabilities go out again, and the callbacks
     * registered since hear it as available.
     */
    private void reportNetwork() {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        if (told.containsAll(shadowOf(cm).getNetworkCallbacks())) return;
        told.addAll(shadowOf(cm).getNetworkCallbacks());
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), cm.getNetworkCapabilities(cm.getActiveNetwork()));
    }

    /**
     * Runs the work due within [step], each task at its time, as Robolectric's idleFor does. A screen
     * that animates without end (a loading indicator) asks for frame after frame, and Robolectric's
     * vsync moves the clock on with each, so such a screen is never idle: the step ends once its
     * frames have moved the clock a second past the step (longer than a transition runs), and the
     * Compose views are laid out as their next drawn frame would (Compose re-measures changed
     * contents in its draw pass, which nothing runs here).
     */
    private void idle(Duration step) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = android.os.SystemClock.uptimeMillis() + step.toMillis();
        while (android.os.SystemClock.uptimeMillis() <= end + 1000) {
            if (!looper.isIdle()) {
                looper.runOneTask();
                continue;
            }
            long now = android.os.SystemClock.uptimeMillis();
            long next = looper.getNextScheduledTaskTime().toMillis();
            long to = next > now && next <= end ? next : end;
            if (to <= now) return;
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(to - now));
        }
        for (View root : topDown()) layOut(root);
    }

    private static void layOut(View v) {
        if (v instanceof ViewRootForTest && ((ViewRootForTest) v).getHasPendingMeasureOrLayout()) ((ViewRootForTest) v).measureAndLayoutForTest();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) layOut(g.getChildAt(i));
        }
    }

    /**
     * Clicks the view or Compose node that shows the text (or has it as content description),
     * scrolling the screen's list down when the text is further below.
     */
    public void tap(String text) throws ClassNotFoundException {
        Activity a = current();
        View v = null;
        SemanticsNode n = null;
        View[] owner = new View[1];
        for (int scrolls = 0; ; scrolls++) {
            for (View root : topDown()) {
                v = findView(root, text);
                if (v != null) break;
            }
            if (v != null) break;
            // Compose nodes of the dialogs (newest first), then of the screen.
            for (View root : topDown()) {
                n = findNode(root, text, owner);
                if (n != null) break;
            }
            if (n != null) break;
            // Not on screen: scroll the screen's list down, as a finger would, and look again.
            if (scrolls >= 20 || !scrollDown(a.getWindow().getDecorView())) break;
            idle(Duration.ofMillis(400));
        }
        if (v != null) {
            View target = v;
            while (target != null && !target.isClickable() && target.getParent() instanceof View) {
                // A row of a list (ListView, GridView): the touch fires the list's item click.
                if (target.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    settle();
                    return;
                }
                target = (View) target.getParent();
            }
            (target != null && target.isClickable() ? target : v).performClick();
        } else {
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

    /** Scrolls the first list (view or Compose) under [v] that can go further down; false if none. */
    private static boolean scrollDown(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof ViewRootForTest) {
            SemanticsNode list = scrollable(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (list != null) {
                float dy = list.getBoundsInRoot().getHeight() * 0.8f;
                return Boolean.TRUE.equals(list.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, dy));
            }
        } else if (v.canScrollVertically(1)) {
            v.scrollBy(0, (int) (v.getHeight() * 0.8f));
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (scrollDown(g.getChildAt(i))) return true;
        }
        return false;
    }

    private static SemanticsNode scrollable(SemanticsNode n) {
        androidx.compose.ui.semantics.ScrollAxisRange range = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange(), () -> null);
        if (range != null && n.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())
                && range.getValue().invoke() < range.getMaxValue().invoke()) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode f = scrollable(c);
            if (f != null) return f;
        }
        return null;
    }

    /** A finger down and up at the centre of [bounds] (in the compose root's pixels). */
    private void touch(View root, androidx.compose.ui.geometry.Rect bounds) {
        float x = (bounds.getLeft() + bounds.getRight()) / 2f;
        float y = (bounds.getTop() + bounds.getBottom()) / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        idle(Duration.ofMillis(50));
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * A finger drag over the middle of the screen, half its height: "up" moves the contents up
     * (shows what lies below), "down" the other way. "left" and "right" drag sideways, half its
     * width, through the middle of the first list on screen that can scroll that way ("left" shows
     * what lies to the right).
     */
    public void swipe(String direction) throws ClassNotFoundException {
        View root = current().getWindow().getDecorView();
        boolean sideways = "left".equals(direction) || "right".equals(direction);
        boolean back = "down".equals(direction) || "right".equals(direction);
        float[] area = {0, 0, root.getWidth(), root.getHeight()};
        if (sideways && !sidewaysList(root, "left".equals(direction) ? 1 : -1, area)) {
            throw new IllegalStateException("no list on screen scrolls " + direction);
        }
        float x = (area[0] + area[2]) / 2f, y = (area[1] + area[3]) / 2f;
        float reach = (sideways ? area[2] - area[0] : area[3] - area[1]) / 4f * (back ? -1 : 1);
        float fromX = sideways ? x + reach : x, toX = sideways ? x - reach : x;
        float from = sideways ? y : y + reach, to = sideways ? y : y - reach;
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, fromX, from, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            android.view.MotionEvent move = android.view.MotionEvent.obtain(t, t + i * 20L, android.view.MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / steps, from + (to - from) * i / steps, 0);
            root.dispatchTouchEvent(move);
            move.recycle();
            idle(Duration.ofMillis(20));
        }
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + steps * 20L + 500L, android.view.MotionEvent.ACTION_UP, toX, to, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        settle();
    }

    /**
     * Finds the first list (view or Compose) under [v] that can scroll sideways in [direction]
     * (1: further right, -1: back left) and puts its bounds in the window into [area]; false if none.
     */
    private static boolean sidewaysList(View v, int direction, float[] area) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof ViewRootForTest) {
            SemanticsNode list = sideways(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), direction);
            if (list != null) {
                androidx.compose.ui.geometry.Rect b = list.getBoundsInWindow();
                area[0] = b.getLeft(); area[1] = b.getTop(); area[2] = b.getRight(); area[3] = b.getBottom();
                return true;
            }
        } else if (v.canScrollHorizontally(direction)) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            area[0] = at[0]; area[1] = at[1]; area[2] = at[0] + v.getWidth(); area[3] = at[1] + v.getHeight();
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (sidewaysList(g.getChildAt(i), direction, area)) return true;
        }
        return false;
    }

    private static SemanticsNode sideways(SemanticsNode n, int direction) {
        androidx.compose.ui.semantics.ScrollAxisRange range = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange(), () -> null);
        if (range != null && (direction > 0 ? range.getValue().invoke() < range.getMaxValue().invoke() : range.getValue().invoke() > 0f)) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode f = sideways(c, direction);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Types into the focused text field, or the first one on screen; on a Compose screen into the
     * focused field, else the first empty one.
     */
    public void type(String text) throws ClassNotFoundException {
        Activity a = current();
        View focused = a.getCurrentFocus();
        EditText field = focused instanceof EditText ? (EditText) focused : firstEditText(a.getWindow().getDecorView());
        if (field == null) {
            List<SemanticsNode> fields = new ArrayList<>();
            for (View root : topDown()) composeTextFields(root, fields);
            SemanticsNode target = fields.stream().filter(f -> f.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> false))
                .findFirst().orElse(fields.stream().filter(f -> String.valueOf(f.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null)).isEmpty())
                .findFirst().orElse(fields.isEmpty() ? null : fields.get(0)));
            if (target == null) throw new IllegalStateException("no text field on screen");
            target.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new androidx.compose.ui.text.AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
            settle();
            return;
        }
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Sends the focused text field's IME action (the keyboard's action key: search, done, go ...). */
    public void ime() throws ClassNotFoundException {
        Activity a = current();
        View focused = a.getCurrentFocus();
        EditText field = focused instanceof EditText ? (EditText) focused : firstEditText(a.getWindow().getDecorView());
        if (field == null) throw new IllegalStateException("no text field on screen");
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Presses the device's home key: the screen on top is paused and stopped, the app is in the background. */
    public void home() throws ClassNotFoundException {
        ActivityController<? extends Activity> top = resumed();
        if (top != null) {
            top.pause().stop();
            stopped.add(top.get());
        }
        settle();
    }

    /** Opens the posted notification whose title or text is [text], as a tap on it would. */
    public void openNotification(String text) throws Exception {
        android.app.NotificationManager nm = app.getSystemService(android.app.NotificationManager.class);
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                    || text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) {
                n.contentIntent.send();
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no notification shows \"" + text + "\"");
    }

    /** The activities of other apps that the app started since the last call. */
    public List<Intent> startedOutside() {
        List<Intent> started = new ArrayList<>(outside);
        outside.clear();
        return started;
    }

    /** The texts (title: text) of the notifications posted. */
    public List<String> notifications() {
        List<String> texts = new ArrayList<>();
        android.app.NotificationManager nm = app.getSystemService(android.app.NotificationManager.class);
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            texts.add(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        return texts;
    }

    private static void composeTextFields(View v, List<SemanticsNode> fields) {
        if (v instanceof ViewRootForTest) collectSetText(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), fields);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) composeTextFields(((ViewGroup) v).getChildAt(i), fields);
        }
    }

    private static void collectSetText(SemanticsNode n, List<SemanticsNode> fields) {
        if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) fields.add(n);
        for (SemanticsNode c : n.getChildren()) collectSetText(c, fields);
    }

    /**
     * Presses the device's back key: KEYCODE_BACK down and up into the current activity's window, as
     * its view root hands them on: the focused view's key listeners first, then the activity, whose
     * key-up runs onBackPressed and its dispatcher. (Dialogs showing over the screen are left
     * open, as the driver's taps reach the screen under them.)
     */
    public void back() throws ClassNotFoundException {
        View window = current().getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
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

    /**
     * Clicks the link [href] of the web page on screen, as the web engine hands a click on a link to
     * the web view's client (shouldOverrideUrlLoading, its address resolved against the page's); the
     * view loads it when the client lets it.
     */
    public void link(String href) throws ClassNotFoundException {
        android.webkit.WebView view = null;
        for (View root : topDown()) if (view == null) view = webView(root);
        if (view == null) throw new IllegalStateException("no web page on screen");
        Uri url = Uri.parse(view.getUrl() != null && Uri.parse(href).isRelative() ? java.net.URI.create(view.getUrl()).resolve(href).toString() : href);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(view, new android.webkit.WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        })) view.loadUrl(url.toString());
        settle();
    }

    private static android.webkit.WebView webView(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView f = webView(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    public void waitFor(long millis) throws ClassNotFoundException {
        idle(Duration.ofMillis(millis));
        settle();
    }

    public File screenshot() throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Dialogs on top of the screen, centred, as their windows are.
        for (View d : dialogRoots()) {
            // A dialog that dims what lies behind it (FLAG_DIM_BEHIND) does so by its dim amount, as the device's compositor does.
            if (d.getLayoutParams() instanceof android.view.WindowManager.LayoutParams lp && (lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(android.graphics.Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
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
        for (View d : dialogRoots()) collect(d, texts);
        return texts;
    }

    /** The windows of the dialogs showing now, oldest first. */
    private static List<View> dialogRoots() {
        List<View> roots = new ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    /** The dialog windows from the newest down, then the screen. */
    private List<View> topDown() {
        List<View> roots = dialogRoots();
        java.util.Collections.reverse(roots);
        roots.add(current().getWindow().getDecorView());
        return roots;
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
