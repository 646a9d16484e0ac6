package app.learning;

import com.syritra.jgdc.data.bean.MoveWordBean;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.L;

public class MoveWordCallback extends k_2<MoveWordBean> {

    public final LearningController controller;

    public MoveWordCallback(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void j(MoveWordBean data) {
        // The result is stored before the listener, if one is set, is told.
        LearningController.getRepo(controller).saveMoveWord(data);
        if (LearningController.getListener(controller) != null) {
            LearningController.getListener(controller).onUpdated(data);
        }
    }

    @Override
    public void a(a_2 e) {
        // A failure is only logged; it is not retried or shown.
        L.e(e.getMsg());
    }
}
