/*
 * A share-dialog item that saves an image to the device instead of sending it. A click first
 * checks the storage permission and, if it is missing, requests it through
 * StoragePermissionListener. save then picks a path: an in-memory bitmap is compressed to a PNG in
 * the public Pictures directory and scanned into the media store. Otherwise a non-empty image URL
 * is downloaded by SaveLocalRepo into StoragePaths.cameraDir, with SaveProgressCallback driving
 * the loading dialog. The dialog and the repo are created lazily and kept on this instance.
 */
package share.save;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.business.common.share.element.savelocal.SaveLocalRepo;

import app.flashing.view.LoadingDialog;
import app.player.source.StoragePaths;

import share.base.BaseShareItem;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

public class SaveLocalShare extends BaseShareItem {
    public Activity activity;
    public LoadingDialog progressDialog;
    public SaveLocalRepo saveLocalRepo;

    public SaveLocalShare(Activity activity, String shareImage) {
        setImageUrl(shareImage);
        setActivity(activity);
        // Share type 1 marks image content, the same value ShareTask's bitmap constructor sets.
        setShareType(1);
    }

    public SaveLocalShare(Activity activity, Bitmap image) {
        setBitmap(image);
        setActivity(activity);
        setShareType(1);
    }

    @SuppressLint("DefaultLocale")
    private void saveImageToFile() {
        if (getBitmap() == null) {
            ToastUtils.showShort("保存出错");
            return;
        }
        File storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file is named after the current millisecond count and placed under Pictures.
        // createOrExistsFile makes sure the file exists before the stream opens it.
        File file = new File(String.format("%s/%d.png", storePath, System.currentTimeMillis()));
        FileUtils.createOrExistsFile(file);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            getBitmap().compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // The success toast is shown from the scan-completion callback, so it appears only
            // after the media scanner has processed the file.
            MediaScannerConnection.scanFile(WordsApp.Sh(), new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, (path, uri) -> ToastUtils.showShort("已成功保存到相册"));
        } catch (Exception e) {
            // A failure to open, compress or scan reports onFailure to the listener, if one is
            // set, and shows an error toast.
            e.printStackTrace();
            if (getListener() != null) getListener().onFailure();
            ToastUtils.showShort("保存出错");
        }
    }

    private void checkPermissionAndSave() {
        // Only WRITE_EXTERNAL_STORAGE is checked, but the request asks for the whole storage
        // group. A grant leads back into save through StoragePermissionListener.onGranted.
        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            save();
        } else {
            PermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new StoragePermissionListener(this))
                    .request();
        }
    }

    private void downloadAndSave() {
        getSaveLocalRepo().saveToLocal(getImageUrl(), StoragePaths.cameraDir, new SaveProgressCallback(this));
    }

    /**
     * This is package-private so StoragePermissionListener can call it after a grant. A bitmap
     * takes priority over a URL. With neither, nothing happens and no callback fires.
     */
    void save() {
        if (getBitmap() != null) {
            saveImageToFile();
        } else if (!TextUtils.isEmpty(getImageUrl())) {
            downloadAndSave();
        }
    }

    public LoadingDialog getProgressDialog() {
        // Made on first use, so onStart, onProgress and the dismiss calls in SaveProgressCallback
        // all act on the same dialog.
        if (progressDialog == null) progressDialog = new LoadingDialog(getActivity()).setText("正在保存本地");
        return progressDialog;
    }

    public SaveLocalRepo getSaveLocalRepo() {
        if (saveLocalRepo == null) saveLocalRepo = new SaveLocalRepo();
        return saveLocalRepo;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return WordsApp.Sh();
    }

    @Override
    public String getName() {
        return getContext().getString(R.string.save_to_local);
    }

    @Override
    public int getItemIcon() {
        return R.drawable.ic_photo;
    }

    @Override
    public void onClick() {
        checkPermissionAndSave();
    }
}
