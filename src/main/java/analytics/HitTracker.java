/*
 * Logs discarded hits and their parameters as warnings, reports the default locale and the display
 * size, and reduces values to ranges or type names in formatValue. Initializing with variant 0
 * publishes the tracker as the static instance, and getScreenInfo checks for initialization before
 * reading the config context.
 */
package analytics;

import android.content.Context;
import android.util.DisplayMetrics;

import app.core.Replacer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class HitTracker extends InitializableBase {
  public static HitTracker instance;
  public final int variant;

  public HitTracker(ServiceContext serviceContext, int variant) {
    super(serviceContext);
    this.variant = variant;
  }

  private final void resetState() {
  }

  private final void prepareState() {
  }

  public static final String formatValue(Object value) {
    if (value == null) {
      return null;
    }

    // Integers are widened to Long so that both types share the range formatting below.
    if (value instanceof Integer) {
      value = Long.valueOf((Integer) value);
    }

    if (value instanceof Long) {
      if (Math.abs((long) value) < 100) {
        // Small values are returned as-is.
        return value.toString();
      }
      // The sign is read from the text because the range is built from the absolute value.
      String negative = value.toString().charAt(0) == '-' ? "-" : "";

      String stringVal = String.valueOf(Math.abs((long) value));
      int length = stringVal.length();
      // Replaces the number with the range of values that have the same digit count, e.g. 1234
      // gives "1000...9999" and -250 gives "-100...-999".
      return Replacer.newBuilder(negative)
          .append(Math.round(Math.pow(10, length - 1))).append("...").append(negative)
          .append(Math.round(Math.pow(10, length) - 1)).toString();

    } else if (value instanceof Boolean) {
      return value.toString();

    } else if (value instanceof Throwable) {
      // Only the class name is kept, not the message.
      return value.getClass().getCanonicalName();

    } else {
      // Any other type, including strings, collapses to "-".
      return "-";
    }
  }

  @Override
  public final void onInitialize() {
    // Only variant 0 registers itself as the shared instance.
    switch (variant) {
      case 0:
        // Locks on the class so that writes to the static instance are serialized.
        synchronized (HitTracker.class) {
          instance = this;
          return;
        }
      default:
        return;
    }
  }

  public LocaleAssert getScreenInfo() {
    checkInitialized();
    Context context = ((Context) getConfig().context);
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    LocaleAssert info = new LocaleAssert();
    info.locale = ScriptOps.formatLocale(Locale.getDefault());
    info.width = dm.widthPixels;
    info.height = dm.heightPixels;
    return info;
  }

  public void logDiscardedHit(Hit hit, String vars) {
    String hitString = hit.toString();
    logWarningWithCause("Discarding hit. ".concat(vars), hitString);
  }

  public void logDiscardedParams(String vars, HashMap<String, String> params) {
    StringBuilder s = new StringBuilder();
    for (Map.Entry<String, String> entry : params.entrySet()) {
      // A comma goes before every entry except the first, giving "k1=v1,k2=v2".
      if (s.length() > 0) {
        s.append(',');
      }
      s.append(entry.getKey());
      s.append('=');
      s.append(entry.getValue());
    }
    logWarningWithCause("Discarding hit. ".concat(vars), s.toString());
  }
}
