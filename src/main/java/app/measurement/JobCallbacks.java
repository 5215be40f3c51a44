/*
 * Declares callbacks for handling an intent and for starting or stopping a job.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks
{
	void handleIntent(Intent intent);
	
	void onStartJob(JobParameters jobParameters);
	
	boolean onStopJob(int i);
}
