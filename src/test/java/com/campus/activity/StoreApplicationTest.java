/*
 * Tests the shop, campus-site and dorm-store application forms against the shared backend server,
 * checking what the server stores. shopForm opens OpenStoreActivity, follows the intent one of its
 * buttons starts into MineStoreActivity, fills every field and submits, returning the form without
 * waiting so each caller waits for the outcome it expects. siteForm fills ApplyActivity and asks
 * for a verify code, waiting until the server holds a code for the phone and the code button is
 * disabled. Tests then read the sent code from the verify_codes table to type a right or wrong
 * one.
 */
package com.campus.activity;

import static com.campus.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.campus.R;
import com.campus.TestBackend;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Shop, dorm-store and campus-site applications, which the stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class StoreApplicationTest {
    /**
     * Started once for the class; application and verify-code rows persist across the tests in
     * this class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private static MineStoreActivity shopForm(int button, String shopName, String idCard) {
        OpenStoreActivity open = Robolectric.buildActivity(OpenStoreActivity.class).setup().get();
        open.findViewById(button).performClick();
        // The intent recorded from the chosen button is passed on to the form, so the form starts
        // with whatever that button put in it.
        Intent intent = shadowOf(open).getNextStartedActivity();
        MineStoreActivity form = Robolectric.buildActivity(MineStoreActivity.class, intent).setup().get();
        type(form, R.id.etStoreName_activity_minestore, shopName);
        type(form, R.id.etPersonName_activity_minestore, "张明");
        type(form, R.id.etPersonId_activity_minestore, idCard);
        type(form, R.id.etPersonPhone_activity_minestore, "13800000000");
        type(form, R.id.etStoreAddress_activity_minestore, "学生街30号");
        // Submits without waiting; the caller waits for finishing, a toast or nothing, depending
        // on the case.
        form.findViewById(R.id.btnSubmit_activity_minestore).performClick();
        return form;
    }

    @Test
    public void keepsAShopApplicationAndRefusesTheSameShopAgain() {
        TestBackend.signIn("1");
        MineStoreActivity mine = shopForm(R.id.btnOpenMine_activity_openshop, "小明奶茶", "500101200001011234");
        // A kept application finishes the form; the stored row carries type "mine", the typed id
        // card and the signed-in user's school 9001.
        TestBackend.waitFor(mine::isFinishing);
        JsonObject kept = server.store.first("shop_applications", "shop_name", "小明奶茶");
        assertEquals("mine", kept.get("type").getAsString());
        assertEquals("500101200001011234", kept.get("id_card").getAsString());
        assertEquals("9001", kept.get("school_id").getAsString());

        // Same shop name through the other button must be refused with a toast, leave the form
        // open and keep one stored row for that name.
        MineStoreActivity other = shopForm(R.id.btnOpenOther_activity_openshop, "小明奶茶", "500101200001011234");
        TestBackend.waitFor(() -> "该店铺已提交申请".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(other.isFinishing());
        assertEquals(1, server.store.where("shop_applications", "shop_name", "小明奶茶").size());
    }

    @Test
    public void aWrongIdCardIsRefusedOnTheScreen() {
        TestBackend.signIn("1");
        // A five-digit id card is refused on the screen itself: the toast is checked at once, with
        // no wait for the server, and nothing is stored.
        MineStoreActivity form = shopForm(R.id.btnOpenMine_activity_openshop, "错号小店", "12345");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(server.store.first("shop_applications", "shop_name", "错号小店"));
    }

    private static ApplyActivity siteForm(String campus) {
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        type(apply, R.id.etDistrict_activity_apply, campus);
        type(apply, R.id.etShort_activity_apply, "重大");
        type(apply, R.id.etNum_activity_apply, "30000");
        type(apply, R.id.etSchoolWeb_activity_apply, "www.cqu.edu.cn");
        type(apply, R.id.etSchoolAddress_activity_apply, "沙坪坝区");
        type(apply, R.id.etName_activity_apply, "张明");
        type(apply, R.id.etPhone_activity_apply, "13700000000");
        apply.getVerifyButton.performClick();
        // Both conditions are needed: the code row shows the server sent one, and the disabled
        // button shows the screen took the reply.
        TestBackend.waitFor(() -> server.store.first("verify_codes", "phone", "13700000000") != null && !apply.getVerifyButton.isEnabled());
        return apply;
    }

    @Test
    public void takesASiteApplicationOnlyWithTheCodeSentToThePhone() {
        TestBackend.signIn("1");
        ApplyActivity wrong = siteForm("虎溪校区");
        String sent = server.store.first("verify_codes", "phone", "13700000000").get("verify").getAsString();
        // Picks a six-digit code that differs from the one sent, whichever of the two the server
        // chose.
        type(wrong, R.id.etVerifyCode_activity_apply, sent.equals("111111") ? "222222" : "111111");
        wrong.findViewById(R.id.tvSubmit_activity_apply).performClick();
        // A wrong code is refused with a toast, the form stays open, and no site application is
        // stored for the campus.
        TestBackend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertNull(server.store.first("master_applications", "campus", "虎溪校区"));

        ApplyActivity right = siteForm("虎溪校区");
        // Reads the verify_codes row again after the second form's request, so the code typed is
        // the one read at this point.
        type(right, R.id.etVerifyCode_activity_apply, server.store.first("verify_codes", "phone", "13700000000").get("verify").getAsString());
        right.findViewById(R.id.tvSubmit_activity_apply).performClick();
        TestBackend.waitFor(right::isFinishing);
        JsonObject kept = server.store.first("master_applications", "campus", "虎溪校区");
        // The kept row records user_sex "1" and the form's phone.
        assertEquals("1", kept.get("user_sex").getAsString());
        assertEquals("13700000000", kept.get("phone").getAsString());
    }

    @Test
    public void keepsADormStoreApplicationWithTheCodeSentToThePhone() {
        TestBackend.signIn("1");
        OpeanDormitoryActivity dorm = Robolectric.buildActivity(OpeanDormitoryActivity.class).setup().get();
        type(dorm, R.id.etVillage_activity_opeandormitory, "东校区");
        type(dorm, R.id.etBuilding_activity_opeandormitory, "东2号宿舍楼");
        type(dorm, R.id.etName_activity_opeandormitory, "张明");
        type(dorm, R.id.etPhone_activity_opeandormitory, "13800000000");
        dorm.verifyButton.performClick();
        // Waits for the code button to be disabled, which shows the screen took the server's
        // reply; the code field must still be empty then, so the test types the code itself.
        TestBackend.waitFor(() -> !dorm.verifyButton.isEnabled());
        assertEquals("", dorm.verifyCodeInput.getText().toString());
        type(dorm, R.id.etVerifyCode_activity_opeandormitory, server.store.first("verify_codes", "phone", "13800000000").get("verify").getAsString());
        dorm.findViewById(R.id.tvSubmit_activity_opeandormitory).performClick();
        TestBackend.waitFor(() -> "申请成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit removes the phone's code row, and the application is stored with
        // type "dorm", the typed phone and sex "1".
        assertNull(server.store.first("verify_codes", "phone", "13800000000"));
        JsonObject kept = server.store.first("shop_applications", "area", "东校区");
        assertEquals("dorm", kept.get("type").getAsString());
        assertEquals("13800000000", kept.get("phone").getAsString());
        assertEquals("1", kept.get("sex").getAsString());
    }
}
