/*
 * Runs one of three database lookups for the current session's app id, stores the result in a
 * shared AtomicReference and wakes a thread waiting on that reference. The holder's host must be
 * an AppMeasurementServiceHost. Each branch works inside a lock on the reference, so the set and
 * notify pair with a caller that waits on the same object.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRunnable implements Runnable {
  public final AtomicReference resultRef;
  // Selects which database query is run and stored into resultRef.
  public final int kind;
  public final Holder holder;

  public CallbackRunnable(Holder holder, AtomicReference reference, int i) {
    this.kind = i;
    this.resultRef = reference;
    this.holder = holder;
  }

  @Override
  public final void run() {
    // Kind 1 stores the queryLong result and kind 0 stores the queryValue result; any other value,
    // for example 2 or -1, falls to queryInt.
    switch (this.kind) {
      case 1:
        synchronized (this.resultRef) {
          try {
            AtomicReference reference = this.resultRef;
            AppMeasurementServiceHost appMeasurementServiceHost =
                (AppMeasurementServiceHost) this.holder.host;
            reference.set(
                appMeasurementServiceHost.database.queryLong(
                    appMeasurementServiceHost.getSessionContext().getAppId(),
                    ValueKind.QUERY_LONG));
          } finally {
            // This runs in finally, so a thread waiting on resultRef is woken even when the cast
            // or the query throws. notify wakes only one waiter.
            this.resultRef.notify();
          }
        }
        return;
      case 0:
        synchronized (this.resultRef) {
          try {
            AtomicReference reference = this.resultRef;
            AppMeasurementServiceHost appMeasurementServiceHost =
                (AppMeasurementServiceHost) this.holder.host;
            Database eventSourceState =
                appMeasurementServiceHost.database;
            String appId =
                appMeasurementServiceHost.getSessionContext().getAppId();
            // Throws NullPointerException here if the host has no database, before the query runs.
            eventSourceState.getClass();
            reference.set(
                eventSourceState.queryValue(appId, ValueKind.QUERY_VALUE));
          } finally {
            this.resultRef.notify();
          }
        }
        return;
      default:
        synchronized (this.resultRef) {
          try {
            AtomicReference reference = this.resultRef;
            AppMeasurementServiceHost appMeasurementServiceHost =
                (AppMeasurementServiceHost) this.holder.host;
            reference.set(
                appMeasurementServiceHost.database.queryInt(
                    appMeasurementServiceHost.getSessionContext().getAppId(),
                    ValueKind.QUERY_INT));
          } finally {
            this.resultRef.notify();
          }
        }
    }
  }
}
