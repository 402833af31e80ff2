/*
 * Draws a three-step withdrawal progress bar from a WithdrawDetailsInfo passed as the serializable
 * extra "WithdrawDetailsInfo". onCreate reads the extra and finds the icons, connector lines and
 * labels. updateProgress then chooses which steps to mark from the status and verify fields, and
 * the back button is bound last.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.WithdrawDetailsInfo;

public class WithdrawProgressActivity extends BaseActivity {

    private TextView titleView;
    private TextView rightView;
    private ImageView backButton;
    private ImageView progressIconFirst;
    private ImageView progressIconSecond;
    private ImageView progressIconThird;
    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;
    private View firstLine;
    private View secondLine;

    /**
     * Only its cash_table_status and cash_table_is_verify fields are read here, both inside
     * updateProgress.
     */
    private WithdrawDetailsInfo details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawprogress);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            details = (WithdrawDetailsInfo) bundle.getSerializable("WithdrawDetailsInfo");
        }
        initViews();
        // updateProgress needs initViews to have run, since it writes to the views found there.
        updateProgress();
        bindListeners();
    }

    private void initViews(){
        backButton = (ImageView) findViewById(R.id.ivBack_base_title);
        titleView = (TextView) findViewById(R.id.tvTitle_base_title);
        rightView = (TextView) findViewById(R.id.tvRight_base_title);
        progressIconFirst = (ImageView) findViewById(R.id.ivProgressF_activity_withdrawprogress);
        progressIconSecond = (ImageView) findViewById(R.id.ivProgressS_activity_withdrawprogress);
        progressIconThird = (ImageView) findViewById(R.id.ivProgressT_activity_withdrawprogress);
        firstLine = findViewById(R.id.viewPregoressF_activity_withdrawprogress);
        secondLine = findViewById(R.id.viewPregoressS_activity_withdrawprogress);
        firstLabel = (TextView) findViewById(R.id.tvProgressF_activity_withdrawprogress);
        secondLabel = (TextView) findViewById(R.id.tvProgressS_activity_withdrawprogress);
        thirdLabel = (TextView) findViewById(R.id.tvProgressT_activity_withdrawprogress);
    }

    private void updateProgress(){
        titleView.setText("提现进度");
        rightView.setVisibility(View.INVISIBLE);

        // Status "0" means the withdrawal is not finished, and its steps depend on the verify
        // flag. Any status other than 0, 1 or 2, or any other verify flag, leaves the icons, lines
        // and third label as the layout defines them.
        if(details.cash_table_status.equals("0")){
            if(details.cash_table_is_verify.equals("0")){
                // Verify "0": only the first icon gets the honggou drawable, the first connector
                // turns red and the second is set grey.
                progressIconFirst.setImageResource(R.drawable.honggou);
                firstLine.setBackgroundColor(getResources().getColor(R.color.text_other_red));
                secondLine.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
            }else if(details.cash_table_is_verify.equals("")){
                // Empty verify flag: the first two icons get honggou and both connectors turn red,
                // while the third icon stays as laid out.
                progressIconFirst.setImageResource(R.drawable.honggou);
                progressIconSecond.setImageResource(R.drawable.honggou);
                firstLine.setBackgroundColor(getResources().getColor(R.color.text_other_red));
                secondLine.setBackgroundColor(getResources().getColor(R.color.text_other_red));
            }
        }else if(details.cash_table_status.equals("1")){
            // Status "1" and "2" set all three icons and both lines the same way; only the third
            // label differs, showing success or rejection.
            progressIconFirst.setImageResource(R.drawable.honggou);
            progressIconSecond.setImageResource(R.drawable.honggou);
            progressIconThird.setImageResource(R.drawable.honggou);
            firstLine.setBackgroundColor(getResources().getColor(R.color.text_other_red));
            secondLine.setBackgroundColor(getResources().getColor(R.color.text_other_red));
            thirdLabel.setText("提现成功");
        }else if(details.cash_table_status.equals("2")){
            progressIconFirst.setImageResource(R.drawable.honggou);
            progressIconSecond.setImageResource(R.drawable.honggou);
            progressIconThird.setImageResource(R.drawable.honggou);
            firstLine.setBackgroundColor(getResources().getColor(R.color.text_other_red));
            secondLine.setBackgroundColor(getResources().getColor(R.color.text_other_red));
            thirdLabel.setText("提现被拒绝");
        }
    }

    private void bindListeners(){
        backButton.setOnClickListener(new WithdrawProgressCloseListener(this));
    }

}
