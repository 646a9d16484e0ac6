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

import e.f.a.f_2;
import e.f.a.g_2;

import java.io.File;

public final class ImageLoader {
    @G
    public static File getCacheSubdir(@F Context context, @F String subdir) {
        return f_2.G(context, subdir);
    }

    @F
    public static ImageRequests getRequestManagerFor(@F View view)  {
        return (ImageRequests) f_2.Mb(view);
    }

    @G
    public static File getCacheDir(@F Context context) {
        return f_2.Na(context);
    }

    @Deprecated
    @W
    @SuppressLint({"VisibleForTests"})
    public static void unregister(f_2 harness) {
        f_2.a(harness);
    }

    @W
    @SuppressLint({"VisibleForTests"})
    public static void initialize(@F Context context, @F g_2 builder) {
        f_2.b(context, builder);
    }

    @F
    public static f_2 get(@F Context context) {
        return f_2.get(context);
    }

    @W
    @SuppressLint({"VisibleForTests"})
    public static void tearDown() {
        f_2.tearDown();
    }

    @F
    public static ImageRequests with(@F Context context) {
        return (ImageRequests) f_2.with(context);
    }

    @F
    public static ImageRequests with(@F FragmentActivity activity) {
        return (ImageRequests) f_2.a(activity);
    }

    @Deprecated
    @F
    public static ImageRequests with(@F Fragment fragment)  {
        return (ImageRequests) f_2.b(fragment);
    }

    @F
    public static ImageRequests with(@F Activity activity)  {
        return (ImageRequests) f_2.with(activity);
    }

    @F
    public static ImageRequests with(@F android.support.v4.app.Fragment fragment) {
        return (ImageRequests) f_2.with(fragment);
    }
}
