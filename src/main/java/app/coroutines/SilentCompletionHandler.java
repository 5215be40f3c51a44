/*
 * JobNode over a JobState whose accepts returns false for every throwable, null included.
 */
package app.coroutines;

public final class SilentCompletionHandler extends JobNode {
    @Override
    public final boolean accepts(Throwable th) {
        return false;
    }

    public SilentCompletionHandler(JobState jobState) {
        super(jobState);
    }
}
