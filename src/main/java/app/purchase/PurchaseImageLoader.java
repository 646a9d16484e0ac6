package app.purchase;

import a.b.a.F;

import android.text.TextUtils;

import com.syritra.jgdc.business.purchase.PurchaseActivity;

import app.velterel.route.imageload.ImageLoader;
import e.f.a.e.b.s;
import e.f.a.i_2.a_2;
import e.f.a.o;

import java.util.Collections;
import java.util.List;

public class PurchaseImageLoader implements a_2<String> {

    public final PurchaseActivity activity;

    public PurchaseImageLoader(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @F
    public List<String> ca(int position) {
        String url = (String) PurchaseActivity.getProfiles(activity).get(position);
        return TextUtils.isEmpty(url) ? Collections.<String>emptyList() : Collections.singletonList(url);
    }

    /**
     * Builds the image request for one URL through the app's image loader, bound to the activity.
     */
    @Override
    public o<?> B(@F String url) {
        return ImageLoader.with(activity).load(url).a(s.ALL);
    }
}
