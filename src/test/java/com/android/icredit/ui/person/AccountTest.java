/*
 * Drives the account screens against a stub server seeded with LoginTest's data, which adds a VIP
 * member and a user whose password is reset. Each test logs in from the Me tab by password or SMS
 * code, opens a screen, types and taps, then runs the main looper so requests can answer. It then
 * checks what the screens show, what they started, and the login kept in UserPerference and
 * AppApplication. The server is served once for the class in server(), and AppRun.fresh() runs
 * before each test. No two tests use the same phone number. The static helpers settings, open,
 * submit, submitted and restart chain these steps and are shared by the tests.
 */
package com.android.icredit.ui.person;

import static com.android.icredit.AppRun.toast;
import static com.android.icredit.ui.person.LoginTest.shown;
import static com.android.icredit.ui.person.LoginTest.smsLogin;
import static com.android.icredit.ui.person.LoginTest.type;
import static com.android.icredit.ui.person.Me.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.icredit.AppApplication;
import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.stubserver.StubServer;
import com.android.icredit.ui.GuideActivity;
import com.android.icredit.ui.MainMenuActivity;
import com.pririnex.icredit.appapi.utils.UserPerference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        // LoginTest.data() is the sample data plus 13600000006 (password vip12345, points 300,
        // balance 88.00, groupid 43) and 13500000005. theTabSummarizesTheProfile depends on those
        // exact values.
        AppRun.serve(LoginTest.data());
        AppRun.newProcess();
    }

    @Before
    public void loggedOut() {
        AppRun.fresh();
    }

    /** P4, P18, P16: the Me tab shows a member's nickname, points, balance and VIP badge (so does the membership page); 充值 shows and opens the top-up. */
    @Test
    public void theTabSummarizesTheProfile() {
        Activity menu = LoginTest.passwordLogin("13600000006", "vip12345");
        String shown = shown(menu);
        assertTrue(shown, shown.contains("会员用户") && shown.contains("积分：300 分享可得积分") && shown.contains("余额：88.00元"));
        // A view can be VISIBLE and still not drawn if a parent is hidden or it has no size, so
        // the badge must be both shown and taller than zero.
        assertTrue(menu.findViewById(R.id.iv_person_authen).isShown() && menu.findViewById(R.id.iv_person_authen).getHeight() > 0);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_person_logined).getVisibility());
        View recharge = menu.findViewById(R.id.tv_person_recharge);
        assertTrue(recharge.isShown() && recharge.getHeight() > 0);
        click(recharge);
        // The tab's fragment starts the top-up through the application, so the intent is read from
        // the application's shadow by Me.started() and not from the menu activity.
        assertEquals(ReChargeActivity.class.getName(), Me.started().getComponent().getClassName());
        Activity member = Me.open(menu, R.id.tv_person_member);
        // The membership page fills in after its own request answers, so the looper runs before
        // its badge is checked.
        AppRun.run(1000);
        assertTrue(member.findViewById(R.id.iv_person_authen).isShown() && member.findViewById(R.id.iv_person_authen).getHeight() > 0);
    }

    /** P5: album or camera -> crop -> upload; the stored login gets the server's new avatar. */
    @Test
    public void changeTheAvatar() throws Exception {
        // Registers MediaScanner under MediaStore.AUTHORITY, so a provider call made while the
        // camera intent starts gets an answer instead of failing.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        UserSettingActivity settings = settings("13700000005");
        click(settings, R.id.fl_setting_profile);
        click(ShadowDialog.getLatestDialog(), R.id.tv_selection_album);
        IntentForResult album = shadowOf(settings).getNextStartedActivityForResult();
        // Action, MIME type and request code are joined into one string, so a single assertEquals
        // reports all three; the album uses request code 12.
        assertEquals(Intent.ACTION_PICK + " image/* 12", album.intent.getAction() + " " + album.intent.getType() + " " + album.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(settings).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(settings).getNextStartedActivity();
        // The crop screen gets flag 1 and the picked Uri as its data. getIntExtra falls back to 0,
        // so a missing flag fails as "0".
        assertEquals(ClipHeadImgActivity.class.getName() + " 1 " + picked,
                crop.getComponent().getClassName() + " " + crop.getIntExtra("flag", 0) + " " + crop.getData());

        click(settings, R.id.fl_setting_profile);
        click(ShadowDialog.getLatestDialog(), R.id.tv_selection_camera);
        IntentForResult camera = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " 11", camera.intent.getAction() + " " + camera.requestCode);
        // The camera is asked to write to the EXTRA_OUTPUT file. The test writes a real 200x150
        // JPEG at that path, and the result intent is null because the image is only in that file.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(settings).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // For the camera, the crop screen gets the file path as the imgPath extra rather than a
        // Uri as its data.
        ClipHeadImgActivity clip = (ClipHeadImgActivity) AppRun.next(settings, 2000);
        assertEquals(output.getPath(), clip.getIntent().getStringExtra("imgPath"));
        // Waits up to 5 s until the crop view has a drawable, that is, until the image at imgPath
        // has loaded.
        AppRun.until(() -> ((ImageView) clip.findViewById(R.id.civ_clip_img)).getDrawable() != null, 5000);
        click(clip, R.id.tv_toolbar_rightmenu);
        AppRun.run(1000);
        assertTrue(clip.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller. So the result
        // code and intent that the crop screen set are delivered to the settings screen by hand.
        shadowOf(settings).receiveResult(clip.getIntent(), shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        AppRun.run(1500);
        String face = UserPerference.getInstance().getLoginVO().getFaceimg();
        // After the upload, the stored login's faceimg is the URL the stub server gave back, on
        // the loopback host, not the local file.
        assertTrue(face, face.startsWith("http://127.0.0.1"));
    }

    /** P6: a new nickname, on the settings screen once the server took it. */
    @Test
    public void changeTheNickname() {
        UserSettingActivity settings = settings("13700000006");
        UserChangeActivity change = open(settings, R.id.fl_setting_nickname);
        // The change screen reuses the e-mail field and button for a nickname.
        type(change, R.id.edt_setting_email, "新昵称");
        submit(change, R.id.btn_setting_email);
        assertEquals("新昵称", text(settings, R.id.tv_setting_nickname));
    }

    /** P7: bind an e-mail. */
    @Test
    public void changeTheEmail() {
        UserSettingActivity settings = settings("13700000007");
        UserChangeActivity change = open(settings, R.id.fl_setting_email);
        type(change, R.id.edt_setting_email, "me@mail.example");
        submit(change, R.id.btn_setting_email);
        assertEquals("me@mail.example", text(settings, R.id.tv_setting_email));
    }

    /** P8: a new phone number, with the SMS code sent to it. */
    @Test
    public void changeThePhone() {
        UserSettingActivity settings = settings("13700000008");
        UserChangeActivity change = open(settings, R.id.fl_setting_phonenum);
        type(change, R.id.edt_setting_phone, "13700000088");
        click(change, R.id.btn_setting_smscode);
        // Lets the code request reach the server before StubServer.lastCode reads the code sent to
        // the new number.
        AppRun.run(1000);
        type(change, R.id.edt_setting_smscode, StubServer.lastCode("13700000088"));
        submit(change, R.id.btn_setting_phone);
        assertEquals("13700000088", text(settings, R.id.tv_setting_phonenum));
    }

    /** P9: a user without a password sets one by SMS; from then on a change asks for the old one. */
    @Test
    public void setThenChangeThePassword() {
        // Registered through smsLogin, so this number starts without a password. The password
        // screen therefore hides the old-password field and asks for an SMS code instead.
        UserSettingActivity settings = settings("13700000019");
        UserChangeActivity change = open(settings, R.id.tv_setting_password);
        assertEquals(View.GONE, change.findViewById(R.id.edt_setting_oldpw).getVisibility());
        click(change, R.id.btn_setting_smscode);
        AppRun.run(1000);
        type(change, R.id.edt_setting_newpw, "first123");
        type(change, R.id.edt_setting_newconpw, "first123");
        type(change, R.id.edt_setting_smscode, StubServer.lastCode("13700000019"));
        submit(change, R.id.btn_setting_phone);
        // Setting the first password makes the app's login is_active "1". The second open of the
        // screen depends on this.
        assertEquals("1", AppApplication.getInstance().getLoginVO().getIs_active());

        change = open(settings, R.id.tv_setting_password);
        // Now that a password exists, the SMS code row is gone, and the change goes through the
        // old password only.
        assertEquals(View.GONE, change.findViewById(R.id.ll_setting_codeparent).getVisibility());
        type(change, R.id.edt_setting_oldpw, "first123");
        type(change, R.id.edt_setting_newpw, "second12");
        type(change, R.id.edt_setting_newconpw, "second12");
        submit(change, R.id.btn_setting_phone);
    }

    /** P10: log out; the tab shows the login tip, and the next start finds no login. */
    @Test
    public void logOut() {
        Activity menu = smsLogin("13700000010");
        UserSettingActivity settings = (UserSettingActivity) Me.open(menu, R.id.tv_person_setting);
        click(settings, R.id.btn_setting_exitlogin);
        AppRun.run(1000);
        assertTrue(settings.isFinishing());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_person_clicklogin).getVisibility());
        // restart() starts the app again from the launcher and returns the main menu, which opens
        // on another tab. The Me tab has to be tapped before its login tip can be read.
        menu = restart();
        click(menu, R.id.tv_bottombar_person);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_person_clicklogin).getVisibility());
        assertEquals(null, AppApplication.getInstance().getLoginVO());
    }

    /** J1: a start puts the stored login back and refreshes it from the server. */
    @Test
    public void aStartRestoresAndRefreshesTheLogin() {
        smsLogin("13700000011");
        LoginVO stale = UserPerference.getInstance().getLoginVO();
        stale.setNickname("旧昵称");
        // Saves a login whose nickname differs from the server's. A restart that only restored the
        // stored login would keep that nickname.
        UserPerference.getInstance().saveLoginVO(stale);
        restart();
        AppRun.run(1000);
        // The server named this SMS-registered number by its last four digits, 0011. Both the
        // in-memory login and the stored one must carry that name after the refresh.
        assertEquals("用户0011", AppApplication.getInstance().getLoginVO().getNickname());
        assertEquals("用户0011", UserPerference.getInstance().getLoginVO().getNickname());
    }

    /** The checks each change screen makes before a request, and the server's answer to a wrong old password. */
    @Test
    public void changesAreChecked() {
        UserSettingActivity settings = settings("13700000020");
        UserChangeActivity change = open(settings, R.id.fl_setting_nickname);
        // Typing the nickname the server gave at registration (last four digits 0020) is rejected
        // as unchanged before any request.
        assertEquals("昵称没有修改！", submitted(change, R.id.edt_setting_email, "用户0020", R.id.btn_setting_email));
        assertEquals("昵称不能为空！", submitted(change, R.id.edt_setting_email, "", R.id.btn_setting_email));
        change = open(settings, R.id.fl_setting_email);
        assertEquals("邮箱不能为空！", submitted(change, R.id.edt_setting_email, "", R.id.btn_setting_email));
        assertEquals("邮箱格式不正确！", submitted(change, R.id.edt_setting_email, "me@mail", R.id.btn_setting_email));
        change = open(settings, R.id.fl_setting_phonenum);
        assertEquals("手机号码不能为空!", submitted(change, R.id.edt_setting_phone, "", R.id.btn_setting_smscode));
        // Ten digits that do not start with 1 fail the number format check on the send-code
        // button.
        assertEquals("请输入正确的号码!", submitted(change, R.id.edt_setting_phone, "2370000002", R.id.btn_setting_smscode));
        assertEquals("您的手机没有修改！", submitted(change, R.id.edt_setting_phone, "13700000020", R.id.btn_setting_phone));
        // A number different from the current one passes the unchanged check and then fails on the
        // empty code.
        assertEquals("验证码不能为空!", submitted(change, R.id.edt_setting_phone, "13700000021", R.id.btn_setting_phone));
        change = open(settings, R.id.tv_setting_password);
        assertEquals("密码不能为空!", submitted(change, R.id.edt_setting_newpw, "", R.id.btn_setting_phone));
        // The limits are 6 to 14 characters, so 5 and 15 characters sit just outside them on each
        // side.
        assertEquals("密码长度应在6-14位之间", submitted(change, R.id.edt_setting_newpw, "12345", R.id.btn_setting_phone));
        assertEquals("密码长度应在6-14位之间", submitted(change, R.id.edt_setting_newpw, "123456789012345", R.id.btn_setting_phone));
        // A valid new password is left in the field, so the next submit gets past the password
        // checks and reports the empty code.
        type(change, R.id.edt_setting_newpw, "pass1234");
        assertEquals("验证码不能为空!", submitted(change, R.id.edt_setting_smscode, "", R.id.btn_setting_phone));
    }

    /**
     * The media scanner that a camera Intent's file Uri passes through when it is started (Android 11 and
     * later, for an app that targets less than 30); here the scan gives back the file.
     */
    public static class MediaScanner extends AppRun.Provider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // The provider call's arg is taken as a file path and handed back as a file Uri under
            // EXTRA_STREAM, whatever method is asked for.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
    }

    /** Logged in by SMS as a new user, the settings screen from the Me tab. */
    static UserSettingActivity settings(String phone) {
        // smsLogin registers a new number and returns the main menu. The settings row of its Me
        // tab then opens UserSettingActivity.
        return (UserSettingActivity) Me.open(smsLogin(phone), R.id.tv_person_setting);
    }

    static UserChangeActivity open(UserSettingActivity settings, int row) {
        click(settings, row);
        // Returns the screen the row started, waiting up to 2 s for it.
        return (UserChangeActivity) AppRun.next(settings, 2000);
    }

    /** Submits, and the screen closes once the server answered. */
    static void submit(UserChangeActivity change, int button) {
        click(change, button);
        AppRun.run(1000);
        // The latest toast is the failure message, so a rejected change shows why the screen
        // stayed open.
        assertTrue(toast(), change.isFinishing());
    }

    /** The toast after typing into a field and pressing a button (past the button's 1 s throttle). */
    static String submitted(Activity change, int field, String text, int button) {
        // Idles the main looper one second and runs it a further 1.1 s. Each call then clears the
        // button's 1 s throttle, so checks on the same button can follow one another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.run(1100);
        type(change, field, text);
        click(change, button);
        // Returns the newest toast; no looper run follows the click, so the checks covered are the
        // ones made before any request.
        return toast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The app started again from the launcher; the main menu (past the guide on a first start). */
    static Activity restart() {
        Activity next = AppRun.next(AppRun.launch(), 5000);
        // A first start shows the guide before the main menu, so the guide is skipped and the
        // screen it starts is taken instead.
        if (next instanceof GuideActivity) {
            click(next, R.id.skip_btn);
            next = AppRun.next(next, 2000);
        }
        // On failure the message names whatever screen came up instead of the main menu.
        assertTrue(String.valueOf(next), next instanceof MainMenuActivity);
        return next;
    }
}
