/*
 * Service component that caches the current time zone offset in minutes and a lowercased language
 * and country tag when collectInfo runs. The getters check initialization before returning the
 * cached values.
 */
package app.measurement;

import app.core.Replacer;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfo extends ServiceComponent {
    public Boolean limitAdTracking;
    public AccountManager accountManager;
    public String localeTag;
    public long timezoneOffsetMinutes;
    public long accountCheckTime;

    @Override
    public final boolean collectInfo() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // zone offset plus daylight saving offset
        this.timezoneOffsetMinutes = timeUnit.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        Locale locale2 = Locale.ENGLISH;
        // Lowercasing with Locale.ENGLISH keeps the result independent of the default locale's
        // case rules.
        this.localeTag = Replacer.concat(language.toLowerCase(locale2), "-", locale.getCountry().toLowerCase(locale2));
        return false;
    }

    public final long getTimezoneOffsetMinutes() {
        checkInitialized();
        return this.timezoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }

    public DeviceInfo(MeasurementService service) {
        super(service);
    }
}
