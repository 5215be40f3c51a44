/*
 * Routes uncaught thread exceptions to the owning composer's tracker as error-level log entries.
 */
package analytics;

public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final ComposerImpl owner;

    public ExceptionHandler(ComposerImpl c) {
    	owner = c;
    }
    
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        TaggedHolder container = owner.tracker;
        // With no tracker yet, this handler drops the exception without logging it.
        if (container != null) {
            container.logErrorWithCause("Job execution failed", e);
        }
    }
}
