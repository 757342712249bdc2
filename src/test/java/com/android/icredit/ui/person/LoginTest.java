package com.android.icredit.ui.person;

import static com.android.icredit.AppRun.toast;
import static com.android.icredit.ui.person.Me.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() {
        AppRun.serve(data());
        AppRun.newProcess();
    }

    @Before
    public void loggedOut() {
        AppRun.fresh();
    }

    /** P1: Me tab -> log in -> number -> password -> back on the tab logged in. */
    @Test
    public void logInWithPassword() {
        Activity menu = passwordLogin("13800000001", "abc12345");
        assertTrue(shown(menu), shown(menu).contains("云图用户"));
    }

    /** P2: a number without a password gets an SMS code, and the code logs in (a new number is registered). */
    @Test
    public void logInWithAnSmsCode() {
        Activity menu = smsLogin("13700000002");
        assertTrue(shown(menu), shown(menu).contains("用户0002"));
    }

    /** P3: forgot password -> SMS code -> new password; the login screen then logs in with it. */
    @Test
    public void resetAForgottenPassword() {
        Activity menu = Me.tab();
        LoginActivity login = number(menu, "13500000005", R.id.tv_phonelogin_forget);
        click(login, R.id.tv_phonelogin_forget);
        UserChangeActivity reset = (UserChangeActivity) AppRun.next(login, 2000);
        assertEquals("13500000005", reset.getIntent().getStringExtra("phonenum"));
        click(reset, R.id.btn_setting_smscode);
        AppRun.run(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String countdown = ((TextView) reset.findViewById(R.id.btn_setting_smscode)).getText().toString();
        assertTrue(countdown, countdown.matches("5\\d秒后重新获取"));
        type(reset, R.id.edt_setting_newpw, "new12345");
        type(reset, R.id.edt_setting_newconpw, "new12345");
        type(reset, R.id.edt_setting_smscode, StubServer.lastCode("13500000005"));
        click(reset, R.id.btn_setting_phone);
        AppRun.run(1000);
        assertTrue(reset.isFinishing());
        shadowOf(login).receiveResult(reset.getIntent(), shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        AppRun.run(1000);
        assertTrue(login.isFinishing());
        assertTrue(shown(menu), shown(menu).contains("重设用户"));
    }

    /** The number, then the password: the checks before a request, and the server's answer to a wrong password. */
    @Test
    public void numberAndPasswordAreChecked() {
        LoginActivity login = (LoginActivity) Me.open(Me.tab(), R.id.tv_person_clicklogin);
        labelled(login, R.id.edt_phonelogin_phone, R.id.btn_phonelogin_login);
        click(login, R.id.btn_phonelogin_login);
        assertEquals("手机号码不能为空!", toast());
        type(login, R.id.edt_phonelogin_phone, "1380000000");
        click(login, R.id.btn_phonelogin_login);
        assertEquals("请输入正确的号码!", toast());
        type(login, R.id.edt_phonelogin_phone, "13800000001");
        click(login, R.id.btn_phonelogin_login);
        assertTrue(await(login, R.id.edt_phonelogin_password));
        labelled(login, R.id.edt_phonelogin_password, R.id.btn_phonelogin_login);
        click(login, R.id.btn_phonelogin_login);
        assertEquals("密码不能为空!", toast());
        type(login, R.id.edt_phonelogin_password, "wrong123");
        click(login, R.id.btn_phonelogin_login);
        AppRun.run(1000);
        assertEquals("账号或密码错误", toast());
        assertTrue(!login.isFinishing() && login.findViewById(R.id.btn_phonelogin_login).isEnabled());
    }

    /** The SMS code: empty, resent (the old one no longer counts), wrong. */
    @Test
    public void smsCodeIsChecked() {
        LoginActivity login = number(Me.tab(), "13700000012", R.id.edt_smslogin_code);
        String first = StubServer.lastCode("13700000012");
        labelled(login, R.id.edt_smslogin_code, R.id.btn_smslogin_login);
        click(login, R.id.btn_smslogin_login);
        assertEquals("验证码不能为空!", toast());
        do {
            click(login, R.id.tv_nosend_smscode);
            AppRun.run(500);
        } while (first.equals(StubServer.lastCode("13700000012")));
        assertEquals("验证码已发送", toast());
        type(login, R.id.edt_smslogin_code, first);
        click(login, R.id.btn_smslogin_login);
        AppRun.run(1000);
        assertEquals("验证码错误", toast());
        assertTrue(!login.isFinishing());
    }

    /** The sample data, plus a VIP member (group 43) and a user whose password is reset. */
    static JsonObject data() {
        JsonObject sample = AppRun.sample();
        sample.getAsJsonArray("users").add(new JsonParser().parse("{guid:'U1006',phone:'13600000006',password:'vip12345',nickname:'会员用户',"
                + "email:'',faceimg:'',points:'300',balance:'88.00',is_active:'1',groupid:'43'}"));
        sample.getAsJsonArray("users").add(new JsonParser().parse("{guid:'U1005',phone:'13500000005',password:'old12345',nickname:'重设用户',"
                + "email:'',faceimg:'',points:'0',balance:'0.00',is_active:'1',groupid:'1'}"));
        return sample;
    }

    /** Me tab -> log in with a number's password; the main menu. */
    static Activity passwordLogin(String phone, String password) {
        Activity menu = Me.tab();
        LoginActivity login = number(menu, phone, R.id.edt_phonelogin_password);
        type(login, R.id.edt_phonelogin_password, password);
        click(login, R.id.btn_phonelogin_login);
        AppRun.run(1000);
        assertTrue(login.isFinishing());
        return menu;
    }

    /** Me tab -> log in with the SMS code the server sent to a number without a password; the main menu. */
    static Activity smsLogin(String phone) {
        Activity menu = Me.tab();
        LoginActivity login = number(menu, phone, R.id.edt_smslogin_code);
        type(login, R.id.edt_smslogin_code, StubServer.lastCode(phone));
        click(login, R.id.btn_smslogin_login);
        AppRun.run(1000);
        assertTrue(login.isFinishing());
        return menu;
    }

    /** The login screen from the Me tab, the number entered, until the next step's view shows. */
    static LoginActivity number(Activity menu, String phone, int next) {
        LoginActivity login = (LoginActivity) Me.open(menu, R.id.tv_person_clicklogin);
        type(login, R.id.edt_phonelogin_phone, phone);
        click(login, R.id.btn_phonelogin_login);
        assertTrue(await(login, next));
        return login;
    }

    /** A field says what it takes, and its button comes after it. */
    static void labelled(Activity a, int field, int button) {
        TextView f = (TextView) a.findViewById(field);
        assertTrue(f.getHint().length() > 0 && a.findViewById(button).getTop() > f.getTop());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String shown(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView()).toString();
    }

    /** Runs the looper until the view shows (a fragment the host switched to), at most 5 s. */
    static boolean await(Activity a, int id) {
        AppRun.until(() -> a.findViewById(id) != null, 5000);
        return a.findViewById(id) != null;
    }
}
