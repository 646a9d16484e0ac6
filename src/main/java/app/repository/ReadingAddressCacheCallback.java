/*
 * A SimpleCallback that, when the result and its gift information are both non-null, stores the
 * address under the key "readingAddress" in the store from ReadingRepo.getUserInfo. Otherwise it
 * does nothing.
 */
package app.repository;

import com.syritra.jgdc.data.bean.reading.ReadingAddressBean;
import com.syritra.jgdc.data.repository.ReadingRepo;

import e.d.a.http.SimpleCallback;

public class ReadingAddressCacheCallback extends SimpleCallback<ReadingAddressBean> {
    public final ReadingRepo repo;

    public ReadingAddressCacheCallback(ReadingRepo repo) {
        this.repo = repo;
    }

    @Override
    public void onSuccess(ReadingAddressBean data) {
        if (data != null && data.getGiftInformation() != null)
            ReadingRepo.getUserInfo(repo).put("readingAddress", data.getGiftInformation().getAddress());
    }
}
