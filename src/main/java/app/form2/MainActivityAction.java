/*
 * Work run against the YLMainActivity, chosen by the kind code. Kind 0 launches an
 * ExitScreenRedirect coroutine with the Form2Fragment, the activity and a Form2ViewModel.Screen,
 * in the scope y0_2.l returns for the activity. Any other kind builds a YLRedirectConfig for the
 * activity, adds a fake entry from two strings and redirects.
 */
package app.form2;

import Lb.y_2;

import androidx.lifecycle.y0_2;

import Na.Intrinsics;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;

public final class MainActivityAction implements BaseApplication.MainActivityRunnable {
    public final int kind;
    /**
     * A Form2Fragment for kind 0, and the first fakeEntry string otherwise.
     */
    public final Object first;
    /**
     * A Form2ViewModel.Screen for kind 0, and the second fakeEntry string otherwise.
     */
    public final Object second;

    public MainActivityAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // li.yapp.sdk.BaseApplication.MainActivityRunnable
    public final void run(YLMainActivity mainActivity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "it");
                // The null arguments and the trailing 3 are passed to y_2.y unchanged, and only
                // the redirect block is supplied.
                y_2.y(y0_2.l(mainActivity), null, null, new ExitScreenRedirect((Form2Fragment) this.first, mainActivity, (Form2ViewModel.Screen) this.second, null), 3);
                break;
            default:
                YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
                Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
                // The fake entry is added to the config before redirect is called on the same
                // activity.
                YLRedirectConfig.Companion.from(mainActivity).fakeEntry((String) this.first, (String) this.second).redirect(mainActivity);
                break;
        }
    }
}
