/*
 * Stand-in for a login build of the app (driver code).
 */
package li.yapp.sdk.run;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import li.yapp.sdk.R;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app as such a build (start command setting -Dapp.login=true): this build's resource
 * y4b_auth_enabled is "0", which keeps the login module off; here the app reads "1", so the splash
 * opens the login screen until a member signs in (the login module's stand-in, its accounts in the
 * data folder's firebase/accounts/).
 */
public final class LoginBuild {
    private LoginBuild() {
    }

    public static void install(Application app) {
        Context base = app.getBaseContext();
        Resources real = base.getResources();
        @SuppressWarnings("deprecation")
        Resources login = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.y4b_auth_enabled ? "1" : super.getString(id);
            }
        };
        ReflectionHelpers.setField(base, "mResources", login);
    }
}
