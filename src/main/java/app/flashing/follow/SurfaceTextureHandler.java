/*
 * Connects the video TextureView's surface to the fragment's player: a newly available texture is
 * set on the player, and a destroyed one is released here.
 */
package app.flashing.follow;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;

public class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
    public final FlashingFragment fragment;
    public SurfaceTextureHandler(FlashingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        fragment.getPlayer(fragment).setSurfaceTexture(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceTexture.release();
        // Returning false tells TextureView not to release the texture itself, which matches the
        // explicit release above.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
