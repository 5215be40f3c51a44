/*
 * Stand-in for the string resources of another build of the app (a Robolectric shadow of Resources).
 */
package li.yapp.sdk.run;

import android.app.Application;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The string resources that another build of the app has (a Robolectric shadow of Resources, on in
 * robolectric.properties): LoginBuild and BeaconSdkBuild set their build's values, and the app reads
 * them through its own Resources, from any of its contexts; other strings, and an app started later in
 * the same JVM, read the resource table as it is.
 */
@Implements(Resources.class)
public class BuildStrings extends ShadowResources {
    private static Application build;
    private static final Map<Integer, String> values = new HashMap<>();

    @RealObject
    private Resources resources;

    /** The running app's string [id] reads [value] from now on. */
    static void set(Application app, int id, String value) {
        if (build != app) values.clear();
        build = app;
        values.put(id, value);
    }

    @Implementation
    protected CharSequence getText(int id) {
        String value = build == RuntimeEnvironment.getApplication() ? values.get(id) : null;
        return value != null ? value : reflector(ResourcesReflector.class, resources).getText(id);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        CharSequence getText(int id);
    }
}
