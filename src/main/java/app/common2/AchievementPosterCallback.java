/*
 * Turns an achievement response into a saved poster bitmap. onSuccess parses the medal's JSON
 * layout config, loads three images at the sizes that config gives, and draws them into one poster
 * with ImageLoader.drawAchievementPoster. SaveBitmapFunction then writes the poster to outputFile,
 * and the optional callback receives it on the main thread. An API failure and any error in the
 * image pipeline both show a toast and report false with a null bitmap.
 */
package app.common2;

import android.content.Context;
import android.graphics.Bitmap;

import app.ui.common.image.RxImageLoader;

import com.google.gson.Gson;
import com.syritra.jgdc.data.bean.AchievementBean;
import com.syritra.jgdc.data.repository.UserRepo;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

public class AchievementPosterCallback extends SimpleCallback<AchievementBean> {
    public final UserRepo userRepo;
    public final File outputFile;
    public final SPUtils userPrefs;
    public final Context context;
    public final ImageLoader.ImageCallback callback;

    public AchievementPosterCallback(SPUtils userPrefs, UserRepo userRepo, Context context, File file, ImageLoader.ImageCallback achievementPosterCallback) {
        this.userPrefs = userPrefs;
        this.userRepo = userRepo;
        this.context = context;
        this.outputFile = file;
        this.callback = achievementPosterCallback;
    }

    @Override
    public void onSuccess(AchievementBean achievementBean) {
        // The medal's configMsg arrives as a JSON string; its background, profile and qr sections
        // set every target size below.
        AchievementBean.ConfigMsg configMsg = new Gson().fromJson(achievementBean.getMedal().getConfigMsg(), AchievementBean.ConfigMsg.class);
        String avatarUrl = userPrefs.getString("avatarUrl");
        // zip waits for all three loads and passes them in order: medal background, avatar, QR
        // code. If any load fails, the zipped stream errors and the throwable branch runs. The
        // avatar is requested as a square of side 2*radius, e.g. radius 60 gives 120x120.
        Observable<Bitmap> saveBitmapObservable = Observable.zip(
                RxImageLoader.loadResizedBitmap(context, achievementBean.getMedal().getPath(),
                        configMsg.getBackground().getWidth(), configMsg.getBackground().getHeight()),
                RxImageLoader.loadResizedBitmap(context, avatarUrl, configMsg.getProfile().getRadius() * 2,
                        configMsg.getProfile().getRadius() * 2),
                RxImageLoader.loadResizedBitmap(context, achievementBean.getQrPath(), configMsg.getQr().getWidth(), configMsg.getQr().getHeight()),
                (bitmap, headBitmap, qrBitmap) -> ImageLoader.drawAchievementPoster(bitmap, headBitmap, qrBitmap,configMsg,userPrefs))
                .map(new SaveBitmapFunction(outputFile)).observeOn(AndroidSchedulers.mainThread())
                ;
        // The subscription goes to userRepo.addDisposable, so its lifetime follows whatever that
        // repository does with its disposables.
        userRepo.addDisposable(saveBitmapObservable.subscribe(bitmap -> {
            if (callback != null) {
                callback.onResult(true, bitmap);
            }

        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
            if (callback != null) {
                callback.onResult(false, null);
            }
        }));

    }

    /**
     * Static helper called by SaveBitmapFunction: it writes the bitmap to file and returns the
     * same bitmap so the stream keeps carrying it.
     */
    public static Bitmap saveBitmapToFile(File file,Bitmap bitmap) {
        ImageLoader.writeToFile(bitmap, file);
        return bitmap;
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
        if (callback != null) {
            callback.onResult(false, null);
        }
    }

}
