/*
 * Writes daily reminder events into the Android system calendar through CalendarContract's content
 * provider. getOrCreateAccountId first looks for a local calendar owned by DEFAULT_ACCOUNT and
 * creates one through addAccount if none is found. The returned calendar id goes into event
 * ContentValues, whose start and end times come from setEventTimes. The URI returned by each event
 * insert supplies the EVENT_ID for a Reminders row that alerts at the event start.
 * insertRecurringEventsAsync repeats this for 365 consecutive days on an io thread and reports the
 * outcome on the main thread, and the delete helpers remove matching calendars or events by
 * scanning full query results. Calendar read and write permissions are required for these provider
 * calls, and requestCalendarPermission obtains them.
 */
package app.common2;

import android.support.annotation.NonNull;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {

    public static final String CALENDAR_NAME = "极光单词";
    public static final String CALENDAR_TITLE = "极光单词";
    /**
     * Account name that owns the local calendar; lookups and deletions match rows by this exact
     * string, and empty account arguments fall back to it.
     */
    public static final String DEFAULT_ACCOUNT = "calendar@reminder.example";
    /**
     * Shared by the calendar's zone column, each event's EVENT_TIMEZONE and getCalendarInstance,
     * so event times are computed and stored in the same zone.
     */
    public static final String TIME_ZONE_ID = "Asia/Shanghai";

    public static final Uri CALENDARS_URI = CalendarContract.Calendars.CONTENT_URI;
    public static final Uri EVENTS_URI = CalendarContract.Events.CONTENT_URI;
    public static final Uri REMINDERS_URI = CalendarContract.Reminders.CONTENT_URI;

    /**
     * Column values for a new local calendar owned by DEFAULT_ACCOUNT; addAccount inserts them
     * through a sync-adapter URI, because the calendar provider only accepts new calendars from a
     * sync adapter.
     */
    public static ContentValues buildAccountValues() {
        final ContentValues res = new ContentValues();
        res.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        res.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        res.put(CalendarContract.Calendars.ACCOUNT_NAME, DEFAULT_ACCOUNT);
        res.put(CalendarContract.Calendars.OWNER_ACCOUNT, DEFAULT_ACCOUNT);
        res.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        res.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        res.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getTimeZone(TIME_ZONE_ID).getID());
        res.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 0);
        // 颜色值
        res.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#43C6AC"));
        res.put(CalendarContract.Calendars.VISIBLE, 1);
        res.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        res.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);
        res.put(CalendarContract.Calendars.MAX_REMINDERS, 8);
        res.put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4");
        res.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2");
        res.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2");
        return res;
    }

    /**
     * Base event row without DTSTART or DTEND; setEventTimes must add those before insert, since
     * the provider requires a start time and, for a one-off event, an end. HAS_ALARM is 1 because
     * callers add a Reminders row after the insert.
     */
    public static ContentValues buildEventValues(long accountId, String title, String desc) {
        final ContentValues res = new ContentValues();
        res.put(CalendarContract.Events.CALENDAR_ID, accountId);
        res.put(CalendarContract.Events.TITLE, title);
        res.put(CalendarContract.Events.DESCRIPTION, desc);
        res.put(CalendarContract.Events.ACCESS_LEVEL, 0);
        res.put(CalendarContract.Events.STATUS, 0);
        res.put(CalendarContract.Events.HAS_ALARM, 1);
        res.put(CalendarContract.Events.AVAILABILITY, 0);
        res.put(CalendarContract.Events.EVENT_TIMEZONE, TIME_ZONE_ID);
        return res;
    }

    /**
     * Alert at the event start (0 minutes before); EVENT_ID is left out and filled later from the
     * inserted event's URI.
     */
    public static ContentValues buildDefaultReminderValues() {
        final ContentValues res = new ContentValues();
        res.put(CalendarContract.Reminders.MINUTES, 0);
        res.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        return res;
    }

    /**
     * Mutates the passed Calendar: afterwards it sits 5 minutes later, so callers that reuse it
     * must reset the time fields. E.g. a start of 08:30 gives DTSTART 08:30 and DTEND 08:35, and
     * leaves the calendar at 08:35.
     */
    public static void setEventTimes(ContentValues event, Calendar calendar) {
        event.put(
                CalendarContract.Events.DTSTART,
                calendar.getTimeInMillis()
        );
        calendar.add(Calendar.MINUTE, 5);
        event.put(
                CalendarContract.Events.DTEND,
                calendar.getTimeInMillis()
        );
    }

    /**
     * Used only after a successful event insert; the id links the reminder to that event.
     */
    public static ContentValues buildReminderValues(long eventId) {
        final ContentValues res = buildDefaultReminderValues();
        res.put(CalendarContract.Reminders.EVENT_ID, eventId);
        return res;
    }

    public static ContentValues buildReminderValuesFromUri(Uri eventsUri) {
        // parseId reads the trailing numeric path segment, e.g. a URI ending in /42 gives EVENT_ID
        // 42.
        return buildReminderValues(ContentUris.parseId(eventsUri));
    }

    /**
     * Fetches every column of every row with no selection or sort order; the result may be null,
     * and callers close it with try-with-resources.
     */
    public static Cursor queryUri(Context context, Uri uri) {
        return context.getContentResolver().query(
                uri, null, null, null, null);
    }

    /**
     * 扫描账户是否存在
     */
    public static long findAccountCalendarId(Context context, String account) {
        // Returns -1 when the query yields no cursor, no calendars, or no row whose ACCOUNT_NAME
        // equals the account; an empty account means DEFAULT_ACCOUNT, and the first matching row
        // wins.
        try (Cursor cursor = queryUri(context, CalendarContract.Calendars.CONTENT_URI)) {
            if (cursor == null || cursor.getCount() == 0) {
                return -1;
            }
            if (TextUtils.isEmpty(account)) {
                account = DEFAULT_ACCOUNT;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final String accountName = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                if (account.equals(accountName)) {
                    return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                }
                cursor.moveToNext();
            }
        }

        return -1;
    }

    /**
     * 删除账户日历
     */
    public static void deleteAccountCalendars(Context context, String account) {
        if (context == null) {
            return;
        }
        // Deletes every calendar whose ACCOUNT_NAME matches, one delete by id per row while
        // walking the already-fetched cursor; the walk stops early if a delete reports -1.
        try (Cursor cursor = queryUri(context, CALENDARS_URI)) {
            if (cursor == null || cursor.getCount() == 0) {
                return;
            }
            if (TextUtils.isEmpty(account)) {
                account = DEFAULT_ACCOUNT;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final String accountName = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                if (account.equals(accountName)) {
                    final int calendarId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                    Uri uri = ContentUris.withAppendedId(CALENDARS_URI, calendarId);
                    int rows = context.getContentResolver().delete(uri, null, null);
                    if (rows == -1) {
                        return;
                    }
                }
                cursor.moveToNext();
            }
        }
    }

    public static long addAccount(Context context, String account) {
        final ContentValues values = buildAccountValues();
        // The caller-is-sync-adapter flag together with the account name and local account type is
        // what lets the provider accept the new calendar row.
        final Uri accountUri =
                CALENDARS_URI
                        .buildUpon()
                        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, TextUtils.isEmpty(account) ? DEFAULT_ACCOUNT : account)
                        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                        .build();
        final Uri insert = context.getContentResolver().insert(accountUri, values);
        // The new calendar id comes from the URI returned by the insert; a null result becomes -1.
        return insert == null ? -1 : ContentUris.parseId(insert);
    }

    public static long getOrCreateAccountId(Context context) {
        // Reusing an existing calendar (any id of 0 or more) keeps repeated calls from creating
        // duplicate calendars; the result can still be -1 if the insert fails.
        long calendarId = findAccountCalendarId(context, DEFAULT_ACCOUNT);
        if (calendarId >= 0) {
            return calendarId;
        }
        return addAccount(context, DEFAULT_ACCOUNT);
    }

    public static Calendar getCalendarInstance() {
        // Current instant in TIME_ZONE_ID, the starting point for scheduling.
        return Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE_ID));
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void requestCalendarPermission(PermissionCallback callback) {
        // Both READ_CALENDAR and WRITE_CALENDAR must already be held to skip the request; if
        // either is missing, the whole CALENDAR group is requested and the result goes to a
        // PermissionCallbackAdapter wrapping callback.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            PermissionUtils.permission(Manifest.permission_group.CALENDAR)
                    .callback(new PermissionCallbackAdapter(callback))
                    .request();
        } else {
            if (callback != null) {
                // When already granted, onGranted runs synchronously on the calling thread; a null
                // callback is simply skipped.
                callback.onGranted();
            }
        }
    }

    /**
     * 删除账户下事件
     */
    public static void deleteAccountEvents(Context context) {
        if (context == null) {
            return;
        }
        // Matches events on their ACCOUNT_NAME column against DEFAULT_ACCOUNT only, not on
        // calendar id, and deletes each match by id; the walk stops early if a delete reports -1.
        try (Cursor cursor = queryUri(context, EVENTS_URI)) {
            if (cursor == null || cursor.getCount() == 0) {
                return;
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final String accountName = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ACCOUNT_NAME));
                if (DEFAULT_ACCOUNT.equals(accountName)) {
                    final int eventId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                    Uri uri = ContentUris.withAppendedId(EVENTS_URI, eventId);
                    int rows = context.getContentResolver().delete(uri, null, null);
                    if (rows == -1) {
                        return;
                    }
                }
                cursor.moveToNext();
            }
        }
    }

    /**
     * Returns the URI of the new event row, or null; a null context returns null without touching
     * the provider.
     */
    public static Uri insertEvent(Context context, ContentValues value) {
        if (context == null) {
            return null;
        }
        return context.getContentResolver().insert(
                EVENTS_URI,
                value
        );
    }

    public static void setEventId(ContentValues values, Uri eventsUri) {
        // Overwrites EVENT_ID so one ContentValues object can be reused for a reminder on each new
        // event.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventsUri));
    }

    public static Uri insertReminder(Context context, ContentValues values) {
        if (context == null) {
            return null;
        }
        return context.getContentResolver().insert(
                REMINDERS_URI,
                values
        );
    }

    /**
     * Schedules one event on the day held by calendar at hour:minute, leaving seconds and
     * milliseconds as they were. calendar is mutated, ending 5 minutes after the start. The
     * reminder insert comes second because it needs the new event's id, and the method returns
     * quietly if either insert yields null.
     */
    public static void insertTimedEvent(Context context, long calendarId, String title, String description, Calendar calendar, int hour, int minute) {
        if (context == null) {
            return;
        }

        final ContentValues values = buildEventValues(calendarId, title, description);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        setEventTimes(values, calendar);

        final Uri eventsUri = context.getContentResolver().insert(EVENTS_URI, values);
        if (eventsUri == null) {
            return;
        }

        final ContentValues reminderValues = buildReminderValuesFromUri(eventsUri);
        final Uri reminderUri = context.getContentResolver().insert(REMINDERS_URI, reminderValues);
        if (reminderUri == null) {
            return;
        }
    }

    public static Disposable insertRecurringEventsAsync(Context context, long calendarId, String title, String description,
                                                 int hour, int minute, @NonNull final ResultCallback resultCallback) {
        // Single.just evaluates getCalendarInstance on the calling thread, so the first day is the
        // current day in TIME_ZONE_ID; the mapping itself runs on an io thread because of
        // subscribeOn.
        return io.reactivex.Single.just(getCalendarInstance()).map(calendar -> {
            // Both ContentValues objects are reused across all 365 passes; each pass overwrites
            // the times and the EVENT_ID.
            final ContentValues values = buildEventValues(calendarId, title, description);
            final ContentValues reminderValues = buildDefaultReminderValues();
            boolean allWritten = true;
            for (int i = 0; i < 365; i++) {
                // Hour, minute and second are reset each pass because setEventTimes left the
                // calendar 5 minutes ahead. Pass i therefore lands on the start day plus i days at
                // hour:minute:00; on the first day that time may already have passed, and the
                // event is still written.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                setEventTimes(values, calendar);
                final Uri eventsUri = insertEvent(context, values);
                // The day advances before the null check. The loop stops at the first rejected
                // event, and a rejected reminder is recorded as a failure.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                if (eventsUri == null) {
                    allWritten = false;
                    break;
                }
                setEventId(reminderValues, eventsUri);
                if (insertReminder(context, reminderValues) == null) {
                    allWritten = false;
                }
            }
            // True only when every event and reminder was written.
            return allWritten;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) result -> resultCallback.onResult(result), (Consumer<Throwable>) throwable -> {
                    resultCallback.onResult(false);
                    com.blankj.utilcode.util.LogUtils.e(new Object[]{"AgendaUtil", throwable.getMessage()});
                });
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
