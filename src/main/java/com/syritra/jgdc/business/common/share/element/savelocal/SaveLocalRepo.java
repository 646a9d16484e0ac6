/*
 * Downloads a file from a URL into a directory and reports start, progress, success or failure to
 * a DownloadListener. saveToLocal derives the target path and skips the network when that file
 * already exists; otherwise it subscribes to the download API. writeResponseToFile streams the
 * response body to disk, then asks the media scanner to index the file. Progress is wired through
 * ProgressManager and keyed by the URL.
 */
package com.syritra.jgdc.business.common.share.element.savelocal;

import android.support.annotation.NonNull;

import android.content.Intent;
import android.net.Uri;

import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.repository.BaseRepo;
import app.network.api2.UrlApiManager;
import share.save.DownloadProgressListener;
import share.save.FileDownloadApi;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.jessyan.progressmanager.ProgressManager;

public class SaveLocalRepo extends BaseRepo {
    public final FileDownloadApi apiService;

    public SaveLocalRepo() {
        apiService = UrlApiManager.getInstance().getFileDownloadApi();
    }

    @NonNull
    public static File buildTargetFile(String fileUrl, String directory) {
        String fileName;
        int index = fileUrl.lastIndexOf("/");
        if (index != -1 && index < fileUrl.length() - 1) {
            fileName = fileUrl.substring(index);
        } else {
            fileName = System.currentTimeMillis() + ".mp4";
        }
        return new File(directory + File.separator + fileName);
    }

    /**
     * @param url       网络资源地址
     * @param directory 目标目录
     * @param listener  下载监听
     */
    public void saveToLocal(String url, String directory,
                            DownloadListener listener) {
        File targetFile = buildTargetFile(url, directory);
        // An existing file counts as already saved, so onSuccess fires at once and neither onStart
        // nor onProgress is called.
        if (FileUtils.isFileExists(targetFile)) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        // The request runs on the io scheduler and the body is written on the computation
        // scheduler, so write and error callbacks reach the listener off the main thread.
        addDisposable(apiService.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnSubscribe(disposable -> {
                    if (listener != null) {
                        listener.onStart();
                    }
                    // The progress listener is registered under the same URL string the request
                    // uses, so the two are matched by that exact string.
                    ProgressManager.getInstance().addResponseListener(url,
                            new DownloadProgressListener(this, listener));
                })
                .subscribe(responseBody -> writeResponseToFile(targetFile, responseBody, listener),
                        throwable -> {
                            if (listener != null) {
                                // Any failure of the download stream is reported as ERROR_NETWORK
                                // with a fixed message, whatever its real cause.
                                listener.onError(DownloadListener.ERROR_NETWORK, new IOException("请检查网络是否连接"));
                            }
                        }));

    }


    /**
     * 写入文件
     */
    private boolean writeResponseToFile(File targetFile, ResponseBody responseBody, DownloadListener resultCallBack) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // If the file can neither be created nor found, the body is closed unread and
            // ERROR_FILE is reported.
            if (!FileUtils.createOrExistsFile(targetFile)) {
                if (resultCallBack != null) {
                    resultCallBack.onError(DownloadListener.ERROR_FILE, new IOException("创建文件失败"));

                }
                responseBody.close();
                return false;
            }
            try {
                // Copies in 4096-byte chunks (1024 << 2).
                byte[] buf = new byte[1024 << 2];
                int len;
                responseBody.contentLength();
                is = responseBody.byteStream();
                fos = new FileOutputStream(targetFile);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                if (resultCallBack != null) {
                    resultCallBack.onSuccess();
                }
                // After a full copy, a media-scanner broadcast for the file's URI lets media apps
                // index it.
                WordsApp.getInstance().sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
                return true;
            } catch (IOException e) {
                // A failed copy deletes the partial file. Otherwise the existence check in
                // saveToLocal would later treat it as a finished download.
                targetFile.delete();
                if (resultCallBack != null) {
                    resultCallBack.onError(DownloadListener.ERROR_WRITE, e);
                }
                return false;
            } finally {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }
        } catch (IOException e) {
            // closing the streams failed
            if (resultCallBack != null) {
                resultCallBack.onError(DownloadListener.ERROR_FILE, e);
            }
            return false;
        }
    }

    /**
     * Callbacks for one download. The ERROR_ constants are the errorType values passed to onError,
     * and overriding onStart is optional.
     */
    public abstract static class DownloadListener {
        public static final int ERROR_FILE = 0;
        public static final int ERROR_NETWORK = 1;
        public static final int ERROR_WRITE = 2;

        public void onStart() {
        }

        public abstract void onProgress(float progress);

        public abstract void onSuccess();

        public abstract void onError(int errorType, IOException e);
    }
}
