package app.me.callback;

import com.syritra.jgdc.business.me.PrizeRecordActivity;

import e.z.a.a.a.l_2;
import e.z.a.a.g.g_2;

/**
 * Refresh listener for the prize records. b delegates to fetchRecordsOf, and c delegates to
 * restartRecords.
 */
public class PrizeRecordListener extends g_2 {

    public final PrizeRecordActivity activity;

    public PrizeRecordListener(PrizeRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b(l_2 refresh) {
        PrizeRecordActivity.fetchRecordsOf(activity);
    }

    @Override
    public void c(l_2 refresh) {
        PrizeRecordActivity.restartRecords(activity);
    }
}
