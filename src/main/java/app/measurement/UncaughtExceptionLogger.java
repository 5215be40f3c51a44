/*
 * Logs each uncaught throwable to the owner's error log with the stored tag; the method is
 * synchronized, so one instance logs one throwable at a time.
 */
package app.measurement;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler
{
	public final WorkerScheduler owner;
	
	public final String tag;
	
	public UncaughtExceptionLogger(WorkerScheduler owner, String tag)
	{
		this.owner = owner;
		this.tag = tag;
	}
	
	@Override
	public final synchronized void uncaughtException(Thread thread, Throwable e)
	{
		owner.logger().error.log(e, tag);
	}
}
