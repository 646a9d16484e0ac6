/*
 * Supplies the image pages for LearningFragment's looping banner from a BannerResponse. The item
 * count is the response list's size. Each page is a full-size ImageView that center-crops the
 * banner cover loaded through ImageLoader, falling back to bg_banner on error. A page whose app
 * URL is non-empty gets a click handler that routes the URL and tracks a click event for the
 * native/belrotix target.
 */
package app.learning.callback;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.demono.adapter.InfinitePagerAdapter;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.data.bean.BannerBean;
import com.syritra.jgdc.data.http.response.BannerResponse;

import app.common2.UrlRouter;
import app.analytics.EventTracker;
import app.velterel.route.imageload.ImageLoader;

public class LearningBannerAdapter extends InfinitePagerAdapter {
    public final LearningFragment fragment;
    public final BannerResponse response;

    public LearningBannerAdapter(LearningFragment fragment, BannerResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public int getItemCount() {
        return response.getList().size();
    }

    @Override
    public View a(int position, View convertView, ViewGroup container) {
        // convertView is not reused; every call builds a fresh ImageView and sets its layout and
        // scale type before loading.
        ImageView view = new ImageView(container.getContext());

        // 初始化必要属性
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);

        BannerBean bannerBean = response.getList().get(position);

        ImageLoader.getRequestManagerFor(view)
                   .load(bannerBean.getCover())
                   .error(R.drawable.bg_banner)
                   .into(view);

        // TextUtils.isEmpty covers null and "", so such a page gets no click listener and tapping
        // it does nothing.
        final String actionVal = bannerBean.getAppUrl();
        if (!TextUtils.isEmpty(actionVal)) {
            view.setOnClickListener(v -> {
                UrlRouter.handleUrl(actionVal);

                Uri uri = UrlRouter.parseUri(actionVal);
                // Host and path are joined, e.g. host "native" plus path "/belrotix" gives
                // "native/belrotix". A null host becomes "null" and simply fails the match.
                if ("native/belrotix".equals(uri.getHost() + uri.getPath())) {
                    EventTracker.getInstance().track("click_remember_word_banner_v1");
                }
            });
        }
        return view;
    }
}
