package app.activation;

import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper_Factory;

/**
 * Holds a single shared {@link ActivationJsonMapper_Factory} instance.
 */
public abstract class ActivationJsonMapperHolder {
    /**
     * The single instance is shared and holds no per-call state here, so callers never need their
     * own.
     */
    public static final ActivationJsonMapper_Factory factory = new ActivationJsonMapper_Factory();
}
