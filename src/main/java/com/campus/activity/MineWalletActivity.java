/*
 * Displays three amounts passed in by the launching intent, each prefixed with the fullwidth yuan
 * sign. The back and submit buttons use separate listener classes.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;

public class MineWalletActivity extends BaseActivity {
    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private TextView availableText;
    private TextView totalText;
    private TextView m99Text;
    private Button submitButton;

    /**
     * Each amount stays 0.0f when the intent has no extras, and Bundle.getFloat also returns 0.0f
     * for a missing key.
     */
    private float money = 0.00f;
    private float allMoney = 0.00f;
    private float coinBalance = 0.00f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minewallet);

        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            money = bundle.getFloat("money");
            allMoney = bundle.getFloat("all_money");
            coinBalance = bundle.getFloat("coin_balance");
        }

        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        availableText = (TextView) findViewById(R.id.tvAvailable_activity_minewallet);
        totalText = (TextView) findViewById(R.id.tvTotal_activity_minewallet);
        m99Text = (TextView) findViewById(R.id.tvM99_activity_minewallet);
        submitButton = (Button) findViewById(R.id.btnSubmit_activity_minewallet);
    }

    private void initData() {
        titleText.setText("我的钱包");
        rightText.setVisibility(View.INVISIBLE);

        showAmounts();
    }

    private void initListeners() {
        backImage.setOnClickListener(new MineWalletBackClickListener(this));

        submitButton.setOnClickListener(new MineWalletBankClickListener(this));
    }

    private void showAmounts() {
        // Float concatenation prints the shortest decimal form, not two fixed places: 12.5f shows
        // ￥12.5 and 0.00f shows ￥0.0.
        availableText.setText("\uffe5" + money);
        totalText.setText("\uffe5" + allMoney);
        m99Text.setText("\uffe5" + coinBalance);
    }
}
