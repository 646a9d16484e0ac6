/*
 * Turns server timestamps in "yyyy/MM/dd HH:mm:ss" form, or epoch milliseconds, into short display
 * strings relative to the device clock and default time zone. formatRelativeTime and
 * formatTimeString first parse the text with parseTimestamp. formatRelativeMillis then gives
 * minute-level recency, and format gives day labels together with the clock time.
 */
package app.common2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    /**
     * These are durations in milliseconds stored as int. DAY is 86,400,000, which still fits in an
     * int.
     */
    public static final int SECOND = 1000;
    public static final int MIN = 60 * SECOND;
    public static final int HOUR = 60 * MIN;
    public static final int DAY = 24 * HOUR;
    public static final int ONE = 1;

    public static String formatRelativeTime(String timestamp) {
        long milli = parseTimestamp(timestamp);
        return formatRelativeMillis(milli);
    }

    public static String formatTimeString(String timestamp) {
        long milli = parseTimestamp(timestamp);
        return format(milli);
    }

    public static String formatRelativeMillis(long milli) {
        long delta = System.currentTimeMillis() - milli;
        // A time in the future counts as zero elapsed, so it shows as 刚刚.
        if (delta < 0) {
            delta = 0;
        }
        if (delta < MIN)
            return "刚刚";
        // Example: a delta of 150,000 ms is under HOUR, and 150000 / 60000 = 2, which gives
        // "2分钟前".
        if (delta < HOUR)
            return String.format(Locale.getDefault(), "%d分钟前", (delta / MIN));

        long timestampOfToday = getTodayStartMillis();
        // %tR prints 24-hour HH:mm and %tF prints yyyy-MM-dd. A parse failure that returned 0
        // therefore shows as 1970-01-01.
        if (milli >= timestampOfToday) {// Today
            return String.format("%tR", milli);
        }
        return String.format("%tF", milli);
    }

    public static long getTodayStartMillis() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    public static String format(long timestamp) {
        long nowTimestamp = System.currentTimeMillis();

        Date nowDate = new Date(nowTimestamp);
        // Subtracting today's hours, minutes and seconds from now approximates local midnight. The
        // checks below count back from it in whole days, so any time from midnight yesterday up to
        // midnight today gets 昨天.
        long currentTimestamp = nowTimestamp - nowDate.getHours() * 60 * 60 * 1000 - nowDate.getMinutes() * 60 * 1000 - nowDate.getSeconds() * 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        String sendTime = simpleDateFormat.format(new Date(timestamp));
        // 日期在今天或之后
        if (timestamp >= currentTimestamp) {
            return sendTime;
        }
        // 日期在昨天
        if (timestamp >= (currentTimestamp - DAY)) {
            return "昨天 " + sendTime;
        }
        // 日期在前天
        if (timestamp >= (currentTimestamp - DAY * 2)) {
            return "前天 " + sendTime;
        }
        // 日期在前天以前
        if (timestamp >= (currentTimestamp - DAY * 3)) {
            return "三天前 " + sendTime;
        }

        simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * @param timestamp 格式为 yyyy/MM/dd HH:mm:ss
     */
    public static long parseTimestamp(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            return sdf.parse(timestamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Text that does not match the pattern returns 0, the epoch. A null string makes parse
        // throw NullPointerException, which this catch does not cover.
        return 0;
    }
}
