/*
 * Supplies Glide's list preloader with image URLs from the purchase activity's profile list and
 * with the request used to fetch each one. For a list position it returns that entry's URL, or an
 * empty list when the entry is null or empty. Each preload request goes through ImageLoader with
 * disk caching of every variant.
 */
package app.purchase;

import android.support.annotation.NonNull;

import android.text.TextUtils;

import com.syritra.jgdc.business.purchase.PurchaseActivity;

import app.velterel.route.imageload.ImageLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.ListPreloader.PreloadModelProvider;
import com.bumptech.glide.RequestBuilder;

import java.util.Collections;
import java.util.List;

public class PurchaseImageLoader implements PreloadModelProvider<String> {

    public final PurchaseActivity activity;

    public PurchaseImageLoader(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public List<String> getPreloadItems(int position) {
        // position must lie inside the profile list, since get is called with no range check; the
        // entry is cast to String.
        String url = (String) PurchaseActivity.getProfiles(activity).get(position);
        return TextUtils.isEmpty(url) ? Collections.<String>emptyList() : Collections.singletonList(url);
    }

    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull String url) {
        return ImageLoader.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
