/*
 * Blocks use of a subclass until initialize has run: the hook runs first and then the flag is set,
 * so checkInitialized throws until then.
 */
package analytics;

public abstract class InitializableBase extends TaggedHolder {
	
    public boolean initialized;
    
    public InitializableBase(ComposerImpl c) {
    	super(c);
    }
	
	public abstract void onInitialize();
	
	public final void checkInitialized() {
		 if (!initialized) {
	            throw new IllegalStateException("Not initialized");
	        }
	}
	
	public final void initialize() {
		// If onInitialize throws, initialized stays false.
		onInitialize();
		initialized = true;
	}
}
