package com.syritra.jgdc.business.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.data.repository.UserRepo;

import base.common.library.http.exception.ApiException;
import e.d.a.http.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vocabulary.LearningManager;

/** A day's session against the backend replacement: LearningActivity and the widgets it opens. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    /** Waits for one repository call and hands back its data (or fails with the server's message). */
    static <T> T await(java.util.function.Consumer<ResultCallback<T>> call) throws Exception {
        final List<Object> out = new ArrayList<>();
        call.accept(new ResultCallback<T>() {
            public void onStart() { }
            public void onSuccess(T data) { out.add(data == null ? "" : data); }
            public void onFailure(ApiException e) { out.add(new AssertionError(e.getMsg())); }
            public void onError(Throwable e) { out.add(new AssertionError(e)); }
            public void onFinish() { }
        });
        for (int i = 0; i < 100 && out.isEmpty(); i++) SignIn.idle(50);
        if (out.isEmpty()) throw new AssertionError("no answer");
        if (out.get(0) instanceof AssertionError) throw (AssertionError) out.get(0);
        @SuppressWarnings("unchecked") T t = (T) out.get(0);
        return t;
    }

    /** Signs in, picks the free book and presses start the way the home panel does; returns the screen opened. */
    static Intent startFromHome(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as(phone);
        LearningTest.<String>await(cb -> new UserRepo().changeUserBook("1", cb));
        LearningManager.sInstance = null;
        while (shadowOf(app).getNextStartedActivity() != null) { }
        LearningManager.getInstance().checkUserStatus(new UserRepo());
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            SignIn.idle(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void explore() throws Exception {
        Intent next = startFromHome("13900030001");
        assertNotNull(next);
        assertEquals(LearningActivity.class.getName(), next.getComponent().getClassName());
        LearningActivity a = Robolectric.buildActivity(LearningActivity.class, next).setup().get();
        SignIn.idle(2000);
        System.out.println("WORDS " + a.mWords + " type " + a.mController.getType() + " cur " + a.mController.getCurrent());
        System.out.println("CARD " + a.mCard.getVisibility());
    }
}
