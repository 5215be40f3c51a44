package io.tangerine.beaconreceiver.android.sdk.application;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The periodic job that uploads the logs the SDK keeps (application logs and the beacon logs
 * held in bulk mode) through the running beacon receiver.
 */
public class TGRLogJobService extends JobService {
    private static final int JOB_TAG_APPLICATION_LOG = 0x7467_0001;

    public static int getJobTagForApplicationLog() {
        return JOB_TAG_APPLICATION_LOG;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        BeaconReceiver receiver = BeaconReceiver.getInstance();
        if (receiver != null) {
            receiver.sendApplicationBulkLog();
            receiver.sendBeaconActionBulkLog();
        }
        // The uploads run on the receiver's own threads; the job itself is done.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
