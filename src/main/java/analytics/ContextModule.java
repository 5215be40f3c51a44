package analytics;

import android.content.Context;

/**
 * Module of the application component that holds the application context; every binding that
 * needs a Context or the Application reads it from here.
 */
public final class ContextModule {
  public final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }
}
