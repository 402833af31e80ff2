/*
 * Runs account screens under Robolectric against the loopback backend. Each test builds
 * activities, types into fields and clicks, then checks toasts, the next started intent and rows
 * in server.store. Requests are answered asynchronously, so any check on a server result first
 * waits with TestBackend.waitFor, while checks the screen makes locally are asserted at once.
 * Tests that change a user make their own through user(), so they don't disturb the shared seed
 * users.
 */
package com.campus.activity;

import static com.campus.TestBackend.text;
import static com.campus.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.model.AttentionInfo;
import com.campus.model.UserInfo;
import com.google.gson.JsonObject;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import backend.BackendServer;
import io.rong.imlib.ImStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register, log in, forgotten passwords, profile, settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static BackendServer server;

    /**
     * This must run before the app reads ApiEndpoints, because start() sets the campus.baseUrl
     * property the endpoints are built from. It also resets the store to the seed for this class.
     */
    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * signingKey returns without a request when a key is already held, so most tests skip the
     * fetch. After logOutClearsTheAccountAndOpensLogin, a new key has already been fetched.
     */
    @Before
    public void signRequests() {
        TestBackend.signingKey();
    }

    /**
     * Stands in for the school and followed-user picker screens. The school is saved in
     * preferences before its result arrives, because that result intent carries nothing and the
     * screen shows the saved name.
     */
    private static void pickSchoolAndFollowed(RegisterNextActivity step2) {
        CampusApplication.saveString("mschool_id", "9002");
        CampusApplication.saveString("mschool_name", "天河师范学院");
        step2.findViewById(R.id.tvSchool_activity_registernext).performClick();
        // Each receiveResult pairs with the intent that the click just before it started, so
        // clicking and answering must alternate.
        shadowOf(step2).receiveResult(shadowOf(step2).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        AttentionInfo followed = new AttentionInfo();
        followed.id = "1";
        followed.nick = "小明";
        step2.findViewById(R.id.tvAttention_activity_registernext).performClick();
        shadowOf(step2).receiveResult(shadowOf(step2).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("user_id", followed));
    }

    /** A stand-in user of its own for a test that changes it; signed in when signIn is set. */
    private static JsonObject user(String phone, boolean signIn) {
        // The id is "7" plus the last three digits of the phone: 13700000004 gives "004", so the
        // id is "7004", and 13700000010 gives "7010". Each test uses a different phone, which
        // keeps the ids apart.
        String id = "7" + phone.substring(8);
        // The row is a copy of user 2, so it inherits user 2's password "123456", nick "小红" and
        // email, which later assertions rely on.
        JsonObject user = TestBackend.addUser(id, phone);
        if (signIn) {
            TestBackend.signIn(id);
        }
        return user;
    }

    /**
     * Builds a fresh login screen on each call. Input checks toast at once, while a server refusal
     * or success needs waitFor.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etUserName_activity_login, phone);
        type(login, R.id.etUserPwd_activity_login, password);
        login.findViewById(R.id.btnLogin_activity_login).performClick();
        return login;
    }

    @Test
    public void registersWithTheSentCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etPhone_activity_register, "13700000001");
        register.verifyCodeButton.performClick();
        // This countdown text appears only once the code request has succeeded and the countdown
        // has begun.
        TestBackend.waitFor(() -> register.verifyCodeButton.getText().toString().equals("59s后重新获取"));
        assertFalse(register.verifyCodeButton.isEnabled());
        // Reads the code the backend stored for this phone, which is the one a real message would
        // carry.
        type(register, R.id.etVerify_activity_register, server.store.first("verify_codes", "phone", "13700000001").get("verify").getAsString());
        register.findViewById(R.id.tvSubmit_activity_register).performClick();

        // Step two starts with no server check of the code; as aWrongCodeIsRefusedAndNoUserMade
        // shows, the code is checked only when step two submits.
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterNextActivity.class.getName(), next.getComponent().getClassName());
        RegisterNextActivity step2 = Robolectric.buildActivity(RegisterNextActivity.class, next).setup().get();
        TestBackend.assertShown(step2, R.id.tvSchool_activity_registernext);
        type(step2, R.id.etNick_activity_registernext, "新同学");
        type(step2, R.id.etPwd_activity_registernext, "abc12345");
        type(step2, R.id.etVerifyPwd_activity_registernext, "abc12345");
        pickSchoolAndFollowed(step2);
        assertEquals("天河师范学院", text(step2, R.id.tvSchool_activity_registernext));
        step2.findViewById(R.id.tvSubmit_activity_registernext).performClick();

        TestBackend.waitFor(step2::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.store.first("users", "phone", "13700000001");
        assertEquals("abc12345", user.get("password").getAsString());
        assertEquals("新同学", user.get("nick").getAsString());
        assertEquals("9002", user.get("school_id").getAsString());
        // The followed user picked with id "1" is stored as an attention row for the new user.
        assertEquals("1", server.store.first("attentions", "user_id", user.get("id").getAsString()).get("attention_user_id").getAsString());
        // The code row is removed once used, so the same code cannot register a second account.
        assertNull(server.store.first("verify_codes", "phone", "13700000001"));
    }

    @Test
    public void aWrongCodeIsRefusedAndNoUserMade() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etPhone_activity_register, "13700000002");
        register.verifyCodeButton.performClick();
        // Waits until the backend holds a real code for this phone, so "000000" is checked against
        // it.
        TestBackend.waitFor(() -> server.store.first("verify_codes", "phone", "13700000002") != null);
        Intent next = new Intent().putExtra("phone", "13700000002").putExtra("verify", "000000");
        RegisterNextActivity step2 = Robolectric.buildActivity(RegisterNextActivity.class, next).setup().get();
        type(step2, R.id.etNick_activity_registernext, "路人");
        type(step2, R.id.etPwd_activity_registernext, "abc12345");
        type(step2, R.id.etVerifyPwd_activity_registernext, "abc12345");
        pickSchoolAndFollowed(step2);
        step2.findViewById(R.id.tvSubmit_activity_registernext).performClick();

        TestBackend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open and no user row exists.
        assertFalse(step2.isFinishing());
        assertNull(server.store.first("users", "phone", "13700000002"));
    }

    @Test
    public void registerChecksThePhoneAndThePasswordLength() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.verifyCodeButton.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.etPhone_activity_register, "12345");
        register.verifyCodeButton.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The button stays enabled because both refusals happen before any request is sent.
        assertTrue(register.verifyCodeButton.isEnabled());

        // Step two is built directly with a dummy code. The five-character password is refused
        // before any request is sent, so the toast is checked without waiting.
        RegisterNextActivity step2 = Robolectric.buildActivity(RegisterNextActivity.class,
                new Intent().putExtra("phone", "13700000003").putExtra("verify", "1")).setup().get();
        type(step2, R.id.etNick_activity_registernext, "路人");
        type(step2, R.id.etPwd_activity_registernext, "abc12");
        pickSchoolAndFollowed(step2);
        step2.findViewById(R.id.tvSubmit_activity_registernext).performClick();
        assertEquals("密码长度为6-32位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsRefusedThenTheRightOneSignsInAndConnectsIm() {
        // addUser puts this same object into the users table, so setting the nick here changes the
        // stored row.
        user("13700000004", false).addProperty("nick", "登录者");
        LoginActivity wrong = login("13700000004", "wrong123");
        TestBackend.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());

        // "123456" is the password copied from user 2.
        LoginActivity login = login("13700000004", "123456");
        TestBackend.waitFor(login::isFinishing);
        assertEquals("登录者", UserManager.getCurrentUser().nick);
        assertEquals("7004", CampusApplication.preferences.getString("user_id", ""));
        // The IM id is "user_" plus the account id, and the login registers the account's nick
        // with IM.
        assertEquals("user_7004", ImStore.getConnectedUserId());
        assertEquals("登录者", ImStore.userInfos.get("user_7004").getName());
    }

    @Test
    public void loginChecksThePhoneAndThePasswordLength() {
        // All three refusals happen locally: the empty phone, the seven-digit "1380000", and the
        // five-character password.
        login("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("1380000", "123456");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        LoginActivity login = login("13800000000", "12345");
        assertEquals("密码长度在6到32位之间，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void settingsChangeTheLoginPasswordAndTheNewOneSignsIn() {
        user("13700000005", true);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.btnUpdatePwd_activity_systemsetting).performClick();
        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        type(reset, R.id.etUserPhone_activity_forgetpwd, "13700000005");
        reset.getVerifyButton.performClick();
        // The button becomes disabled once the code has been sent.
        TestBackend.waitFor(() -> !reset.getVerifyButton.isEnabled());
        type(reset, R.id.etVerify_activity_forgetpwd, server.store.first("verify_codes", "phone", "13700000005").get("verify").getAsString());
        type(reset, R.id.etNewPwd_activity_forgetpwd, "newpass1");
        type(reset, R.id.etReNewPwd_activity_forgetpwd, "newpass1");
        reset.findViewById(R.id.btnCommit_activity_forgetpwd).performClick();
        TestBackend.waitFor(reset::isFinishing);
        // A successful reset finishes the screen and sends the user to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        LoginActivity old = login("13700000005", "123456");
        TestBackend.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity login = login("13700000005", "newpass1");
        TestBackend.waitFor(login::isFinishing);
        // The refused login with the old password leaves its screen open, while the new password
        // closes its own.
        assertFalse(old.isFinishing());
    }

    @Test
    public void settingsChangeThePayPasswordWithTheSentCode() {
        user("13700000006", true);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.btnUpdatePayPwd_activity_systemsetting).performClick();
        ForgetPayPwdActivity reset = Robolectric.buildActivity(ForgetPayPwdActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        type(reset, R.id.etUserPhone_activity_forgetpaypwd, "13700000006");
        reset.getVerifyButton.performClick();
        TestBackend.waitFor(() -> !reset.getVerifyButton.isEnabled());
        // The code field is not filled in for the user after sending.
        assertEquals("", reset.verifyEdit.getText().toString());
        type(reset, R.id.etVerify_activity_forgetpaypwd, server.store.first("verify_codes", "phone", "13700000006").get("verify").getAsString());
        type(reset, R.id.etNewPwd_activity_forgetpaypwd, "112233");
        // A mismatched confirmation is refused locally before any request is sent.
        type(reset, R.id.etReNewPwd_activity_forgetpaypwd, "112234");
        reset.findViewById(R.id.btnCommit_activity_forgetpaypwd).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etReNewPwd_activity_forgetpaypwd, "112233");
        reset.findViewById(R.id.btnCommit_activity_forgetpaypwd).performClick();
        TestBackend.waitFor(reset::isFinishing);
        assertEquals("112233", server.store.first("users", "phone", "13700000006").get("pay_password").getAsString());
    }

    @Test
    public void signedOutSettingsAskForLoginFirst() {
        // With no current user, the settings screen opens login at once, and a cancelled result
        // closes settings.
        CampusApplication.getInstance().setCurrentUser(null);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(settings).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void profileEditsWithBirthdayAndAvatarAreKept() throws Exception {
        user("13700000007", true);
        MineMessageActivity profile = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        TestBackend.waitFor(() -> text(profile, R.id.etNick_activity_minemessage).equals("小红"));
        // The fields stay read-only until the right title button switches to edit mode, where its
        // text becomes 保存.
        assertFalse(profile.findViewById(R.id.etNick_activity_minemessage).isEnabled());

        profile.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals("保存", text(profile, R.id.tvRight_base_title));
        type(profile, R.id.etNick_activity_minemessage, "改过的昵称");
        type(profile, R.id.etSign_activity_minemessage, "天天向上");
        profile.findViewById(R.id.rbMale_activity_minemessage).performClick();
        profile.birthdayView.performClick();
        profile.birthdayPicker.getContentView().findViewById(R.id.tvSure_publish_time_layout).performClick();
        Calendar today = Calendar.getInstance();
        // Confirming the picker without scrolling keeps today's date. Calendar months count from
        // 0, so month index 2 prints as "03".
        String birthday = String.format(Locale.US, "%d-%02d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        assertEquals(birthday, profile.birthdayView.getText().toString());

        // The picked path is an empty temp file. The screen answers it with a crop intent, which
        // is then answered with a 20 by 20 bitmap under "data".
        File picked = File.createTempFile("pick", ".jpg");
        new FileOutputStream(picked).close();
        profile.findViewById(R.id.civUserIcon_activity_minemessage).performClick();
        ArrayList<String> selected = new ArrayList<>();
        selected.add(picked.getPath());
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries the bitmap in the "data" extra, which is the key this screen
        // reads.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));

        profile.findViewById(R.id.tvRight_base_title).performClick();
        TestBackend.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = server.store.first("users", "phone", "13700000007");
        TestBackend.waitFor(() -> "改过的昵称".equals(UserManager.getCurrentUser().nick));
        assertEquals("天天向上", user.get("signature").getAsString());
        assertEquals("1", user.get("sex").getAsString());
        // The birthday is stored in the "age" column.
        assertEquals(birthday, user.get("age").getAsString());
        assertNotEquals("face/2.png", user.get("face").getAsString());
        // The face changed from user 2's picture to a path that the backend recorded in its
        // uploads table, which shows the avatar was uploaded.
        assertNotNull(server.store.first("uploads", "path", user.get("face").getAsString()));

        // A new screen loads again from the server, so these checks read the saved values rather
        // than the edited fields.
        MineMessageActivity again = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        TestBackend.waitFor(() -> text(again, R.id.etNick_activity_minemessage).equals("改过的昵称"));
        assertEquals("天天向上", text(again, R.id.etSign_activity_minemessage));
        assertEquals(birthday, again.birthdayView.getText().toString());
    }

    @Test
    public void aBadEmailKeepsTheProfileInEditMode() {
        user("13700000008", true);
        MineMessageActivity profile = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        TestBackend.waitFor(() -> text(profile, R.id.etNick_activity_minemessage).equals("小红"));
        profile.findViewById(R.id.tvRight_base_title).performClick();
        type(profile, R.id.etEmail_activity_minemessage, "not-an-email");
        // A badly formed email is refused locally, and the screen stays in edit mode.
        profile.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.findViewById(R.id.etNick_activity_minemessage).isEnabled());
        // The stored email is still the one copied from user 2.
        assertEquals("xiaohong@example.com", server.store.first("users", "phone", "13700000008").get("email").getAsString());
        // One more 保存 with the email and the empty signature mended saves.
        type(profile, R.id.etEmail_activity_minemessage, "hong@example.com");
        type(profile, R.id.etSign_activity_minemessage, "天天向上");
        profile.findViewById(R.id.tvRight_base_title).performClick();
        TestBackend.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("hong@example.com", server.store.first("users", "phone", "13700000008").get("email").getAsString());
    }

    @Test
    public void anotherUsersDetailsComeFromTheImUserInfo() {
        io.rong.imlib.model.UserInfo other = new io.rong.imlib.model.UserInfo("user_2", "小红", android.net.Uri.parse(ApiEndpoints.uploadUrl + "face/2.png"));
        Intent intent = new Intent().putExtra("Search", true).putExtra("User", other);
        PersonalDetailActivity details = Robolectric.buildActivity(PersonalDetailActivity.class, intent).setup().get();
        assertEquals("小红", text(details, R.id.personal_name));
        // The friend id comes from the IM user's id, with no request to the backend.
        assertEquals("user_2", details.friendUserId);
        // An empty verification message is refused before a friend request is sent.
        details.findViewById(R.id.add_friend).performClick();
        assertEquals("请输入验证信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheAccountAndOpensLogin() {
        user("13700000009", true);
        CampusApplication.saveString("password", "123456");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.btnExitLogin_activity_more).performClick();
        TestBackend.waitFor(more::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(CampusApplication.getInstance().getCurrentUser());
        // The default "x" tells a cleared value "" apart from a missing key.
        assertEquals("", CampusApplication.preferences.getString("user_id", "x"));
        assertEquals("", CampusApplication.preferences.getString("password", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // The session ended: a request signed with the old key draws code 300, on which the app fetches a new key.
        String oldKey = AppConstants.SIGNATURE_MD5_KEY;
        HashMap<String, String> signed = new HashMap<String, String>();
        signed.put("signature", oldKey);
        CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.consumerUserInfoUrl, r -> { }, e -> { }, signed));
        TestBackend.waitFor(() -> !AppConstants.SIGNATURE_MD5_KEY.isEmpty() && !AppConstants.SIGNATURE_MD5_KEY.equals(oldKey));
    }

    @Test
    public void versionShowsTheAppVersionAndFeedbackIsStored() {
        user("13700000010", true);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.btnVersion_activity_more).performClick();
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        assertEquals("V1.0", text(version, R.id.tvVersionCode_activity_version));
        version.findViewById(R.id.btnFeedBack_activity_version).performClick();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(version).getNextStartedActivity()).setup().get();

        feedback.findViewById(R.id.btnSubmit_activity_feedback).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        feedback.contentEdit.setText("希望增加夜间模式");
        feedback.findViewById(R.id.btnSubmit_activity_feedback).performClick();
        TestBackend.waitFor(() -> feedback.contentEdit.getText().length() == 0);
        JsonObject stored = server.store.first("feedbacks", "content", "希望增加夜间模式");
        // The stored user_id is "7010", the id user() built from this phone.
        assertEquals("7010", stored.get("user_id").getAsString());
    }
}
