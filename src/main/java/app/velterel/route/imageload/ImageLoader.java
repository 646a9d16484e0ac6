/*
 * Thin static front for Glide: each method forwards to the matching Glide call, and the
 * request-manager methods cast the result to GlideRequests, which throws ClassCastException if
 * Glide hands back a manager of another type. Which with overload is chosen decides the Context,
 * Activity or Fragment the requests are bound to.
 */
package app.velterel.route.imageload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.syritra.jgdc.util.glide.GlideRequests;

import java.io.File;

public final class ImageLoader {
    @Nullable
    public static File getCacheSubdir(@NonNull Context context, @NonNull String subdir) {
        // Returns a directory named subdir inside Glide's photo cache, or null, as annotated.
        return Glide.getPhotoCacheDir(context, subdir);
    }

    @NonNull
    public static GlideRequests getRequestManagerFor(@NonNull View view)  {
        return (GlideRequests) Glide.with(view);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Deprecated
    @VisibleForTesting
    @SuppressLint({"VisibleForTests"})
    public static void unregister(Glide harness) {
        // Installs the given instance as Glide's singleton through Glide.init; it removes nothing.
        Glide.init(harness);
    }

    @VisibleForTesting
    @SuppressLint({"VisibleForTests"})
    public static void initialize(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds the Glide singleton from builder, for tests as the annotations mark.
        Glide.init(context, builder);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @VisibleForTesting
    @SuppressLint({"VisibleForTests"})
    public static void tearDown() {
        // Clears the Glide singleton so a later get builds a new one.
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment)  {
        // Takes the framework Fragment, which the deprecation covers; the support Fragment
        // overload below is the other choice.
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity)  {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull android.support.v4.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
