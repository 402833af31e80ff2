/*
 * Service menu screen whose express button toggles a panel holding the send, receive and search
 * buttons, each handled by its own listener that receives this activity. The panel starts hidden,
 * and expressExpanded starts false to match it. With no current user the login screen is started.
 * If login is abandoned the screen closes; otherwise setupViews runs again.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.R;

public class MineServiceActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private TextView rightView;

    /**
     * Package-visible, as are expressLayout and expressExpanded, so the toggle listener in this
     * package can reach them.
     */
    Button expressButton;// 快递按钮
    LinearLayout expressLayout;// 快递布局
    private Button sendButton;// 快递代寄
    private Button receiveButton;// 快递代收
    private Button searchButton;// 快递查询

    /**
     * Starts false because setupViews hides expressLayout.
     */
    boolean expressExpanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineservice);
        initViews();
        setupViews();
        bindListeners();
        // The login check comes after the listeners are bound, so the buttons are live while login
        // is pending.
        if (UserManager.getCurrentUser() == null) {
            startActivityForResult(new Intent(MineServiceActivity.this,
                    LoginActivity.class), 6400);
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.ivBack_base_title);
        titleView = (TextView) findViewById(R.id.tvTitle_base_title);
        rightView = (TextView) findViewById(R.id.tvRight_base_title);
        expressButton = (Button) findViewById(R.id.btnExpress_activity_mineservice);
        expressLayout = (LinearLayout) findViewById(R.id.llExpress_activity_mineservice);
        sendButton = (Button) findViewById(R.id.btnSend_activity_mineservice);
        receiveButton = (Button) findViewById(R.id.btnReceive_activity_mineservice);
        searchButton = (Button) findViewById(R.id.btnSearch_activity_mineservice);
    }

    private void setupViews() {
        titleView.setText("服务");
        rightView.setVisibility(View.GONE);
        expressLayout.setVisibility(View.GONE);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new MineServiceBackClickListener(this));
        expressButton.setOnClickListener(new MineServiceToggleClickListener(this));
        sendButton.setOnClickListener(new MineServiceSendClickListener(this));
        receiveButton.setOnClickListener(new MineServiceReceiveClickListener(this));
        searchButton.setOnClickListener(new MineServiceSearchClickListener(this));
    }

    // 登录返回结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6400) {
            if (UserManager.getCurrentUser() == null) {// 没有登录
                finish();
            } else {
                // Re-running setupViews also collapses the express panel, so it is hidden again
                // after login.
                setupViews();
            }
        }
    }
}
