/*
 * Glide listener that, once a lesson cover is ready, passes it with the lesson's title, source and
 * audio length to the reading audio player.
 */
package app.words.core.business.reading.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syritra.jgdc.business.reading.fragment.ReadingOriginFragment;
import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;

/**
 * Hands the loaded lesson cover to the media session with the lesson's metadata; the image view
 * still gets the drawable as usual (false is returned).
 */
public class CoverLoadListener implements RequestListener<Drawable> {
    public final ReadingOriginFragment fragment;
    public final LessonEvaluateBean.ParaAudioBean audioSourceBean;

    public CoverLoadListener(ReadingOriginFragment fragment, LessonEvaluateBean.ParaAudioBean audioSourceBean) {
        this.fragment = fragment;
        this.audioSourceBean = audioSourceBean;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure Glide goes on to its error handling, and no metadata is set here.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        LessonContentResponse data = ReadingOriginFragment.getData(fragment);
        // Nothing is sent unless the audio bean, lesson data and player all exist and the drawable
        // is a BitmapDrawable; any other drawable type leaves the session metadata as it was.
        if (audioSourceBean != null && data != null && resource instanceof BitmapDrawable
                && ReadingOriginFragment.getAudioPlayer(fragment) != null) {
            Bitmap cover = ((BitmapDrawable) resource).getBitmap();
            // The source fills both the artist and description slots and the album name is fixed;
            // the duration, taken as seconds, is cast to long before scaling, so the product is
            // computed in long, e.g. 95 becomes 95000 ms.
            ReadingOriginFragment.getAudioPlayer(fragment).setMediaInfo(data.getLessonDetail().getTitle(),
                    data.getLessonDetail().getSource(), "极光酷阅读",
                    data.getLessonDetail().getSource(),
                    (long) audioSourceBean.getDuration() * 1000L, cover);
        }
        // False on success too, so the target still draws the drawable after the metadata is set.
        return false;
    }
}
