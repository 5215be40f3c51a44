/*
 * Holds a router, a URI and four strings until a main activity is available. When run is called,
 * it starts a DeepLinkCoroutine with all of them under a scope obtained from that activity.
 */
package app.presentation.tasks;

import android.net.Uri;

import androidx.lifecycle.K_2;
import androidx.lifecycle.y0_2;

import Na.m_2;

import Lb.y_2;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.view.YLMainActivity;

public final class DeepLinkRunnable implements BaseApplication.MainActivityRunnable {
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final String arg4;
    public final Router router;
    public final Uri uri;

    public DeepLinkRunnable(Router router, Uri uri, String arg1, String arg2, String arg3, String arg4) {
        this.router = router;
        this.uri = uri;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run(YLMainActivity mainActivity) {
        m_2.e(mainActivity, "mainActivity");
        // The scope is taken from the activity passed in rather than stored here, so each run call
        // uses the activity it is given.
        K_2 scope = y0_2.l(mainActivity);
        String arg3 = this.arg3;
        String arg4 = this.arg4;
        Router router = this.router;
        Uri uri = this.uri;
        String arg1 = this.arg1;
        String arg2 = this.arg2;
        // The coroutine gets a null continuation. The two nulls and the 3 are passed to y_2.y as
        // they are.
        y_2.y(scope, null, null, new DeepLinkCoroutine(router, mainActivity, uri, arg1, arg2, arg3, arg4, null), 3);
    }
}
