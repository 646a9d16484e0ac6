package com.syritra.jgdc.business.login;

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

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SMS login against the running backend replacement: the code is read from its log, as a user reads the SMS. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String smsCodeFor(String phone) throws Exception {
        Pattern pattern = Pattern.compile("\\[SMS\\] to " + phone + " .*your code is (\\d+)");
        for (int i = 0; i < 100; i++) {
            String code = null;
            for (String line : Files.readAllLines(Paths.get("target/server/server.log"), StandardCharsets.UTF_8)) {
                Matcher m = pattern.matcher(line);
                if (m.find()) code = m.group(1);
            }
            if (code != null) return code;
            idle(100);
        }
        return null;
    }

    private static LoginActivity requestCode(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_get_sms_code).performClick();
        return login;
    }

    private static void submit(LoginActivity login, String code) throws Exception {
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        idle(1500);
    }

    @Test
    public void smsCodeSignsInAndOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = requestCode("13900000011");
        String code = smsCodeFor("13900000011");
        assertNotNull(code);

        submit(login, code);

        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(app.getSharedPreferences("userInfo", 0).getBoolean("isLogin", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = requestCode("13900000012");
        String code = smsCodeFor("13900000012");
        String wrong = code.equals("000000") ? "111111" : "000000";

        submit(login, wrong);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!app.getSharedPreferences("userInfo", 0).getBoolean("isLogin", false));
        assertNotNull(ShadowToast.getTextOfLatestToast());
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
}
