/*
 * Drives the wallet screens against a BackendServer whose store the tests read and edit directly.
 * The first test goes from the wallet to the bank list and binds a card picked in the bank
 * chooser. It then withdraws 120 of a 500 balance to that card and follows the withdrawal through
 * the records, details and progress screens. The second test checks the withdrawal screen's
 * refusals, and the third binds a card that lands as failing review and checks that clicking it
 * starts nothing. Each screen is built from the intent its predecessor started, so extras travel
 * as the app passes them.
 */
package com.campus.activity;

import static com.campus.TestBackend.text;
import static com.campus.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.model.BankAccountInfo;
import com.campus.model.BindingBankInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The wallet, binding a card, withdrawing and following the withdrawal, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set once in startBackend and shared by every test in the class. Its store holds the rows the
     * screens fetch, so tests seed and check data through it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * Pops the activity's next started intent, checks that it targets the expected class, and
     * builds that activity from it. Each call consumes one start, so an earlier start left in the
     * queue would fail the class check.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the get-code button and types the code the stand-in sent to the phone. */
    private static void verify(Activity activity, int button, int input, String phone) {
        // The old code for this phone is removed first. The wait below then ends only when the
        // button's request has stored a new row, and the typed code is the one just sent.
        server.store.table("verify_codes").remove(server.store.first("verify_codes", "phone", phone));
        activity.findViewById(button).performClick();
        TestBackend.waitFor(() -> server.store.first("verify_codes", "phone", phone) != null);
        // The code is read from the stored row's verify field and typed into the input field.
        type(activity, input, server.store.first("verify_codes", "phone", phone).get("verify").getAsString());
    }

    /** Fills the card form (its bank already picked), with the code sent to the phone, and binds it. */
    private static void bindCard(BindingCardActivity binding, String holder, String number, String branch, String idCard, String phone) {
        type(binding, R.id.etCardUser_activity_bindingcard, holder);
        type(binding, R.id.etCardNum_activity_bindingcard, number);
        type(binding, R.id.etBankName_activity_bindingcard, branch);
        type(binding, R.id.etIdCardNum_activity_bindingcard, idCard);
        verify(binding, R.id.btnGetVerify_activity_bindingcard, R.id.etVerifyNum_activity_bindingcard, phone);
        binding.findViewById(R.id.btnAddCard_activity_bindingcard).performClick();
        // The wait ends only when the screen finishes itself, which is taken as the sign that the
        // bind went through.
        TestBackend.waitFor(binding::isFinishing);
    }

    /**
     * Counts the cashes rows whose object_id is the user. Tests compare the count before and after
     * a submit to see whether a withdrawal was stored.
     */
    private static int cashes(String userId) {
        return server.store.where("cashes", "object_id", userId).size();
    }

    @Test
    public void bindsACardThenWithdrawsPartOfTheBalanceAndFollowsIt() {
        TestBackend.signIn("1");
        CampusApplication.saveString("phone", "13800000000");
        JsonObject user = server.store.first("users", "id", "1");
        // The stored balance is set to 500.00 to agree with the money extra passed to the wallet.
        // The later withdrawal of 120 must leave 380.00.
        user.addProperty("money", "500.00");
        // The wallet takes its amounts from these float extras. 500f prints as 500.0, which is why
        // the available text ends in 500.0.
        Intent open = new Intent().putExtra("money", 500f).putExtra("all_money", 800f).putExtra("coin_balance", 99f);
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class, open).setup().get();
        assertEquals("\uffe5500.0", text(wallet, R.id.tvAvailable_activity_minewallet));
        wallet.findViewById(R.id.btnSubmit_activity_minewallet).performClick();
        Intent toBank = shadowOf(wallet).getNextStartedActivity();
        // The controller is kept so the bank screen can be paused and resumed after binding; the
        // test relies on that to make it list its cards again.
        ActivityController<BankActivity> bankController = Robolectric.buildActivity(BankActivity.class, toBank).setup();
        BankActivity bank = bankController.get();
        // Cards user 1 already has. After binding, the list must grow by exactly one.
        int cards = server.store.where("bank_cards", "object_id", "1").size();

        bank.findViewById(R.id.tvAddBank_activity_bank).performClick();
        BindingCardActivity binding = next(bank, BindingCardActivity.class);
        binding.findViewById(R.id.tvBankName_activity_bindingcard).performClick();
        // The bank is picked through an activity started for result. Its intent is used both to
        // build the chooser and to deliver the chooser's result back.
        ShadowActivity.IntentForResult choose = shadowOf(binding).getNextStartedActivityForResult();
        BankChooseActivity banks = Robolectric.buildActivity(BankChooseActivity.class, choose.intent).setup().get();
        // The chooser must hold the three bank types before a row is clicked. Position 1 is the
        // second type, and its name is what the binding screen shows next.
        TestBackend.waitFor(() -> banks.accountList.size() == 3);
        ((android.widget.ListView) banks.findViewById(R.id.lvContent_activity_bankchoose)).performItemClick(null, 1, 1);
        assertTrue(banks.isFinishing());
        // The chooser's result intent is handed to the binding screen by hand, under the intent
        // that started the chooser.
        shadowOf(binding).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", text(binding, R.id.tvBankName_activity_bindingcard));
        bindCard(binding, "张明", "6217000033334444", "中国建设银行广州天河支行", "44010620000101001X", "13800000000");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Back on the bank screen the new card is listed as approved; it opens the withdrawal.
        bankController.pause().resume();
        // The wait ends when the refreshed list has exactly one row more than before binding.
        TestBackend.waitFor(() -> bank.bankList.size() == cards + 1);
        android.widget.LinearLayout rows = bank.findViewById(R.id.llBankItemContent_activity_bank);
        // Row 0 is read because the newest card comes first.
        TextView status = rows.getChildAt(0).findViewById(R.id.tvBankStatus_bindingbank_item);
        assertEquals("审核通过", status.getText().toString());
        rows.getChildAt(0).performClick();
        WithdrawActivity withdraw = next(bank, WithdrawActivity.class);
        assertEquals("6217000033334444", text(withdraw, R.id.tvCardNum_activity_withdraw));
        // Counted after binding and before submitting, so exactly one new cash row is expected.
        int before = cashes("1");
        type(withdraw, R.id.etGrabMoney_activity_withdraw, "120");
        type(withdraw, R.id.etPassword_activity_withdraw, "123456");
        verify(withdraw, R.id.btnGetVerify_activity_withdraw, R.id.etVerify_activity_withdraw, "13800000000");
        withdraw.findViewById(R.id.btnGrabMoney_activity_withdraw).performClick();
        TestBackend.waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, cashes("1"));
        // The 120 withdrawn is taken off the 500.00 set above: 500.00 − 120 = 380.00.
        assertEquals("380.00", user.get("money").getAsString());

        // The shop's income records.
        CampusApplication.saveString("shop_id", "1");
        bank.findViewById(R.id.tvRecorded_activity_bank).performClick();
        RecordedActivity income = next(bank, RecordedActivity.class);
        TestBackend.waitFor(() -> income.records.size() == server.store.where("incomes", "object_id", "1").size());

        // The records list it first, under review; its details and progress say so.
        bank.findViewById(R.id.tvWithdraw_activity_bank).performClick();
        WithdrawRecordingActivity records = next(bank, WithdrawRecordingActivity.class);
        // The wait ends once the records hold one row more than were counted before the
        // withdrawal. The new withdrawal is then expected at index 0, with 120 shown to two
        // decimals.
        TestBackend.waitFor(() -> records.outcomeList.size() == before + 1);
        assertEquals("120.00", records.outcomeList.get(0).cash_table_money);
        records.listView.performItemClick(null, 0, 0);
        WithdrawDetailsActivity details = next(records, WithdrawDetailsActivity.class);
        // details is set when the detail request returns, and the progress text is read only after
        // that.
        TestBackend.waitFor(() -> details.details != null);
        assertEquals("正在审核提现申请", text(details, R.id.tvWithdrawProgress_activity_withdrawdetails));
        details.findViewById(R.id.tvCheckProgress_activity_withdrawdetails).performClick();
        WithdrawProgressActivity progress = next(details, WithdrawProgressActivity.class);
        ImageView first = progress.findViewById(R.id.ivProgressF_activity_withdrawprogress);
        ImageView second = progress.findViewById(R.id.ivProgressS_activity_withdrawprogress);
        // The first step must show the honggou drawable. The second must show either no drawable
        // or a different one, which fits a withdrawal still under review.
        assertEquals(R.drawable.honggou, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertTrue(second.getDrawable() == null || shadowOf(second.getDrawable()).getCreatedFromResId() != R.drawable.honggou);
    }

    @Test
    public void refusesAWithdrawalOverTheBalanceAnEmptyAmountAndAWrongPassword() {
        TestBackend.signIn("2");
        CampusApplication.saveString("phone", "13900000000");
        JsonObject user = server.store.first("users", "id", "2");
        // A 40.00 balance makes 40.01 just over it and 40 exactly equal to it.
        user.addProperty("money", "40.00");
        // A stored card is deep-copied, so the card row in the store stays as it was. The copy is
        // given bank type 2 and passed as the BindingBankInfo extra, so the withdrawal screen
        // opens without the bank list.
        JsonObject card = server.store.first("bank_cards", "id", "1").deepCopy();
        card.add("AccountType", server.store.first("bank_types", "id", "2"));
        Intent open = new Intent().putExtra("BindingBankInfo", new Gson().fromJson(card, BindingBankInfo.class));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, open).setup().get();
        int before = cashes("2");

        // With nothing typed, the empty amount is refused and the toast is checked straight away,
        // with no wait.
        withdraw.findViewById(R.id.btnGrabMoney_activity_withdraw).performClick();
        assertEquals("请输入申请提现金额", ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.etGrabMoney_activity_withdraw, "40.01");
        type(withdraw, R.id.etPassword_activity_withdraw, "123456");
        verify(withdraw, R.id.btnGetVerify_activity_withdraw, R.id.etVerify_activity_withdraw, "13900000000");
        withdraw.findViewById(R.id.btnGrabMoney_activity_withdraw).performClick();
        // 40.01 is over the 40.00 balance. This refusal comes after the verify step, so the test
        // waits for its toast instead of asserting at once.
        TestBackend.waitFor(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));

        type(withdraw, R.id.etGrabMoney_activity_withdraw, "40");
        // The amount is now within the balance and the earlier verify code is left in place; only
        // the password is wrong.
        type(withdraw, R.id.etPassword_activity_withdraw, "000000");
        withdraw.findViewById(R.id.btnGrabMoney_activity_withdraw).performClick();
        TestBackend.waitFor(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Neither refusal finished the screen, stored a cash row or changed the 40.00 balance.
        assertFalse(withdraw.isFinishing());
        assertEquals(before, cashes("2"));
        assertEquals("40.00", user.get("money").getAsString());
    }

    @Test
    public void aCardFailingReviewCannotBeWithdrawnTo() {
        TestBackend.signIn("2");
        CampusApplication.saveString("phone", "13900000000");
        BindingCardActivity binding = Robolectric.buildActivity(BindingCardActivity.class).setup().get();
        // The empty form is refused before any request, and the real-name prompt comes first.
        binding.findViewById(R.id.btnAddCard_activity_bindingcard).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        // Bank type 1 is read from the store and returned as the bankInfo extra, in place of
        // running the chooser.
        BankAccountInfo bankType = new Gson().fromJson(server.store.first("bank_types", "id", "1"), BankAccountInfo.class);
        binding.findViewById(R.id.tvBankName_activity_bindingcard).performClick();
        shadowOf(binding).receiveResult(shadowOf(binding).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bankInfo", bankType));
        // bindCard waits for this screen to finish; the new card's review status is checked on the
        // bank list below.
        bindCard(binding, "李红", "1234", "中国工商银行广州分行", "440106", "13900000000");

        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        // Counted after binding, so it already includes the new card.
        int cards = server.store.where("bank_cards", "object_id", "2").size();
        TestBackend.waitFor(() -> bank.bankList.size() == cards);
        android.widget.LinearLayout rows = bank.findViewById(R.id.llBankItemContent_activity_bank);
        // The newest card comes first.
        TextView status = rows.getChildAt(0).findViewById(R.id.tvBankStatus_bindingbank_item);
        assertEquals("审核失败", status.getText().toString());
        // Drains every start queued so far, so the check after the click sees only what the click
        // itself started.
        while (shadowOf(bank).getNextStartedActivity() != null) {
            // earlier screens' starts
        }
        rows.getChildAt(0).performClick();
        // Clicking a card that failed review starts no activity.
        assertEquals(null, shadowOf(bank).getNextStartedActivity());
    }
}
