/*
 * AppComponent that builds its helper objects in the constructor, starts a stopwatch on the
 * elapsed-realtime clock, and creates a main-looper handler only when first asked.
 */
package app.measurement;

import android.os.Looper;
import android.os.SystemClock;

import handlers.LooperHandler;
import keystore.AndroidKeystoreClient;
import svg.ParsedSvgResult;
import timing.Stopwatch;

public final class MeasurementServiceConnection extends AppComponent
{
	public boolean connectionAvailable = true;
	
	public final AndroidKeystoreClient pendingTasks;
	
	public final Stopwatch stopwatch;
	
	public LooperHandler handler;
	
	public final ParsedSvgResult serviceHelper;
	
	public MeasurementServiceConnection(AppMeasurementServiceHost appMeasurementServiceHost)
	{
		super(appMeasurementServiceHost);
		pendingTasks = new AndroidKeystoreClient(this, 21);
		// lastTime and startTime take the same elapsedRealtime reading, so the stopwatch starts at
		// zero elapsed time; this clock keeps counting through deep sleep.
		Stopwatch timer = new Stopwatch();
		timer.owner = this;
		timer.task = new StopwatchTask(timer, (AppMeasurementServiceHost) app, 0);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		timer.lastTime = elapsedRealtime;
		timer.startTime = elapsedRealtime;
		stopwatch = timer;
		serviceHelper = new ParsedSvgResult(this);
	}
	
	@Override
	public final boolean shouldDefer()
	{
		return false;
	}
	
	public final void ensureHandler()
	{
		checkOnWorkerThread();
		// The handler is created on the first call and reused after that; it is bound to the main
		// looper, so its messages run on the main thread.
		if (handler == null)
		{
			handler = new LooperHandler(Looper.getMainLooper(), 7);
		}
	}
}
