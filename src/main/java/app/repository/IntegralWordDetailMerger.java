/*
 * A stateless BiFunction, shared through INSTANCE, for combining an IntegralWord with its
 * WordDetail. It passes both to UserRepo.mergeWordDetail and returns the same IntegralWord
 * instance it received.
 */
package app.repository;

import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.bean.WordDetail;
import com.syritra.jgdc.data.repository.UserRepo;

import io.reactivex.functions.BiFunction;

public final class IntegralWordDetailMerger implements BiFunction<IntegralWord, WordDetail, IntegralWord> {
    public static final IntegralWordDetailMerger INSTANCE = new IntegralWordDetailMerger();

    private IntegralWordDetailMerger() {
    }

    @Override
    public final IntegralWord apply(IntegralWord integralWord, WordDetail wordDetail) {
        UserRepo.mergeWordDetail(integralWord, wordDetail);
        return integralWord;
    }
}
