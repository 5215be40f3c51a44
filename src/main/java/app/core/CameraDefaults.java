/*
 * Builds one shared default configuration when the class loads. A size selector using the default
 * aspect and size strategies goes into a builder's option map, along with priority 4, target mode
 * 0, output mode 0 and the default ConfigState. ConfigFactory then turns that map into the
 * DefaultsConfig.
 */
package app.core;

import camera.CameraConfig;
import camera.CaptureOptions;
import camera.ConfigFactory;
import camera.DefaultsConfig;
import camera.StateConfig;

/**
 * Holds a prebuilt default configuration.
 */
public final class CameraDefaults {
    /**
     * The default configuration, built from fixed option values.
     */
    public static final DefaultsConfig DEFAULT_CONFIG;

    static {
        selection.SizeSelector selector = new selection.SizeSelector(selection.AspectStrategy.DEFAULT, selection.SizeStrategy.DEFAULT, null);
        ConfigState state = ConfigState.DEFAULT;
        usecase.UseCaseBuilder options = new usecase.UseCaseBuilder(1);
        options.config.put(CaptureOptions.PRIORITY, 4);
        options.config.put(CameraConfig.TARGET_MODE, 0);
        options.config.put(CameraConfig.SELECTOR, selector);
        options.config.put(DefaultsConfig.OUTPUT_MODE, 0);
        options.config.put(StateConfig.STATE, state);
        // Built once in the static initializer, so every reader of DEFAULT_CONFIG shares this one
        // instance.
        DEFAULT_CONFIG = new DefaultsConfig(ConfigFactory.from(options.config));
    }
}
