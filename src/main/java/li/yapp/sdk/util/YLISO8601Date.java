package li.yapp.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An ISO 8601 value as the feeds give it: a date ("2024-04-01T10:00:00+09:00"), a term of two
 * dates ("start/end"), or a relative duration ("P1DT2H30M", "PT3600S").
 */
public class YLISO8601Date {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";
    private static final String[] PARSE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", DATE_FORMAT, "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd"
    };
    private static final Pattern DURATION = Pattern.compile(
            "^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?$");

    private Date date;
    private YLISO8601Date from;
    private YLISO8601Date to;
    private boolean relative;
    private long relativeSeconds;

    private YLISO8601Date() {
    }

    /** Parses a date, a term or a duration; a value that is none of them gives an empty instance. */
    public static YLISO8601Date parse(String value) {
        YLISO8601Date result = new YLISO8601Date();
        if (value == null) {
            return result;
        }
        String text = value.trim();
        int slash = text.indexOf('/');
        if (slash >= 0) {
            result.from = parse(text.substring(0, slash));
            result.to = parse(text.substring(slash + 1));
            return result;
        }
        Matcher m = DURATION.matcher(text);
        if (text.length() > 1 && m.matches()) {
            long[] unitSeconds = {365L * 86400, 30L * 86400, 7L * 86400, 86400, 3600, 60, 1};
            long seconds = 0;
            for (int i = 0; i < unitSeconds.length; i++) {
                String group = m.group(i + 1);
                if (group != null) {
                    seconds += Long.parseLong(group) * unitSeconds[i];
                }
            }
            result.relative = true;
            result.relativeSeconds = seconds;
            return result;
        }
        result.date = toDate(text);
        return result;
    }

    /** The date of a text in one of the ISO 8601 forms, or null. */
    public static Date toDate(String text) {
        if (text == null) {
            return null;
        }
        for (String format : PARSE_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            sdf.setLenient(false);
            try {
                return sdf.parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** The current time as an ISO 8601 date text. */
    public static String currentString() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /** The date as "yyyy/MM/dd" in the given time zone (the device's when null). */
    public static String getDateStringSeparateSlash(Date date, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        if (timeZone != null) {
            sdf.setTimeZone(timeZone);
        }
        return sdf.format(date);
    }

    public Date getDate() {
        return date;
    }

    /** Whether the value is a term of two dates. */
    public boolean isTerm() {
        return from != null || to != null;
    }

    /**
     * Whether a term ("start/end" or "start/DURATION") holds the given moment: from its start
     * (inclusive) to its end (exclusive). A value that is not a term, or a term without a start or
     * an end, holds nothing.
     */
    public boolean inRange(Date moment) {
        if (!isTerm() || from == null || from.date == null || moment == null) {
            return false;
        }
        Date start = from.date;
        Date end = null;
        if (to != null) {
            if (to.date != null) {
                end = to.date;
            } else if (to.relative) {
                end = new Date(start.getTime() + to.relativeSeconds * 1000L);
            }
        }
        if (moment.before(start)) {
            return false;
        }
        return end != null && moment.before(end);
    }

    public YLISO8601Date getFrom() {
        return from;
    }

    public YLISO8601Date getTo() {
        return to;
    }

    /** Whether the value is a relative duration. */
    public boolean isRelative() {
        return relative;
    }

    public long getRelativeSeconds() {
        return relativeSeconds;
    }

    /** Whether the value is a remaining time (a duration counted from when it was received). */
    public boolean isRemain() {
        return relative;
    }

    /** The remaining time in milliseconds. */
    public long getRemain() {
        return relativeSeconds * 1000L;
    }
}
