/*
 * Binds the main TextureView's surface to the shared player. When its texture becomes available,
 * the texture is recorded in the manager's surfaceTexture and handed to the player. Size changes
 * are only logged, and on destruction the texture is released here, matching
 * BackupSurfaceListener.
 */
package app.flashing.follow;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

public class PlayerSurfaceListener implements TextureView.SurfaceTextureListener{

    public final FlashingPlayerManager manager;

    public PlayerSurfaceListener(FlashingPlayerManager manager){
        this.manager = manager;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        FlashingPlayerManager.setSurfaceTexture(manager, surface);
        manager.setSurface(surface);
        Log.e("FlashingPlayerManager", "1");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.e("FlashingPlayerManager", "2");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surface.release();
        Log.e("FlashingPlayerManager", "3");
        // Returning false tells TextureView not to release the texture itself, which is why
        // release() is called above.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
