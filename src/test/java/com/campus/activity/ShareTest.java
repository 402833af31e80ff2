/*
 * Covers the share screen's referral counts and QR code, plus the gift list and crowd-funding
 * order screens, all reading one backend started per class. Counts in the store are taken before
 * an action so checks still hold when other tests have added rows. The QR check decodes the bitmap
 * actually shown with ZXing, so it tests what the user sees rather than what the screen asked to
 * draw.
 */
package com.campus.activity;

import static com.campus.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.TestBackend;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.config.ApiEndpoints;
import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Share with referral counts, the QR code, gifts and crowd funding, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    @Test
    public void shareShowsTheReferralCountsAndOpensTheQrCode() throws Exception {
        TestBackend.signIn("1");
        MineShareActivity share = Robolectric.buildActivity(MineShareActivity.class).setup().get();
        // User 1 referred three users, who referred two, who referred one.
        TestBackend.waitFor(() -> "6人".equals(text(share, R.id.tvVIPNum_activity_mineshare)));
        // Each level shows its own count: 3 direct, 2 at the next level, 1 at the third, and the
        // total above is 3 + 2 + 1 = 6.
        assertEquals("3人", text(share, R.id.tvPartnerNum_activity_mineshare));
        assertEquals("2人", text(share, R.id.tvFriendsNum_activity_mineshare));
        assertEquals("1人", text(share, R.id.tvStoreFriendsNum_activity_mineshare));
        assertEquals("12.50", text(share, R.id.tvM99Num_activity_mineshare));

        share.findViewById(R.id.tvQRcode_activity_mineshare).performClick();
        Intent qr = shadowOf(share).getNextStartedActivity();
        assertEquals(MineQRcodeActivity.class.getName(), qr.getComponent().getClassName());
        MineQRcodeActivity code = Robolectric.buildActivity(MineQRcodeActivity.class, qr).setup().get();
        // The code shown, once loaded in place of the loading picture, reads as user 1's invite link.
        TestBackend.waitFor(() -> code.qrImageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.qrImageView.getDrawable()).getBitmap().getWidth() > 100);
        Bitmap shown = ((BitmapDrawable) code.qrImageView.getDrawable()).getBitmap();
        // The shown bitmap is copied into ARGB ints so ZXing can binarize and decode it; the text
        // must be the invite URL followed by user 1's id.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        assertEquals(ApiEndpoints.inviteUrl + "1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText());
    }

    @Test
    public void shareWithNobodySignedInAsksForLoginAndClosesWithoutOne() {
        TestBackend.signIn("1");
        // The session is signed in as user 1 and then cleared, so the share screen finds no
        // current user.
        CampusApplication.getInstance().setCurrentUser(null);
        MineShareActivity share = Robolectric.buildActivity(MineShareActivity.class).setup().get();
        // Login is started for a result, so the share screen hears back whether a user signed in.
        ShadowActivity.IntentForResult login = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Cancelling login closes the share screen instead of loading counts.
        shadowOf(share).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(share.isFinishing());
    }

    @Test
    public void giftsListTheUsersGifts() {
        TestBackend.signIn("1");
        MineGiftActivity gifts = Robolectric.buildActivity(MineGiftActivity.class).setup().get();
        // The expected count comes from the store, so it stays right if gifts are added for user
        // 1.
        int mine = server.store.where("gifts", "user_id", "1").size();
        TestBackend.waitFor(() -> gifts.gifts.size() == mine);
        assertEquals("校园帆布包", gifts.gifts.get(0).gift_title);
        // The row's remaining label is built from the gift's record, here 12 left.
        assertEquals("剩余12个", ((TextView) gifts.giftAdapter.getView(0, null, gifts.listView)
                .findViewById(R.id.tvNum_minegift_adapter_item)).getText().toString());
    }

    @Test
    public void aCrowdFundingTierIsOrderedAndThePaymentAnswersUnpaid() {
        TestBackend.signIn("1");
        MineCrowdActivity crowd = Robolectric.buildActivity(MineCrowdActivity.class).setup().get();
        // Orders already kept are counted so the new one can be found at index before.
        int before = server.store.where("crowd_orders", "user_id", "1").size();
        crowd.findViewById(R.id.tvTier1000_activity_minecrowd).performClick();
        // Tapping the tier asks for confirmation, and the positive button places the order.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, server.store.where("crowd_orders", "user_id", "1").size());
        // Taking the new order at index before relies on where listing rows in the order they were
        // added.
        JsonObject order = server.store.where("crowd_orders", "user_id", "1").get(before).getAsJsonObject();
        assertEquals("1000.00", order.get("money").getAsString());
        // The order is kept as waiting for payment although paying failed.
        assertEquals("wait_pay", order.get("status").getAsString());
    }
}
