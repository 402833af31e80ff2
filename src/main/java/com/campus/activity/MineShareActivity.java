/*
 * Shows the signed-in user's sharing page: a title bar, several count rows, three collapsible
 * sections, a QR-code link and a share button. onCreate binds the views, collapses the sections,
 * posts a signed member-info request for the stored user_id and wires the click handlers. The
 * response and error listeners are separate classes that receive this activity, and
 * updateCountTexts fills the count rows once memberInfo has been set. With no logged-in user a
 * login screen is started, and its result either closes this screen or re-runs initData.
 */
package com.campus.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.MemberInfo;
import com.campus.model.SpreadInfo;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class MineShareActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private LinearLayout vipLayout;
    /**
     * Fields without an access modifier (this one, vipShowLayout, mineExpandText,
     * expandShowLayout, shareEnabled, vipEnabled, memberInfo) are package-private, so other
     * classes in com.campus.activity, such as the listener objects built in initListeners, can
     * read or change them.
     */
    TextView mineVipText;
    private TextView vipNumText;
    LinearLayout vipShowLayout;
    private LinearLayout partnerLayout;
    private TextView partnerNumText;
    private LinearLayout friendsLayout;
    private TextView friendsNumText;
    private LinearLayout storeFriendsLayout;
    private TextView storeFriendsNumText;
    private LinearLayout expandLayout;
    TextView mineExpandText;
    private TextView expandNumText;
    LinearLayout expandShowLayout;
    private LinearLayout linkLayout;
    private TextView linkNumText;
    private LinearLayout careLayout;
    private TextView careNumText;
    private TextView qrcodeText;
    private LinearLayout m99Layout;
    private TextView mineM99Text;
    private TextView m99NumText;
    private LinearLayout m99ShowLayout;
    private LinearLayout notPayLayout;
    private TextView notPayNumText;
    private LinearLayout payedLayout;
    private TextView payedNumText;
    private LinearLayout receivedLayout;
    private TextView receivedNumText;
    private LinearLayout dumpedLayout;
    private TextView dumpedNumText;
    private TextView approvedText;
    private Button shareButton;

    boolean shareEnabled = true;
    boolean vipEnabled = true;
    private boolean partnerEnabled = true;

    /**
     * Null until assigned from outside this class; updateCountTexts dereferences it, so it must be
     * set before that call.
     */
    MemberInfo memberInfo;
    private SpreadInfo spreadInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineshare);

        // Order matters: initData and initListeners both use the views bound by initViews, and
        // initData already sends the member-info request.
        initViews();

        initData();

        initListeners();

        // not logged in: ask for login first
        if (UserManager.getCurrentUser() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            // 6400 must match the request code checked in onActivityResult.
            startActivityForResult(intent, 6400);
        }
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        vipLayout = (LinearLayout) findViewById(R.id.llVIP_activity_mineshare);
        mineVipText = (TextView) findViewById(R.id.tvMineVIP_activity_mineshare);
        vipNumText = (TextView) findViewById(R.id.tvVIPNum_activity_mineshare);
        vipShowLayout = (LinearLayout) findViewById(R.id.llVIPShow_activity_mineshare);
        partnerLayout = (LinearLayout) findViewById(R.id.llPartner_activity_mineshare);
        partnerNumText = (TextView) findViewById(R.id.tvPartnerNum_activity_mineshare);
        friendsLayout = (LinearLayout) findViewById(R.id.llFriends_activity_mineshare);
        friendsNumText = (TextView) findViewById(R.id.tvFriendsNum_activity_mineshare);
        storeFriendsLayout = (LinearLayout) findViewById(R.id.llStoreFriends_activity_mineshare);
        storeFriendsNumText = (TextView) findViewById(R.id.tvStoreFriendsNum_activity_mineshare);
        expandLayout = (LinearLayout) findViewById(R.id.llExpand_activity_mineshare);
        mineExpandText = (TextView) findViewById(R.id.tvMineExpand_activity_mineshare);
        expandNumText = (TextView) findViewById(R.id.tvExpandNum_activity_mineshare);
        expandShowLayout = (LinearLayout) findViewById(R.id.llExpandShow_activity_mineshare);
        linkLayout = (LinearLayout) findViewById(R.id.llLink_activity_mineshare);
        linkNumText = (TextView) findViewById(R.id.tvLinkNum_activity_mineshare);
        careLayout = (LinearLayout) findViewById(R.id.llCare_activity_mineshare);
        careNumText = (TextView) findViewById(R.id.tvCareNum_activity_mineshare);
        qrcodeText = (TextView) findViewById(R.id.tvQRcode_activity_mineshare);
        m99Layout = (LinearLayout) findViewById(R.id.llM99_activity_mineshare);
        mineM99Text = (TextView) findViewById(R.id.tvMineM99_activity_mineshare);
        m99NumText = (TextView) findViewById(R.id.tvM99Num_activity_mineshare);
        m99ShowLayout = (LinearLayout) findViewById(R.id.llM99Show_activity_mineshare);
        notPayLayout = (LinearLayout) findViewById(R.id.llNotPay_activity_mineshare);
        notPayNumText = (TextView) findViewById(R.id.tvNotPayNum_activity_mineshare);
        payedLayout = (LinearLayout) findViewById(R.id.llPayed_activity_mineshare);
        payedNumText = (TextView) findViewById(R.id.tvPayedNum_activity_mineshare);
        receivedLayout = (LinearLayout) findViewById(R.id.llReceived_activity_mineshare);
        receivedNumText = (TextView) findViewById(R.id.tvReceivedNum_activity_mineshare);
        dumpedLayout = (LinearLayout) findViewById(R.id.llDumped_activity_mineshare);
        dumpedNumText = (TextView) findViewById(R.id.tvDumpedNum_activity_mineshare);
        approvedText = (TextView) findViewById(R.id.tvApproved_activity_mineshare);
        shareButton = (Button) findViewById(R.id.btnShare_fragment_mineshare);
    }

    private void initData() {
        titleText.setText("我的分享");
        rightText.setVisibility(View.GONE);

        // The VIP, expand and M99 detail sections start collapsed; the rows that control them get
        // their own listener objects instead of this activity's onClick.
        vipShowLayout.setVisibility(View.GONE);

        expandShowLayout.setVisibility(View.GONE);

        m99ShowLayout.setVisibility(View.GONE);

        requestShareInfo();
    }

    private void initListeners() {
        // Back, the VIP row and the expand row use dedicated listener objects; every other view
        // registered below is routed to onClick on this activity.
        backImage.setOnClickListener(new MineShareBackClickListener(this));

        vipLayout.setOnClickListener(new MineShareToggleClickListener(this));

        partnerLayout.setOnClickListener(this);

        friendsLayout.setOnClickListener(this);

        storeFriendsLayout.setOnClickListener(this);

        expandLayout.setOnClickListener(new MineShareSecondToggleClickListener(this));

        linkLayout.setOnClickListener(this);

        careLayout.setOnClickListener(this);

        qrcodeText.setOnClickListener(this);

        notPayLayout.setOnClickListener(this);

        payedLayout.setOnClickListener(this);

        receivedLayout.setOnClickListener(this);

        dumpedLayout.setOnClickListener(this);

        approvedText.setOnClickListener(this);

        shareButton.setOnClickListener(this);
    }

    private void requestShareInfo() {
        Map<String, String> params = new HashMap<String, String>();
        // The request carries only the user_id read from shared preferences.
        params.put("user_id", CampusApplication.preferences.getString("user_id", ""));

		SignedJsonObjectRequest signedJsonObjectRequest = new SignedJsonObjectRequest(ApiEndpoints.getMemberUrl,
				new MineShareInfoResponseListener(this), new MineShareErrorListener(this), params);

		// The outcome arrives in the response or error listener, each holding a reference to this
		// activity.
		CampusApplication.requestQueue.add(signedJsonObjectRequest);
    }

    @Override
    public void onClick(View v) {
        // Only the QR-code text and the share button have cases here.
        switch (v.getId()) {
            case R.id.tvQRcode_activity_mineshare:
                startActivity(new Intent(MineShareActivity.this, MineQRcodeActivity.class));
                break;
            case R.id.btnShare_fragment_mineshare:
                Intent intent = new Intent();
                // The action string equals Intent.ACTION_VIEW, so the system chooses an app to
                // open the invite link.
                intent.setAction("android.intent.action.VIEW");
                // The invite link is ApiEndpoints.inviteUrl with the stored user_id appended
                // directly, e.g. an id of 42 gives inviteUrl + "42"; copyShareLink builds the same
                // string.
                Uri content_url = Uri.parse(ApiEndpoints.inviteUrl + CampusApplication.preferences.getString
                                                                                                   ("user_id", ""));
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }

    /**
     * Copies the invite link to the clipboard as a raw-URI clip labelled "share link", logs it and
     * confirms with a short toast.
     */
    private void copyShareLink() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String shareLink = ApiEndpoints.inviteUrl + CampusApplication.preferences.getString("user_id", "");
        LogUtil.logDebug("share link ==========>>>>>", shareLink);
        ClipData clipData = ClipData.newRawUri("share link", Uri.parse(shareLink));
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.showShort(MineShareActivity.this, "已复制到剪切板");
    }

    /**
     * Requires a non-null memberInfo. When all three counts are present they must be decimal
     * integer strings, because the VIP total parses and adds them: counts "3", "5" and "2" show
     * 10人 for VIP and 3人, 5人 and 2人 for the partner, friends and store-friends rows. rebateMoney
     * is shown exactly as received.
     */
    final void updateCountTexts() {
        if (memberInfo.oneCount != null && memberInfo.twoCount != null && memberInfo.threeCount != null) {
            vipNumText.setText((Integer.parseInt(memberInfo.oneCount) + Integer.parseInt(memberInfo.twoCount) + Integer
                                                                                                                       .parseInt(memberInfo.threeCount))
                                       + "人");
            partnerNumText.setText(memberInfo.oneCount + "人");
            friendsNumText.setText(memberInfo.twoCount + "人");
            storeFriendsNumText.setText(memberInfo.threeCount + "人");

            m99NumText.setText(memberInfo.rebateMoney);
        } else {
            vipNumText.setText("0人");
            partnerNumText.setText("0人");
            friendsNumText.setText("0人");
            m99NumText.setText("0.0");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On the login result, a still-missing user closes this screen; otherwise initData
        // collapses the sections again and re-sends the member-info request.
        if (requestCode == 6400) {
            if (UserManager.getCurrentUser() == null) {
                MineShareActivity.this.finish();
            } else {
                initData();
            }
        }
    }
}
