/*
 * Drives the app screen by screen under Robolectric with native graphics. run() builds each
 * activity from the current intent, lets the main looper settle, then records the screen and, one
 * after another, each dialog it shows. It then polls for the next started activity. Permission
 * requests are answered by grant(), and intents that leave the app are skipped, so the first
 * in-app intent becomes the next screen. settle() must follow every interaction so that posted
 * work runs before the next look. The shots counter is shared by every show() call and numbers the
 * PNGs in the order they were taken.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.calendar.CalendarProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's host: Robolectric starts the manifest's launcher activity through the real Application
 * and follows the screens that it opens. For each screen (and each dialog on it) it prints the
 * activity's name and visible texts and saves a PNG under target/screens. A dialog's positive
 * button is pressed, as a user who agrees would. Not a test: run it with `bash build/start.sh`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    /**
     * Relative to the working directory the host runs in.
     */
    private final File dir = new File("target/screens");
    /**
     * Sequence number for file names, so the PNGs sort in the order shown; the third capture of a
     * dialog on MainActivity becomes "03-MainActivity-dialog.png".
     */
    private int shots;

    @Test
    public void run() throws Exception {
        // Must exist before show() opens its first FileOutputStream; an existing folder is left as
        // it is.
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The calendar's provider, which a phone has and the host lacks (stubs/java/host/calendar).
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        // Null when the package has no launcher activity, in which case the loop below never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The system property caps the walk (default 4), so screens that open each other in a
        // cycle still end.
        int screens = Integer.getInteger("host.screens", 4);
        for (int i = 0; i < screens && intent != null; i++) {
            // asSubclass throws ClassCastException if the intent names a class that is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its decor view has been laid out when show() draws it.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog;
            Dialog last = null;
            // The dialog != last test ends the loop when a tap neither dismisses the dialog nor
            // opens a new one; otherwise the same dialog would be shown and tapped forever.
            while ((dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing() && dialog != last) {
                last = dialog;
                show(activity.getClass().getSimpleName() + " dialog", dialog.getWindow().getDecorView());
                // Only an AlertDialog exposes a positive button here; any other dialog is recorded
                // but left open.
                if (!(dialog instanceof AlertDialog)) break;
                View positive = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                if (positive == null) break;
                System.out.println("  [host] taps \"" + ((TextView) positive).getText() + "\"");
                positive.performClick();
                settle();
            }
            // Up to 10 polls with a settle() after each empty one, about 10 seconds at most, since
            // each settle() sleeps 1000 ms in total.
            Intent next = null;
            for (int wait = 0; wait < 10 && next == null; wait++) {
                next = shadowOf(app).getNextStartedActivity();
                // A runtime permission request reaches the shadow as a started intent; it is
                // answered and cleared so the poll keeps looking for a real screen.
                if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    grant(app, activity, next);
                    next = null;
                } else if (next != null && next.getComponent() == null) {
                    System.out.println("[host] " + next.getAction() + " (outside the app)");
                    next = null;
                }
                if (next == null) settle();
            }
            if (next == null) System.out.println("[host] " + activity.getClass().getSimpleName() + " opens no other screen");
            // A null here ends the outer loop on its next check.
            intent = next;
        }
    }

    /** Grants what the screen asked for, as a user who agrees would. */
    private void grant(Application app, Activity activity, Intent request) throws InterruptedException {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("[host] grants " + Arrays.toString(names));
        shadowOf(app).grantPermissions(names);
        // new int[n] is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every name
        // is reported as granted.
        Intent result = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        // Hands the reply back to the activity under the request it was started with, as the
        // system permission screen would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        settle();
    }

    /**
     * Sleeping lets background threads finish and post to the main looper, and idle() then runs
     * everything queued there; five short rounds plus a final longer one catch chains of posts.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[host] " + name + ": " + texts);
        // A view that was never laid out has zero size and Bitmap.createBitmap rejects it, so only
        // its texts are printed.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Spaces become dashes to keep the file names free of blanks.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out so that the printed list holds only what a user can read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
