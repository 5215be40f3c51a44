/*
 * Runs beacon detection as a JobScheduler job that re-schedules itself. schedule builds each job
 * under one id taken from the SKU string, so scheduling again replaces any pending job rather than
 * adding another. cancel reuses that path with a flag that makes the next run exit at once.
 * onStartJob runs the manager's update and detect on the main thread; when beacons arrive, it
 * notifies them, schedules the next run at the manager's interval with the same extras, then
 * finishes. runningParams links each detection callback to the run that started it, so a stopped
 * run's late callback is ignored.
 */
package li.yapp.sdk.service

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.util.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.R
import li.yapp.sdk.model.YLBeacon
import li.yapp.sdk.model.YLBeaconManager
import li.yapp.sdk.support.YLTangerine

@TargetApi(26)
class YLBeaconJobService : JobService() {

    private val beaconManager by lazy { YLBeaconManager(this) }

    private var runningParams: JobParameters? = null

    companion object {

        private val logTag = YLBeaconJobService::class.java.simpleName

        @JvmStatic
        fun cancel(context: Context) {
            Log.d(logTag, "[cancel] context=$context")
            // Cancelling is done by scheduling: zero latency, and isBeaconFound false makes the
            // job non-persisted and makes onStartJob finish without detecting, which ends the
            // chain.
            schedule(context, 0, PersistableBundle().apply {
                putBoolean("isBeaconFound", false)
            })
        }

        @SuppressLint("MissingPermission")
        @JvmStatic
        @JvmOverloads
        fun schedule(context: Context, interval: Long, extras: PersistableBundle? = null) {
            Log.d(logTag, "[schedule] context=$context")
            try {
                (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler)?.let {
                    // The job id is the hexadecimal SKU of the app
                    val jobId = (context.getString(R.string.sku) ?: "0").toLong(16).toInt()

                    val component = ComponentName(context, YLBeaconJobService::class.java)
                    val builder = JobInfo.Builder(jobId, component)
                            .setMinimumLatency(interval)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

                    // Without extras the job is neither persisted nor given extras, so onStartJob
                    // falls back to isBeaconFound true and isForeground false.
                    if (extras != null) {
                        builder
                                .setPersisted(extras.getBoolean(
                                        "isBeaconFound", true))
                                .setExtras(extras)
                    }

                    it.schedule(builder.build())
                }
            } catch (e: Exception) {
                // Any failure while building or submitting the job is only logged; the caller gets
                // no exception and no job is queued.
                Log.e(logTag, "[schedule] e=${e.message}", e)
            }
        }
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Log.d(logTag, "[onStartJob] params=$params")
        // Beacon detection runs only without Tangerine and while beacons are expected
        val shouldDetect = !YLTangerine.useTangerine(application) &&
                (params?.extras?.getBoolean("isBeaconFound", true) ?: true)
        if (!shouldDetect) {
            // Finishing here without scheduling leaves no further run until schedule is called
            // again.
            jobFinished(params, false)
            return false
        }
        // Recorded so the detection callback can tell whether this run is still the current one.
        runningParams = params
        // The io scheduler only adds a thread hop; update and detect run on the main thread.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    beaconManager.update()
                    // Region detection is enabled only when the extras explicitly carry
                    // isForeground true.
                    beaconManager.canDetectRegion = params?.extras?.getBoolean("isForeground", false) ?: false
                    beaconManager.detect(object : YLBeaconManager.OnDetectListener {
                        override fun onDetect(beacons: Array<YLBeacon>) {
                            Log.d(logTag, "[onStartJob][onDetect] detectedBeacons=$beacons")
                            // If onStopJob cleared runningParams or a newer run replaced it, the
                            // callback does nothing: no notifications, no reschedule, no
                            // jobFinished.
                            if (runningParams !== params) return
                            beacons.forEach {
                                it.notifyIfMatchEvent()
                            }
                            // Passing the same extras carries isBeaconFound and isForeground over
                            // to the next run.
                            schedule(
                                    this@YLBeaconJobService,
                                    beaconManager.getNextInterval().toLong(),
                                    params?.extras)
                            jobFinished(params, false)
                        }
                    })
                })
        // True keeps the job open until jobFinished is called from the detection callback.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Log.d(logTag, "[onStopJob] params=$params")
        runningParams = null
        // A stopped job is rescheduled rather than retried, so polling continues at the manager's
        // next interval, unless cancel() has already replaced it.
        val pending = (getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler)
                ?.getPendingJob(params?.jobId ?: 0)
        // The check fails only when the pending job's extras hold isBeaconFound false, as cancel
        // sets; with no pending job or no flag, it reschedules.
        if (pending?.extras?.getBoolean("isBeaconFound", true) != false) {
            schedule(
                    this,
                    beaconManager.getNextInterval().toLong(),
                    params?.extras)
        }
        jobFinished(params, false)
        return false
    }
}
