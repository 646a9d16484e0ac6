/*
 * Binds the backup TextureView's surface to the shared player. When its texture becomes available,
 * the texture is recorded in the manager's surfaceTexture and handed to the player, so the player
 * draws into whichever of the two views most recently became available. Size changes are only
 * logged, and on destruction the texture is released here.
 */
package app.flashing.follow;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

public class BackupSurfaceListener implements TextureView.SurfaceTextureListener{

    public final FlashingPlayerManager manager;

    public BackupSurfaceListener(FlashingPlayerManager manager){
        this.manager = manager;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        FlashingPlayerManager.setSurfaceTexture(manager, surface);
        manager.setSurface(surface);
        Log.e("FlashingPlayerManager", "11");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.e("FlashingPlayerManager", "12");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.e("FlashingPlayerManager", "13");
        surface.release();
        // Returning false tells TextureView not to release the texture itself, which is why
        // release() is called on the line above.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
