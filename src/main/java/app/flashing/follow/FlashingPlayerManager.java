/*
 * Owns one process-wide QuickPlayerManager, capped at three players, plus two TextureViews (a main
 * one and a backup one) that can be moved between item layouts. Each view's surface listener
 * records its texture in surfaceTexture and binds the player to it. attachPlayerView and
 * attachBackupView move a view, together with an overlay view, into a given parent.
 * detachPlayerView takes them out and stops playback. After releaseAll, init must be called before
 * the main view can be attached again.
 */
package app.flashing.follow;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;

import app.player.quick.QuickPlayerManager;
import app.player.source.VideoSource;

public class FlashingPlayerManager {
    /**
     * The instance is created lazily by getInstance with double-checked locking on the class.
     */
    public static FlashingPlayerManager instance;
    public QuickPlayerManager player;
    public TextureView mPlayerView;
    public TextureView backupPlayerView;
    public View overlayView;

    /**
     * Holds the texture most recently reported by either view's listener. attachPlayerView
     * compares it with the main view's current texture.
     */
    public SurfaceTexture surfaceTexture;

    public FlashingPlayerManager() {
        // Both views are inflated from the same layout. Only their listeners differ, and both
        // listeners feed this same player.
        player = new QuickPlayerManager(WordsApp.Sh());
        player.setMaxPlayers(3);
        mPlayerView = (TextureView) View.inflate(WordsApp.Sh(), R.layout.layout_flashing_player, null);
        mPlayerView.setSurfaceTextureListener(new PlayerSurfaceListener(this));
        // Until a frame comes, the video area's dark background shows through the players.
        mPlayerView.setOpaque(false);
        backupPlayerView = (TextureView) View.inflate(WordsApp.Sh(), R.layout.layout_flashing_player, null);
        backupPlayerView.setOpaque(false);
        backupPlayerView.setSurfaceTextureListener(new BackupSurfaceListener(this));
    }

    /**
     * A static setter used by the surface listeners. It returns the texture it stores.
     */
    public static SurfaceTexture setSurfaceTexture(FlashingPlayerManager manager, SurfaceTexture texture) {
        manager.surfaceTexture = texture;
        return texture;
    }

    public static FlashingPlayerManager getInstance() {
        if (instance == null) {
            synchronized (FlashingPlayerManager.class) {
                if (instance == null) {
                    instance = new FlashingPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the main view and the overlay references are dropped. The backup view is kept, and
     * init() rebuilds the main view.
     */
    public void releaseAll() {
        mPlayerView = null;
        overlayView = null;
        player.releaseAll();
    }

    public void setOnInfoListener(IAliyunVodPlayer.OnInfoListener onInfoListener) {
        player.setOnInfoListener(onInfoListener);
    }

    /**
     * Both the pending frame listener and the active frame listener are cleared, since
     * setStateListener and clearStateListener write different slots.
     */
    public void clearListeners() {
        setLoadingListener((IAliyunVodPlayer.OnLoadingListener) null);
        setPlayerEventListener((QuickPlayerManager.ErrorListener) null);
        setOnInfoListener(null);
        setStateListener((QuickPlayerManager.FirstFrameListener) null);
        clearStateListener((QuickPlayerManager.FirstFrameListener) null);
    }

    /**
     * A null source is ignored.
     */
    public void play(VideoSource source) {
        if (null == source) return;
        // For the current source, the player is resumed instead of restarted. The loading and
        // frame listeners are then called directly, so UI waiting on those events (such as
        // FlashingLoadingListener's indicator) updates as if a fresh start had finished.
        if (player.isCurrentSource(source)) {
            player.resume();
            if (null != player.getLoadingListener()) {
                player.getLoadingListener().onLoadEnd();
            }
            if (null != player.getFrameListener()) {
                player.getFrameListener().onFirstFrame();
            }
        } else {
            player.startPlay(source);
        }
    }

    public boolean isPaused() {
        return player.isPaused();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stopPlay();
    }

    public void resume() {
        player.resume();
    }

    /**
     * Brings back the main player view after releaseAll, so a page opened later can attach it
     * again. Does nothing while the view still exists.
     */
    public void init() {
        if (mPlayerView == null) {
            mPlayerView = (TextureView) View.inflate(WordsApp.Sh(), R.layout.layout_flashing_player, null);
            mPlayerView.setSurfaceTextureListener(new PlayerSurfaceListener(this));
            mPlayerView.setOpaque(false);
        }
    }

    public void setSurface(SurfaceTexture surface) {
        player.setSurfaceTexture(surface);
    }

    public void setDataSource(VideoSource source) {
        if (null == source) return;
        player.playSource(source);
    }

    /**
     * This writes the player's pending frame listener, while clearStateListener writes the active
     * frame listener.
     */
    public void setStateListener(QuickPlayerManager.FirstFrameListener listener) {
        player.setPendingFrameListener(listener);
    }

    public void clearStateListener(QuickPlayerManager.FirstFrameListener listener) {
        player.setFrameListener(listener);
    }

    public void setLoadingListener(IAliyunVodPlayer.OnLoadingListener listener) {
        player.setLoadingListener(listener);
    }

    public void setPlayerEventListener(QuickPlayerManager.ErrorListener listener) {
        player.setErrorListener(listener);
    }

    public boolean isSameSource(VideoSource vid) {
        return player.isCurrentSource(vid);
    }

    /**
     * Returns early without stopping the player when the main view has already been released.
     */
    public void detachPlayerView() {
        if (null == mPlayerView) return;
        detachViews();
        player.stopPlay();
    }

    /**
     * Views are removed only when both the main view and the overlay are set. With a null overlay,
     * the main view stays in its parent.
     */
    public void detachViews(){
        if(mPlayerView!=null&&overlayView!=null){
            ViewParent parent;
            parent = mPlayerView.getParent();
            if (null != parent && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mPlayerView);
            }
            parent = overlayView.getParent();
            if (null != parent && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(overlayView);
            }
        }
    }

    /**
     * The overlay argument replaces the stored overlay even on the early-return path. A null
     * parent leaves everything unchanged.
     */
    public void attachPlayerView(ViewGroup parentView, View overlayView, boolean reverse) {
        if (null == parentView) return;
        this.overlayView = overlayView;
        if (null != mPlayerView) {
            ViewParent parent = mPlayerView.getParent();
            if (null != parent && parent instanceof ViewGroup) {
                if (parent == parentView) {
                    // When the view already sits in parentView, nothing is moved. Only the surface
                    // may be rebound, and the overlay is left where it is.
                    if (backupPlayerView != null){
                        // Already attached here: only rebind the player if the view's texture was replaced
                        if (surfaceTexture != null &&mPlayerView != null && mPlayerView.getSurfaceTexture() != null && surfaceTexture!=mPlayerView.getSurfaceTexture()) {
                            setSurface(mPlayerView.getSurfaceTexture());
                            Log.e("FlashingPlayerManager", "5");
                        }
                        Log.e("FlashingPlayerManager", "6");
                    }
                    return;
                }
                ((ViewGroup) parent).removeView(mPlayerView);
            }
        }
        if (null != parentView && null != mPlayerView){
            // With reverse, the player goes to index 0, behind existing children. Otherwise it is
            // appended on top.
            parentView.addView(mPlayerView, reverse ? 0 : parentView.getChildCount());
        }
        if (this.overlayView != null) {
            ViewParent parent = this.overlayView.getParent();
            if (null != parent && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.overlayView);
            }
            if (null != parentView && null != this.overlayView){
                // With reverse, the overlay goes just below the last child. For example, children
                // [player, A, B] give [player, A, overlay, B]. Otherwise it is appended above the
                // player. The count is read after the overlay has been removed from any earlier
                // parent.
                parentView.addView(this.overlayView, reverse ? parentView.getChildCount() - 1 : parentView.getChildCount());
            }
        }
    }
    /**
     * Attaches the backup view the same way attachPlayerView attaches the main view, but never
     * rebinds the surface.
     */
    public void attachBackupView(ViewGroup parentView, View overlayView, boolean reverse){
        if (null == parentView) return;
        Log.e("FlashingPlayerManager", "7  ");
        this.overlayView = overlayView;
        if (null != backupPlayerView) {
            ViewParent parent = backupPlayerView.getParent();
            if (null != parent && parent instanceof ViewGroup) {
                if (parent == parentView) {
                    // Already in this parent, so the overlay is not moved either.
                    return;
                }
                ((ViewGroup) parent).removeView(backupPlayerView);
            }
        }
        if(null!= parentView){
            parentView.addView(backupPlayerView, reverse ? 0 : parentView.getChildCount());
        }
        if(this.overlayView!=null){
            ViewParent parent = this.overlayView.getParent();
            if (null != parent && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.overlayView);
            }
            if(null != parentView){
                parentView.addView(this.overlayView, reverse ? parentView.getChildCount() - 1 : parentView.getChildCount());
            }
        }
    }
}
