/*
 * Shows one withdrawal record. onCreate reads the cash_id extra, finds the views, sets the title,
 * sends a signed request for that record to the cash detail endpoint, and binds the back and
 * check-progress listeners. fillDetails copies the package-visible details field into the views
 * and turns its status codes into a progress line. details must therefore be set before
 * fillDetails runs.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.WithdrawDetailsInfo;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class WithdrawDetailsActivity extends BaseActivity {
    static final String TAG = WithdrawDetailsActivity.class.getSimpleName();

    private TextView titleView;
    private TextView rightView;
    private ImageView backButton;
    private TextView currenciesView;
    private TextView moneyView;
    private ImageView bankLogoView;
    private TextView bankNameView;
    private TextView bankUserView;
    private TextView bankNumView;
    private TextView withdrawPlaceView;
    private TextView withdrawMoneyView;
    private TextView arrivalTimeView;
    private TextView withdrawTimeView;
    private TextView progressView;
    private TextView checkProgressView;

    /**
     * Nothing in this class assigns it; fillDetails reads it without a null check, so it must be
     * non-null by then.
     */
    WithdrawDetailsInfo details;

    /**
     * Id of the withdrawal record, taken from the "cash_id" extra; when the intent has no extras
     * it stays null and goes into the request map as null.
     */
    private String cashId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawdetails);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            cashId = bundle.getString("cash_id");
        }
        // initViews must come first because initTitle and bindListeners use the views it looks up;
        // the network request is started from inside initTitle.
        initViews();
        initTitle();
        bindListeners();
    }

    private void initViews(){
        backButton = (ImageView) findViewById(R.id.ivBack_base_title);
        titleView = (TextView) findViewById(R.id.tvTitle_base_title);
        rightView = (TextView) findViewById(R.id.tvRight_base_title);
        currenciesView = (TextView) findViewById(R.id.tvCurrencies_activity_withdrawdetails);
        moneyView = (TextView) findViewById(R.id.tvMoney_activity_withdrawdetails);
        bankLogoView = (ImageView) findViewById(R.id.ivBankLogo_activity_withdrawdetails);
        bankNameView = (TextView) findViewById(R.id.tvBankName_activity_withdrawdetails);
        bankUserView = (TextView) findViewById(R.id.tvBankUser_activity_withdrawdetails);
        bankNumView = (TextView) findViewById(R.id.tvBankNum_activity_withdrawdetails);
        withdrawPlaceView = (TextView) findViewById(R.id.tvWithdrawPlace_activity_withdrawdetails);
        withdrawMoneyView = (TextView) findViewById(R.id.tvWithdrawMoney_activity_withdrawdetails);
        arrivalTimeView = (TextView) findViewById(R.id.tvArrivalTime_activity_withdrawdetails);
        withdrawTimeView = (TextView) findViewById(R.id.tvWithdrawTime_activity_withdrawdetails);
        progressView = (TextView) findViewById(R.id.tvWithdrawProgress_activity_withdrawdetails);
        checkProgressView = (TextView) findViewById(R.id.tvCheckProgress_activity_withdrawdetails);
    }

    private void initTitle(){
        titleView.setText("提现记录明细");
        rightView.setVisibility(View.INVISIBLE);
        // The detail request starts here, so each call of initTitle sends a new request.
        loadDetails();
    }

    private void bindListeners(){
        backButton.setOnClickListener(new WithdrawDetailsCloseListener(this));
        checkProgressView.setOnClickListener(new WithdrawDetailsProgressListener(this));
    }

    /**
     * Fills every field of the screen from details; both money lines get a yuan suffix, and the
     * bank logo loads from uploadUrl followed by the icon path.
     */
    final void fillDetails(){
        moneyView.setText(details.cash_table_money + "元");
        CampusApplication.displayImage(ApiEndpoints.uploadUrl + details.account_type_table_icon, bankLogoView);
        bankNameView.setText(details.account_type_table_account_name);
        bankUserView.setText("(" + details.cash_table_object_name + ")");
        bankNumView.setText(details.cash_table_account);

        // The place line shows the last four characters of the account. For example, a
        // 16-character account gives substring(12, 16), its final four digits, followed by the
        // account holder name.
        int numLen = details.cash_table_account.length();
        withdrawPlaceView.setText(details.account_type_table_account_name +
                "(" + details.cash_table_account.substring(numLen - 4, numLen) + ")" + "    " + details.cash_table_object_name);
        withdrawMoneyView.setText(details.cash_table_money + "元");

        // The arrival line is fixed text and does not depend on the record.
        arrivalTimeView.setText("预计三个工作日内到帐");
        withdrawTimeView.setText(details.cash_table_created_time);
        // Status "0" is split by the is_verify flag: "0" shows the under-review text, and an empty
        // flag shows the submitted-to-bank text. Any other flag, or a status other than 0, 1 or 2,
        // leaves progressView as it was.
        if(details.cash_table_status.equals("0")){
            if(details.cash_table_is_verify.equals("0")){
                progressView.setText("正在审核提现申请");
            }else if(details.cash_table_is_verify.equals("")){
                progressView.setText("申请提现成功，正在提交银行处理");
            }
        }else if(details.cash_table_status.equals("1")){
            progressView.setText("提现成功");
        }else if(details.cash_table_status.equals("2")){
            progressView.setText("提现被拒绝");
        }
    }

    /**
     * Builds the form parameters, cash_id and the signature constant, and queues a
     * SignedJsonObjectRequest on the shared CampusApplication queue. The result arrives through
     * WithdrawDetailsResponseListener or WithdrawDetailsErrorListener.
     */
    private void loadDetails(){
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("cash_id",  cashId);
        paramsMap.put("signature", AppConstants.SIGNATURE_MD5_KEY);

        LogUtil.logDebug(TAG, paramsMap.toString());
        SignedJsonObjectRequest cashDetailRequest = new SignedJsonObjectRequest(ApiEndpoints.cashDetailUrl, new WithdrawDetailsResponseListener(
                this), new WithdrawDetailsErrorListener(this), paramsMap);
        // Adding the request to the queue sends it asynchronously, so its callbacks arrive only
        // after onCreate has returned.
        CampusApplication.requestQueue.add(cashDetailRequest);
    }
}
