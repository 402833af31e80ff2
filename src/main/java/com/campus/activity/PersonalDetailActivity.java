/*
 * Shows another user's profile and lets the viewer send a friend request with a short message.
 * initData fills the portrait, name and friendUserId from the launching intent only when the
 * intent carries a Search extra. In that case it swaps the message button for the add-friend
 * button and shows the message panel. sendFriendRequest posts the current user id from shared
 * preferences, friendUserId, the trimmed message and a signature constant to the add-friend
 * endpoint, and responses go to listener objects built with this activity.
 */
package com.campus.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.sea_monster.resource.Resource;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.UserInfo;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能：个人详情
 *
 */

public class PersonalDetailActivity extends BaseActivity {

    private TextView titleText;
    private TextView rightText;
    private ImageView backButton;
    private ImageView rightIcon;

    private AsyncImageView portraitView;
    private TextView nameText;
    private TextView idText;

    private Button messageButton;
    private Button addFriendButton;

    private LinearLayout addFriendPanel;
    EditText addFriendMsgInput;
    private UserInfo userInfo;

    private boolean isSearch;

    /**
     * Set only in the search branch of initData; otherwise it stays null, and sendFriendRequest
     * puts that null in as friend_user_id.
     */
    String friendUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personaldetails);

        // initViews must run first, because initData and bindListeners use the views it assigns.
        initViews();
        initData();
        bindListeners();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        rightIcon = (ImageView) findViewById(R.id.ivRight_base_title);

        portraitView = (AsyncImageView) findViewById(R.id.personal_portrait);
		nameText = (TextView) findViewById(R.id.personal_name);
		idText = (TextView) findViewById(R.id.personal_id);

        messageButton = (Button) findViewById(R.id.send_message);
        addFriendButton = (Button) findViewById(R.id.add_friend);
        addFriendPanel = (LinearLayout) findViewById(R.id.llAddFriendMsgPart);
        addFriendMsgInput = (EditText) findViewById(R.id.etAddFriendMsg);
    }

    private void initData() {
        titleText.setText("个人详情");
        rightIcon.setVisibility(View.INVISIBLE);
        rightText.setVisibility(View.GONE);
        // The panel is hidden by default, and only the search branch below shows it.
        addFriendPanel.setVisibility(View.GONE);

        // hasExtra checks only that the key exists, so an intent with Search set to false still
        // takes this branch; isSearch records the value itself.
        if(getIntent().hasExtra("Search")) {

            // The User extra must be present whenever Search is, because userInfo is dereferenced
            // immediately afterwards.
            userInfo=getIntent().getParcelableExtra("User");
            isSearch=getIntent().getBooleanExtra("Search",false);
            Log.i("asdfsadfasdfasdfasdf","userInfo:"+userInfo.getName()+"   isSearch:"+isSearch);

            addFriendButton.setVisibility(View.VISIBLE);
            messageButton.setVisibility(View.GONE);
            addFriendPanel.setVisibility(View.VISIBLE);

            portraitView.setResource(new Resource(userInfo.getPortraitUri()));
            nameText.setText(userInfo.getName());
            friendUserId=userInfo.getUserId();

        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(new PersonalDetailCloseClickListener(this));
        messageButton.setOnClickListener(new PersonalDetailNoopClickListener(this));
        addFriendButton.setOnClickListener(new PersonalDetailSubmitClickListener(this));

    }


    final void sendFriendRequest(){

        Map<String, String> params = new HashMap<String, String>();

        // An empty string is sent when no user_id is stored in preferences.
        params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
        params.put("friend_user_id", friendUserId);
        params.put("content",addFriendMsgInput.getText().toString().trim());
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);

        Log.i("asdfasdfasdfasdf",params.toString());

        SignedJsonObjectRequest signedJsonObjectRequest = new SignedJsonObjectRequest(
                ApiEndpoints.addFriendUrl,
                new PersonalDetailResponseListener(this),
                new PersonalDetailErrorListener(this),
                params);

        // The request is asynchronous: nothing here waits for it or disables the button, so each
        // tap queues another request.
        CampusApplication.requestQueue.add(signedJsonObjectRequest);


    }

}
