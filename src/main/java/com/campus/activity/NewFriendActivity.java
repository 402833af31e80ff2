/*
 * Lists incoming friend notifications read from the Rong IM client's local system conversation and
 * lets the user answer each one. initData turns every stored message into a NewFriendInfo row.
 * sendFriendResponse posts the answer, with agreeType choosing the agree or refuse wording. The
 * outcome goes to separate response and error listeners.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.NewFriendAdapter;
import com.campus.model.NewFriendInfo;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ContactNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFriendActivity extends BaseActivity {
    @SuppressWarnings("unused")
	private static final String TAG = NewFriendActivity.class.getSimpleName();
    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private ListView friendListView;
    ArrayList<NewFriendInfo> friendList;
    private NewFriendAdapter friendAdapter;
    /**
     * Package-private, so other classes in the package can switch it before calling
     * sendFriendResponse; "1" sends the agree text and any other value sends the refuse text.
     */
    String agreeType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.de_ac_new_friendlist);

        initViews();
        initData();
        initListeners();
    }

    protected void initViews() {
        backImage = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        friendListView = (ListView) findViewById(R.id.de_new_friend_list);
    }

    private void initData() {
        titleText.setText("新到好友");
        rightText.setVisibility(View.INVISIBLE);
        friendList = new ArrayList<NewFriendInfo>();
        friendAdapter = new NewFriendAdapter(this, friendList);
        friendListView.setAdapter(friendAdapter);

        // Reads up to 10000 of the latest messages from the SYSTEM conversation with target id
        // "1000"; a null result leaves the list empty.
        List<Message> list = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.SYSTEM, "1000", 10000);
        if (list != null) {
            for (Message msg : list) {
                NewFriendInfo info = new NewFriendInfo();
                // Every message in that conversation must carry a ContactNotificationMessage, or
                // this cast throws. The source user becomes user_id and the target user becomes
                // add_user.
                ContactNotificationMessage msgCon = (ContactNotificationMessage) msg.getContent();
                info.user_message = msgCon.getMessage();
                info.user_id = msgCon.getSourceUserId();
                info.add_user = msgCon.getTargetUserId();
                friendList.add(info);
            }
        }

        if (friendList != null) {
            // The adapter was created before the list was filled, so it is told to redraw.
            friendAdapter.notifyDataSetChanged();
        }
    }

    private void initListeners() {
        backImage.setOnClickListener(new NewFriendBackClickListener(this));
        friendAdapter.setListener(new NewFriendActionListener(this));
    }

    /**
     * id and add_user are sent as user_id and friend_user_id. With agreeType "1" the content is
     * 同意添加, and with any other value, for example "2", it is 拒绝添加. The signature constant is added
     * to the parameters.
     */
    final void sendFriendResponse(String id, String add_user) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", id);
        map.put("friend_user_id", add_user);
        map.put("agree_type", agreeType);
        if (agreeType.equals("1")) {
            map.put("content", "同意添加");
        } else {
            map.put("content", "拒绝添加");
        }
        map.put("signature", AppConstants.SIGNATURE_MD5_KEY);

		SignedJsonObjectRequest signedJsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.agreeFriendUrl,
				new NewFriendResponseListener(this), new NewFriendErrorListener(
						this), map);
		CampusApplication.requestQueue.add(signedJsonObjectRequest);
    }
}
