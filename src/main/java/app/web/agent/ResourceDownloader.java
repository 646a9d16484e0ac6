package app.web.agent;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.app.Activity;
import android.webkit.WebView;

import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.LogUtils;
import com.just.agentweb.PermissionInterceptor;
import com.syritra.jgdc.R;

import com.blankj.utilcode.util.PathUtils;
import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;

import java.io.File;

public class ResourceDownloader extends DefaultDownloadImpl {

    public ResourceDownloader(Activity activity, WebView webView, PermissionInterceptor interceptor) {
        super(activity, webView, interceptor);
    }

    public static ResourceDownloader create(@NonNull Activity activity, @NonNull WebView webView,
                                     @Nullable PermissionInterceptor permissionInterceptor) {
        // If the download library fails to start, the failure is only logged and a downloader is
        // still returned.
        try {
            DownloadImpl.getInstance().with(activity.getApplication());
        } catch (Throwable error) {
            LogUtils.e(ResourceDownloader.class.getSimpleName(), "implementation 'com.download.library:Downloader:x.x.x'");
            if (LogUtils.isDebug()) {
                error.printStackTrace();
            }
        }
        return new ResourceDownloader(activity, webView, permissionInterceptor);
    }

    @Override
    public ResourceRequest createResourceRequest(String url) {
        // The file name is the text after the last "/". For ".../docs/a.pdf" that gives "a.pdf".
        // With no "/", lastIndexOf gives -1, so the whole URL is used. Files go into a "file"
        // folder under PathUtils.getExternalAppCachePath().
        String name = url.substring(url.lastIndexOf("/") + 1);
        if (name.isEmpty()) {
            // A URL ending in "/" has no name after it, so a name is made from the URL itself.
            name = String.valueOf(url.hashCode());
        }
        return DownloadImpl.getInstance()
                .url(url)
                .target(new File(PathUtils.getExternalAppCachePath() + File.separator + "file" + File.separator + name))
                .setUniquePath(true)
                .setIcon(R.drawable.ic_close)
                .autoOpenIgnoreMD5();
    }

}
