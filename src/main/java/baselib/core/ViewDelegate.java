package baselib.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import e.d.a.dialog.LoadingManager;

import java.util.Locale;

/**
 * What the base library's MVP screens delegate: the progress dialog, error and plain toasts, and
 * the screen language chosen in the app (kept in the "base_locale" preferences and applied to
 * every screen's context).
 */
public class ViewDelegate {

    private static final String PREFS = "base_locale";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    public final AppCompatActivity activity;
    /**
     * False once the screen is finishing; the delegate then shows nothing.
     */
    public boolean enabled = true;
    private boolean progressShown;

    public ViewDelegate(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        enabled = true;
    }

    public void onResume() {
        enabled = true;
        applyLocale(activity.getResources().getConfiguration());
    }

    public void onConfigurationChanged(Configuration newConfig) {
        applyLocale(newConfig);
    }

    /**
     * Ends the page's loading state: the progress dialog (if this screen showed one) goes away.
     */
    public void showLoading3() {
        showProgress(false);
    }

    public void setLoading(boolean loading) {
        showProgress(loading);
    }

    public void showProgress(boolean show) {
        if (show == progressShown) {
            return;
        }
        if (show) {
            if (activity.isFinishing()) {
                enabled = false;
                return;
            }
            LoadingManager.showLoading(activity);
        } else {
            LoadingManager.dismissLoading();
        }
        progressShown = show;
    }

    public void showError(Throwable e) {
        showProgress(false);
        if (e == null) {
            return;
        }
        String message = e instanceof base.common.library.http.exception.ApiException
                ? ((base.common.library.http.exception.ApiException) e).getMsg() : e.getMessage();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    public void showEmptyView() {
        showProgress(false);
    }

    public void showToast(CharSequence text) {
        if (enabled && !TextUtils.isEmpty(text) && !activity.isFinishing()) {
            Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the screen again, which loads its data again.
     */
    public void reload() {
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }

    /**
     * The context the screen runs with: the base one, in the chosen language if one was chosen.
     */
    public Context attachBaseContext(Context newBase) {
        Locale locale = savedLocale(newBase);
        if (locale == null) {
            return newBase;
        }
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(locale);
        return newBase.createConfigurationContext(config);
    }

    public void setLocale(Locale locale, boolean persist) {
        if (locale == null) {
            return;
        }
        if (persist) {
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(KEY_LANGUAGE, locale.getLanguage())
                    .putString(KEY_COUNTRY, locale.getCountry())
                    .apply();
        }
        applyLocale(activity.getResources().getConfiguration());
    }

    /**
     * Switches to locale when it differs from currentLocale and rebuilds the screen; true if it
     * switched.
     */
    public boolean changeLocale(Locale currentLocale, Locale locale) {
        if (locale == null || locale.equals(currentLocale)) {
            return false;
        }
        setLocale(locale, true);
        reload();
        return true;
    }

    @SuppressWarnings("deprecation")
    private void applyLocale(Configuration base) {
        Locale locale = savedLocale(activity);
        if (locale == null || locale.equals(base.locale)) {
            return;
        }
        Configuration config = new Configuration(base);
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    private static Locale savedLocale(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String language = sp.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        return new Locale(language, sp.getString(KEY_COUNTRY, ""));
    }
}
