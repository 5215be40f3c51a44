/*
 * Prepares a ConfigBuilder for one of two use-case shapes and turns it into a config. The
 * two-argument constructor in mode 2 tags the builder as stream sharing with target class
 * SharedStream. Kind 1 of the one-argument constructor, and every other mode of the two-argument
 * constructor, tag it as image capture with StillCapture. In each tagged case a target class
 * already set to another class is rejected, and a missing target name is filled in. buildConfig
 * then wraps ConfigFactory.from(config) in StillCaptureConfig for mode 1 and in SharingConfig for
 * any other mode.
 */
package camera.control;

import core.ConfigProvider;
import core.StillCapture;

import app.wrapper.ViewModelHolder;

import impl.CaptureKind;
import impl.ConfigBuilder;
import impl.ConfigFactory;
import impl.ConfigSource;
import impl.OptionSet;
import impl.OptionsReader;
import impl.StillCaptureConfig;
import impl.StreamConfig;

import options.TargetOptions;

import sharing.SharedStream;
import sharing.SharingConfig;

import java.util.UUID;

public final class UseCaseConfigBuilder implements ConfigProvider, ConfigSource {
    /**
     * Selects how getOptions and buildConfig behave; the constructors set it to the kind or mode
     * they were given.
     */
    public int mode;
    public final ConfigBuilder config;

    public UseCaseConfigBuilder(int kind) {
        this.mode = kind;
        switch (kind) {
            case 1:
                // same set-up as the two-argument constructor with kind 1
                ConfigBuilder configBuilder = ConfigBuilder.create();
                this.config = configBuilder;
                Class clazz = null;
                // An IllegalArgumentException from retrieve is treated as the option being absent.
                try {
                    clazz = (Class) configBuilder.retrieve(TargetOptions.TARGET_CLASS);
                } catch (IllegalArgumentException unused) {
                }
                // A target class of null or StillCapture passes; any other class, for example
                // SharedStream, throws.
                if (clazz != null && !clazz.equals(StillCapture.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + clazz);
                }
                configBuilder.insert(StreamConfig.CAPTURE_TYPE, CaptureKind.IMAGE_CAPTURE);
                configBuilder.insert(TargetOptions.TARGET_CLASS, StillCapture.class);
                Object targetName = null;
                try {
                    targetName = configBuilder.retrieve(TargetOptions.TARGET_NAME);
                } catch (IllegalArgumentException unused2) {
                }
                if (targetName == null) {
                    // The generated name is the canonical class name, a dash and a random UUID, so
                    // two builders without a name get different names.
                    String canonicalName = StillCapture.class.getCanonicalName() + "-" + UUID.randomUUID();
                    configBuilder.insert(TargetOptions.TARGET_NAME, canonicalName);
                }
                return;
            // Every kind other than 1, including the 0 used by create, gets a fresh builder with
            // no tagging or checks.
            default:
                this.config = ConfigBuilder.create();
                return;
        }
    }

    public UseCaseConfigBuilder(ConfigBuilder configBuilder, int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                this.config = configBuilder;
                Class clazz = null;
                try {
                    clazz = (Class) configBuilder.retrieve(TargetOptions.TARGET_CLASS);
                } catch (IllegalArgumentException unused) {
                }
                // Mirror of the still-capture check, but only SharedStream or an unset class is
                // accepted.
                if (clazz != null && !clazz.equals(SharedStream.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + clazz);
                }
                configBuilder.insert(StreamConfig.CAPTURE_TYPE, CaptureKind.STREAM_SHARING);
                configBuilder.insert(TargetOptions.TARGET_CLASS, SharedStream.class);
                Object targetName = null;
                try {
                    targetName = configBuilder.retrieve(TargetOptions.TARGET_NAME);
                } catch (IllegalArgumentException unused2) {
                }
                if (targetName == null) {
                    String string = SharedStream.class.getCanonicalName() + "-" + UUID.randomUUID();
                    configBuilder.insert(TargetOptions.TARGET_NAME, string);
                }
                return;
            default:
                // The given builder is tagged for still capture and is changed in place.
                this.config = configBuilder;
                Class clazz2 = null;
                try {
                    clazz2 = (Class) configBuilder.retrieve(TargetOptions.TARGET_CLASS);
                } catch (IllegalArgumentException unused3) {
                }
                if (clazz2 != null && !clazz2.equals(StillCapture.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + clazz2);
                }
                configBuilder.insert(StreamConfig.CAPTURE_TYPE, CaptureKind.IMAGE_CAPTURE);
                configBuilder.insert(TargetOptions.TARGET_CLASS, StillCapture.class);
                Object targetName2 = null;
                try {
                    targetName2 = configBuilder.retrieve(TargetOptions.TARGET_NAME);
                } catch (IllegalArgumentException unused4) {
                }
                if (targetName2 == null) {
                    String canonicalName = StillCapture.class.getCanonicalName() + "-" + UUID.randomUUID();
                    configBuilder.insert(TargetOptions.TARGET_NAME, canonicalName);
                }
                return;
        }
    }

    public static UseCaseConfigBuilder create(OptionsReader optionsReader) {
        // Starts from an untagged builder in mode 0, and each option of the reader is forwarded
        // through an OptionForwarder.
        UseCaseConfigBuilder useCaseConfigBuilderCapture = new UseCaseConfigBuilder(0);
        optionsReader.forEachOption(new OptionForwarder(0, useCaseConfigBuilderCapture, optionsReader));
        return useCaseConfigBuilderCapture;
    }

    public ViewModelHolder createAdapter() {
        return new ViewModelHolder(ConfigFactory.from(this.config), 1);
    }

    @Override
    public final OptionSet getOptions() {
        switch (this.mode) {
            case 0:
                // In mode 0, throw null raises a NullPointerException.
                throw null;
            case 1:
                return this.config;
            default:
                return this.config;
        }
    }

    @Override
    public StreamConfig buildConfig() {
        // Mode 1 builds a still-capture config; every other mode, including 0 and 2, builds a
        // sharing config.
        switch (this.mode) {
            case 1:
                return new StillCaptureConfig(ConfigFactory.from(this.config));
            default:
                return new SharingConfig(ConfigFactory.from(this.config));
        }
    }
}
