// Stand-in for the phone's calendar provider (the system calendar app's, authority com.android.calendar), which the
// host (Robolectric) lacks: an SQLite database with the calendars, events and reminders rows that CalendarHelper
// inserts, queries and deletes. A calendar deleted takes its events with it, and an event its reminders, as on a
// phone. The host and the tests register it under CalendarContract.AUTHORITY; the manifest declares no provider.
package host.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

public class CalendarProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "calendar.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calendars (" + Calendars._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Calendars.ACCOUNT_NAME + " TEXT, " + Calendars.ACCOUNT_TYPE + " TEXT, " + Calendars.NAME + " TEXT, "
                        + Calendars.OWNER_ACCOUNT + " TEXT, " + Calendars.CALENDAR_DISPLAY_NAME + " TEXT, "
                        + Calendars.CALENDAR_ACCESS_LEVEL + " INTEGER, " + Calendars.CALENDAR_TIME_ZONE + " TEXT, "
                        + Calendars.CAN_MODIFY_TIME_ZONE + " INTEGER, " + Calendars.CALENDAR_COLOR + " INTEGER, "
                        + Calendars.VISIBLE + " INTEGER, " + Calendars.SYNC_EVENTS + " INTEGER, "
                        + Calendars.CAN_ORGANIZER_RESPOND + " INTEGER, " + Calendars.MAX_REMINDERS + " INTEGER, "
                        + Calendars.ALLOWED_REMINDERS + " TEXT, " + Calendars.ALLOWED_AVAILABILITY + " TEXT, "
                        + Calendars.ALLOWED_ATTENDEE_TYPES + " TEXT)");
                db.execSQL("CREATE TABLE events (" + Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Events.CALENDAR_ID + " INTEGER, " + Events.TITLE + " TEXT, " + Events.DESCRIPTION + " TEXT, "
                        + Events.ACCESS_LEVEL + " INTEGER, " + Events.STATUS + " INTEGER, " + Events.HAS_ALARM + " INTEGER, "
                        + Events.AVAILABILITY + " INTEGER, " + Events.EVENT_TIMEZONE + " TEXT, "
                        + Events.DTSTART + " INTEGER, " + Events.DTEND + " INTEGER)");
                db.execSQL("CREATE TABLE reminders (" + Reminders._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Reminders.EVENT_ID + " INTEGER, " + Reminders.MINUTES + " INTEGER, " + Reminders.METHOD + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table a content://com.android.calendar/{calendars,events,reminders}[/id] uri names. */
    private static String table(Uri uri) {
        // Serves only these three tables; uris the system provider also serves, such as instances
        // or attendees, throw here.
        String table = uri.getPathSegments().get(0);
        if (table.equals("calendars") || table.equals("events") || table.equals("reminders")) return table;
        throw new IllegalArgumentException("Unknown URL " + uri);
    }

    /** A uri that ends in a row id narrows the selection to that row. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) return selection;
        return "_id = ?" + (selection == null ? "" : " AND (" + selection + ")");
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) return selectionArgs;
        String[] args = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (selectionArgs != null) System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        // An event row carries its calendar's account name, as the provider's events view gives it.
        String from = table.equals("events")
                ? "(SELECT events.*, calendars." + Events.ACCOUNT_NAME + " FROM events LEFT JOIN calendars ON events."
                        + Events.CALENDAR_ID + " = calendars." + Calendars._ID + ")"
                : table;
        return helper.getReadableDatabase().query(from, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Accepts any row as given and drops the uri's query, so the sync-adapter flag goes
        // unchecked; the system provider refuses calendar inserts from non-sync-adapters and
        // validates event fields such as dtstart and time zone.
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            int rows = db.delete(table, where(uri, selection), args(uri, selectionArgs));
            db.delete("events", Events.CALENDAR_ID + " NOT IN (SELECT " + Calendars._ID + " FROM calendars)", null);
            db.delete("reminders", Reminders.EVENT_ID + " NOT IN (SELECT " + Events._ID + " FROM events)", null);
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update throws here, though the system calendar provider updates rows.
        throw new UnsupportedOperationException("CalendarHelper updates no rows");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
