/*
 * Stand-in for a login build of the app (driver code).
 */
package li.yapp.sdk.run;

import android.app.Application;

import li.yapp.sdk.R;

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
        BuildStrings.set(app, R.string.y4b_auth_enabled, "1");
    }
}
