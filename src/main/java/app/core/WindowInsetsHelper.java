package app.core;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

/**
 * Window-insets listener bodies that hide or show a window's status bar (Android R and above):
 * each asks the window's insets controller to hide or show the status bars, then lets the decor
 * view apply the insets as it would without a listener.
 */
@RequiresApi(30)
public final class WindowInsetsHelper {

    private final Window window;

    private final View decorView;

    public WindowInsetsHelper(Window window, View decorView) {
        this.window = window;
        this.decorView = decorView;
    }

    public WindowInsets applyHiddenStatusBar(View view, WindowInsets insets) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.statusBars());
        }
        return decorView.onApplyWindowInsets(insets);
    }

    public WindowInsets applyShownStatusBar(View view, WindowInsets insets) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.show(WindowInsets.Type.statusBars());
        }
        return decorView.onApplyWindowInsets(insets);
    }
}
