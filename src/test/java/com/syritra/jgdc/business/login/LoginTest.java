/*
 * Drives the SMS login screen under Robolectric against a running backend, reading each sent code
 * from the server's log. Helpers build the login screen, tap get-code, fill in and submit the
 * form, and then pump the main looper so that server replies posted back to it get handled. The
 * tests then inspect started activities, toasts and the "userInfo" preferences. The last two tests
 * cover a session ended on the server and a 201 reply, each of which should send the app to
 * another screen.
 */
package com.syritra.jgdc.business.login;

import static com.syritra.jgdc.SignIn.smsCode;
import static com.syritra.jgdc.SignIn.smsCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.mitavia.baselibrary.bean.ResponseWrapper;
import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;
import com.syritra.jgdc.data.repository.BaseRepo;

import app.net.http.GsonResponseBodyConverter;
import app.network.api.HttpMethod;
import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SMS login against the running backend replacement: the code is read from its log, as a user reads the SMS. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** What a fresh process would hold: no login screen pending, taps let through. */
    @Before
    public void asInAFreshProcess() throws Exception {
        SignIn.asInAFreshProcess();
    }

    /**
     * Sleeps in 50 ms steps and drains the main looper after each one, so replies posted from
     * network threads get run. The time rounds up to a multiple of 50: 120 gives three rounds (t =
     * 0, 50, 100), and zero or a negative value runs none.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The setup call takes the screen through create, start and resume before the phone is typed.
     * The code request is asynchronous, so the caller must fetch the sent code itself and later
     * submit on the returned screen.
     */
    private static LoginActivity requestCode(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_get_sms_code).performClick();
        return login;
    }

    /**
     * The first short idle lets the code request's reply land before anything is typed. The
     * protocol box must be checked, since the last tests show login is refused without it. The
     * longer idle afterwards waits for the login reply.
     */
    private static void submit(LoginActivity login, String code) throws Exception {
        idle(100);
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        idle(1500);
    }

    @Test
    public void smsCodeSignsInAndOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taken before the request so that smsCode can skip the codes already logged for this
        // phone and return only the new one.
        int earlier = smsCount("13900000011");
        LoginActivity login = requestCode("13900000011");
        String code = smsCode("13900000011", earlier);
        assertNotNull(code);

        submit(login, code);

        Intent next = null;
        // Polls up to 100 times, idling 100 ms whenever nothing has started, which is about ten
        // seconds in all. Other started screens are consumed and dropped until MainActivity
        // appears.
        for (int i = 0; i < 100 && next == null; i++) {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                idle(100);
            } else if (MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                next = started;
            }
        }
        assertNotNull(next);
        assertTrue(app.getSharedPreferences("userInfo", 0).getBoolean("isLogin", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int earlier = smsCount("13900000012");
        LoginActivity login = requestCode("13900000012");
        String code = smsCode("13900000012", earlier);
        // Always differs from the code actually sent.
        String wrong = code.equals("000000") ? "111111" : "000000";

        submit(login, wrong);
        // Waits up to 50 × 100 ms for the toast that carries the server's refusal.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) idle(100);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!app.getSharedPreferences("userInfo", 0).getBoolean("isLogin", false));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retypingADigitKeepsGetCodeOffWhileTheCountdownRuns() throws Exception {
        LoginActivity login = requestCode("13900000014");
        idle(200);
        EditText phone = login.findViewById(R.id.et_phone);
        // Removes the eleventh digit (index 10) and appends "4", so the number returns to the same
        // eleven digits. The get-code button must still stay off while the earlier countdown runs.
        phone.getText().delete(10, 11);
        phone.getText().append("4");

        assertEquals("13900000014", phone.getText().toString());
        assertTrue(!login.findViewById(R.id.btn_get_sms_code).isEnabled());
    }

    @Test
    public void uncheckedProtocolIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000013");
        ((EditText) login.findViewById(R.id.et_sms_code)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        idle(200);

        assertEquals(login.getString(R.string.please_accept_protocol), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Drains the queue of started intents, matching on the component's class name or, when there
     * is no component, on the action. Any intent that does not match is consumed and lost, and
     * null is returned once the queue is empty.
     */
    private static Intent nextStarted(String screenOrAction) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            String name = next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
            if (screenOrAction.equals(name)) return next;
        }
        return null;
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as("13900010011");
        // The session ends on the server (signed out elsewhere); the app still holds its login.
        new BaseRepo().buildCall(HttpMethod.POST, "auth/sign-out").execute().close();
        assertTrue(app.getSharedPreferences("userInfo", 0).getBoolean("isLogin", false));
        while (shadowOf(app).getNextStartedActivity() != null) ;

        SignIn.onTop(Robolectric.buildActivity(MainActivity.class).setup().get());
        // MainActivity's start-up requests meet the ended session; the idle gives their replies
        // time to log out and open login.
        SignIn.idle(2000);

        Intent login = nextStarted(LoginActivity.ACTION_LOGIN);
        assertNotNull(login);
        assertEquals("true", login.getData().getQueryParameter(LoginActivity.OPERATION_NEED_LOGIN));
        assertTrue(!app.getSharedPreferences("userInfo", 0).getBoolean("isLogin", false));
    }

    @Test
    public void bindPhoneCodeOpensThePhoneBindingScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The code 201 makes the converter throw; the caught throwable is then passed to
        // handleError as a failed request would be.
        String body = "{\"code\":201,\"message\":\"请先绑定手机号\",\"msg\":\"请先绑定手机号\",\"data\":null}";
        Gson gson = new Gson();
        Throwable error = null;
        try {
            new GsonResponseBodyConverter<>(gson, gson.getAdapter(ResponseWrapper.class), ResponseWrapper.class)
                    .convert(ResponseBody.create(MediaType.parse("application/json"), body));
        } catch (Throwable e) {
            error = e;
        }
        // A one-element array lets the anonymous callback hand the failure back to the test.
        final ApiException[] failure = new ApiException[1];
        BaseRepo.handleError(new BaseRepo(), new SimpleCallback<Object>() {
            @Override
            public void onFailure(ApiException e) {
                failure[0] = e;
            }
        }, error);
        // Runs the posted screen start and toast before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNotNull(nextStarted(BindingPhoneActivity.class.getName()));
        assertEquals(201, failure[0].getCode());
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
    }
}
