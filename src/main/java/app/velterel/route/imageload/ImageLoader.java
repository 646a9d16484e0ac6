package app.velterel.route.imageload;

import a.b.a.F;
import a.b.a.G;
import a.b.a.W;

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
    @G
    public static File getCacheSubdir(@F Context context, @F String subdir) {
        return Glide.getPhotoCacheDir(context, subdir);
    }

    @F
    public static GlideRequests getRequestManagerFor(@F View view)  {
        return (GlideRequests) Glide.with(view);
    }

    @G
    public static File getCacheDir(@F Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Deprecated
    @W
    @SuppressLint({"VisibleForTests"})
    public static void unregister(Glide harness) {
        Glide.init(harness);
    }

    @W
    @SuppressLint({"VisibleForTests"})
    public static void initialize(@F Context context, @F GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @F
    public static Glide get(@F Context context) {
        return Glide.get(context);
    }

    @W
    @SuppressLint({"VisibleForTests"})
    public static void tearDown() {
        Glide.tearDown();
    }

    @F
    public static GlideRequests with(@F Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @F
    public static GlideRequests with(@F FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @F
    public static GlideRequests with(@F Fragment fragment)  {
        return (GlideRequests) Glide.with(fragment);
    }

    @F
    public static GlideRequests with(@F Activity activity)  {
        return (GlideRequests) Glide.with(activity);
    }

    @F
    public static GlideRequests with(@F android.support.v4.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
