/*
 * Wraps VideoApiService calls for video lists, likes, sharing, subscriptions and word lookups,
 * plus direct video downloads. Each request method maps the wrapped response through
 * unwrapResponse, applies BaseRepo's transformer and hands the stream to subscribe with the
 * caller's ResultCallback. Downloads take a separate path: buildDownloadFile picks the target
 * file, downloadVideo registers a ProgressManager listener for the URL and requests the body, and
 * writeResponseToFile copies the bytes and reports through DownloadCallback.
 */
package com.syritra.jgdc.data.repository;

import android.support.annotation.NonNull;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.VideoListBean;
import com.syritra.jgdc.data.bean.WordBean;

import app.network.api2.UrlApiManager;
import app.data.api.VideoApiService;
import app.repository.FlashingDownloadProgressListener;

import e.d.a.http.ResultCallback;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.progressmanager.ProgressManager;

public class FlashingRepo extends BaseRepo {
    /**
     * Fetched once per repository instance and shared by every request method.
     */
    public final VideoApiService apiService = UrlApiManager.getInstance().getVideoApiService();

    public void loadOwnerVideoList(int uid, String read, int page, ResultCallback<VideoListBean> callback) {
        subscribe(apiService.getOwnerVideoList(uid, read, page)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }


    public void loadOwnerVideoListByTags(int uid, String read, int page, String tags, ResultCallback<VideoListBean> callback) {
        subscribe(apiService.getOwnerVideoListByTags(uid, read, page, tags)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }

    public void loadFeeds(String read, int page, ResultCallback<VideoListBean> callback) {
        subscribe(apiService.getFeeds(read, page)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }


    public void loadVideoList(ResultCallback<VideoListBean> callback) {
        subscribe(apiService.getVideoList()
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }


    /**
     * The raw key goes to the service as is, and also converted by FlashingVideoBean.getWordKey.
     */
    public void loadWord(String key, ResultCallback<WordBean> callback) {
        subscribe(apiService.getWordByKey(FlashingVideoBean.getWordKey(key), key)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }

    /**
     * Splits the comma-separated keys and sends one lookup per key, so "a,b,c" gives three
     * parallel requests whose results are joined in key order.
     */
    public void loadWords(String srtKey, ResultCallback<List<WordBean>> callback) {
        String[] keys = srtKey.split(",");
        Single[] array = new Single[keys.length];
        for (int i = 0; i < keys.length; i++) {
            String s = keys[i];
            // A failed lookup yields an empty word, which is filtered out below
            array[i] = apiService.getWordByKey(FlashingVideoBean.getWordKey(s), s)
                    .map(unwrapResponse())
                    .onErrorReturn(throwable -> new WordBean());
        }

        // zipArray waits for every lookup before emitting. Because each source replaces its error
        // with an empty WordBean, one failed key doesn't fail the whole batch.
        subscribe(Single.zipArray((Function<Object[], List>) Arrays::asList, array)
                .compose(transformer())
                .map(list -> {
                    List<WordBean> newList = new ArrayList<>();
                    for (Object o : (List<?>) list) {
                        // Keeps only beans with a non-empty word. This also drops successful
                        // lookups whose word field came back empty.
                        if (o instanceof WordBean) {
                            String word = ((WordBean) o).getWord();
                            if (!TextUtils.isEmpty(word)) {
                                newList.add((WordBean) o);
                            }
                        }
                    }
                    return newList;
                }), callback);
    }


    public void shareVideo(String read, ResultCallback<String> callback) {
        subscribe(apiService.shareVideo(read)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }


    /**
     * No callback is passed, so the caller learns nothing about the outcome.
     */
    public void recordVideoPlay(String read) {
        subscribe(apiService.recordVideoPlay(read)
                .map(unwrapResponse())
                .compose(transformer()), null);
    }

    /**
     * An existing file at the target path counts as a finished download: onSuccess fires at once,
     * with no onStart and no request.
     */
    public void downloadVideo(String url, String path, DownloadCallback callback) {
        File file = buildDownloadFile(url, path);
        if (FileUtils.isFileExists(file)) {
            if (callback != null) callback.onSuccess();
            return;
        }

        // Network I/O runs on the io scheduler. The success and error consumers, including the
        // file copy and its callbacks, run on the computation scheduler.
        addDisposable(apiService.downloadUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    // The progress listener is registered under the URL before the request goes
                    // out, so it is in place for the whole transfer.
                    if (callback != null) callback.onStart();
                    FlashingDownloadProgressListener listener = new FlashingDownloadProgressListener(this, callback);
                    ProgressManager.getInstance().addResponseListener(url, listener);
                })
                .subscribe((Consumer<ResponseBody>) response -> {
                    writeResponseToFile(file, response, callback);
                }, (Consumer<Throwable>) error -> {
                    if (callback != null)
                        callback.onError(DownloadCallback.ERROR_NETWORK, new IOException("请检查网络是否连接"));
                }));
    }

    public void loadLikeVideoList(String read, int page, int size, ResultCallback<VideoListBean> callback) {
        subscribe(apiService.getLikeVideoListWithStatus(read, page, size)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }


    public void unlikeVideo(int uid, String read, ResultCallback<String> callback) {
        subscribe(apiService.unlikeVideo(uid, read)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }


    public void likeVideo(int uid, String read, ResultCallback<String> callback) {
        subscribe(apiService.likeVideo(uid, read)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }


    public void loadVideoByTag(String read, int page, String tag, ResultCallback<VideoListBean> callback) {
        subscribe(apiService.getVideoByTag( read, page,tag)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }


    public void subscribeOwner(int uid, ResultCallback<EmptyObject> callback) {
        subscribe(apiService.subscribeOwner( uid)
                .map(unwrapResponse())
                .compose(transformer()), callback);
    }

    @NonNull
    public static File buildDownloadFile(String url, String destFileDir) {
        String fileName;
        int start = url.lastIndexOf("/");
        if (start != -1 && start < url.length() - 1) {
            fileName = url.substring(start);
        } else {
            fileName = System.currentTimeMillis() + ".mp4";
        }
        return new File(destFileDir + File.separator + fileName);
    }

    /**
     * Returns true only when all bytes were copied and both streams closed without error.
     */
    private boolean writeResponseToFile(File destinationFile, ResponseBody response, DownloadCallback callback) {
        if (!FileUtils.createOrExistsFile(destinationFile)) {
            if (callback != null) {
                callback.onError(DownloadCallback.ERROR_FILE, new IOException("创建文件失败"));
            }
            // The body will not be read on this path, so it is closed here to release the
            // connection.
            response.close();
            return false;
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // Copies in 4096-byte chunks until read returns -1, writing only the bytes actually
            // read, since the last chunk is usually partial.
            byte[] fileReader = new byte[4096];
            response.contentLength();
            inputStream = response.byteStream();
            outputStream = new FileOutputStream(destinationFile);
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
            // onSuccess fires before the streams close in finally, so a close failure can still
            // follow it with onError.
            if (callback != null) callback.onSuccess();
            // Lets the media scanner pick up the downloaded file
            WordsApp.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destinationFile)));
            return true;
        } catch (IOException e) {
            // The partial file is removed so that a later downloadVideo does not see it and
            // mistake it for a complete download.
            destinationFile.delete();
            if (callback != null) callback.onError(DownloadCallback.ERROR_STREAM, e);
            return false;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                if (callback != null) callback.onError(DownloadCallback.ERROR_FILE, e);
                // A failed close overrides the result
                return false;
            }
        }
    }


    /**
     * Receives download events. The error status names the failing stage: ERROR_FILE for creating
     * or closing the file, ERROR_NETWORK for the request, and ERROR_STREAM for the byte copy.
     */
    public abstract static class DownloadCallback {

        public static final int ERROR_FILE = 0;
        public static final int ERROR_NETWORK = 1;
        public static final int ERROR_STREAM = 2;


        /**
         * A no-op by default, so subclasses override it only when needed.
         */
        public void onStart() {

        }


        public abstract void onProgress(float progress);

        public abstract void onSuccess();

        public abstract void onError(int status, IOException exception);
    }
}
