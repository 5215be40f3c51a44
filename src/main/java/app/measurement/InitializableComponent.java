package app.measurement;

/**
 * A component that must be initialized before use.
 */
public abstract class InitializableComponent extends ComponentBase {

    /** True if the component has been initialized. */
    public boolean initialized;

    /**
     * Constructor.
     *
     * @param app The app context.
     */
    public InitializableComponent(AppContext app) {
        super(app);
        // Each constructed component is counted on the context; initCount rises only once
        // initialize has run.
        app.componentCount++;
    }

    /** Initialize the component. */
    public final void initialize() {
        // Initializing twice throws, and initialized is set only after onInitialize returns, so a
        // throwing onInitialize leaves it unset.
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        app.initCount++;
        initialized = true;
    }

    /** Ensure the component has been initialized. */
    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Called to initialize the component. Subclasses must implement this to initialize the
     * component.
     */
    public abstract boolean onInitialize();
}
