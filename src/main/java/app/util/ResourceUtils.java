package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The utility class that handles context-related operations and following resource operations:
 * integrates, obtains, and configures.
 *
 */
public abstract class ResourceUtils {
    public static final String ANIM = "anim";
    public static final String COLOR = "color";
    public static final String DRAWABLE = "drawable";
    public static final String ID = "id";
    public static final String LAYOUT = "layout";
    public static final String STRING = "string";
    public static final String STYLE = "style";

    /**
     * Static state shared by every caller. setContext must run before any getter, or they throw
     * NullPointerException.
     */
    public static Context mContext;
    public static String mPackageName;

    /**
     * Obtain an anim object by name.
     *
     * @param name Object name
     * @return Object found
     */
    public static int getAnimId(final String name) {
        // Like the other id getters, this resolves names in the package stored by setContext and
        // returns 0 when a name is not found.
        return mContext.getResources().getIdentifier(name, ANIM, mPackageName);
    }

    /**
     * Obtain a color object by name.
     *
     * @param name Object name
     * @return Object found
     */
    public static int getColorId(final String name) {
        return mContext.getResources().getIdentifier(name, COLOR, mPackageName);
    }

    /**
     * Obtain a drawable object by name.
     *
     * @param name Object name
     * @return Object found
     */
    public static int getDrawableId(final String name) {
        return mContext.getResources().getIdentifier(name, DRAWABLE, mPackageName);
    }

    /**
     * Obtain an id object by name.
     *
     * @param name Object name
     * @return Object found
     */
    public static int getIdId(final String name) {
        return mContext.getResources().getIdentifier(name, ID, mPackageName);
    }

    /**
     * Obtain a layout object by name.
     *
     * @param name Object name
     * @return Object found
     */
    public static int getLayoutId(final String name) {
        return mContext.getResources().getIdentifier(name, LAYOUT, mPackageName);
    }

    /**
     * Obtain a string object by name.
     *
     * @param name Object name
     * @return Object found
     */
    public static int getStringId(final String name) {
        return mContext.getResources().getIdentifier(name, STRING, mPackageName);
    }

    /**
     * Obtain a style object by name.
     *
     * @param name Object name
     * @return Object found
     */
    public static int getStyleId(final String name) {
        return mContext.getResources().getIdentifier(name, STYLE, mPackageName);
    }

    /**
     * Obtain the drawable file by the input file name.
     *
     * @param name Object name
     * @return Object found
     */
    public static Drawable getDrawable(final String name) {
        // A missing name gives id 0, and looking up id 0 throws Resources.NotFoundException
        // instead of returning null.
        return mContext.getResources().getDrawable(getDrawableId(name));
    }

    /**
     * Obtain the string by the input string name.
     *
     * @param name Object name
     * @return Object found
     */
    public static String getString(final String name) {
        // A missing name throws Resources.NotFoundException, not an empty string.
        String str = mContext.getResources().getString(getStringId(name));
        return (str != null) ? str : "";
    }

    /**
     * Obtain the context.
     *
     * @return mContext Context
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * Set the context.
     * Initialize with the input parameters.
     *
     * @param context Context
     */
    public static void setContext(final Context context) {
        // The given context is held for the life of the process. A null context throws at
        // getPackageName after mContext is already set to null.
        mContext = context;
        mPackageName = context.getPackageName();
    }

    /**
     * Obtain the format string by the input parameters.
     *
     * @param name Object name
     * @return Object found
     */
    public static String getFormattedString(String name, Object... args) {
        // args are applied with String.format rules. For example, a resource "%1$s installed" with
        // "X" gives "X installed".
        String str = mContext.getResources().getString(getStringId(name), args);
        return (str != null) ? str : "";
    }
}
