package app.learning.callback;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;

/**
 * Connects the video player to the TextureView's drawing surface, handing each new surface to the
 * player as soon as it becomes available.
 */
public class RememberingVideoSurfaceListener implements TextureView.SurfaceTextureListener {

    private final RememberingVideoActivity activity;

    public RememberingVideoSurfaceListener(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Playback cannot draw to the view until this call provides the surface.
        RememberingVideoActivity.getPlayer(activity).setSurfaceTexture(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surface.release();
        // Returning false tells TextureView not to release the surface itself, which is correct
        // here because the line above already released it; size changes and frame updates need no
        // action.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
