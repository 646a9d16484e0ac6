package app.learning;

import com.syritra.jgdc.data.bean.SwitchSettingResultBean;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

public class SwitchSettingCallback extends k_2<SwitchSettingResultBean> {

    public final LearningController controller;

    public SwitchSettingCallback(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void j(SwitchSettingResultBean data) {
        // A null result skips the message, but the spelling dialog is still released.
        if (data != null)
            wa.F(data.getStudyProcessCloseMsg());

        LearningController.getSpelling(controller).releaseDialog();
    }

    @Override
    public void a(a_2 e) {
        super.a(e);
        // On failure only the message is shown; this method does not release the dialog.
        wa.F(e.getMsg());
    }
}
