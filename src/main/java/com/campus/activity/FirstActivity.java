/*
 * Startup screen that prepares the session before entering the app. onCreate asks for a signature
 * key. handleDecodedKey derives the key that every later request is signed with, fires the
 * category lookups and, if a phone and password are saved, logs in. The remaining load methods,
 * the Rong connection steps and navigateNext are called from listener classes that hold this
 * activity, so which listener calls which method next sets the order of the chain. Every request
 * reads AppConstants.SIGNATURE_MD5_KEY when it is built, so nothing that signs may run before
 * handleDecodedKey has set it.
 */
package com.campus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.UserRequestInfo;

import app.codec.StringCodec;
import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.Md5Util;
import app.util.RsaUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 启动页：取签名密钥，自动登录已保存的账号，加载用户与类别，连接融云，然后进入下一页
 */
public class FirstActivity extends BaseActivity {
	static final String TAG = FirstActivity.class.getSimpleName();

	UserRequestInfo request = new UserRequestInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		// 取密钥，回复设置会话Cookie
		Map<String, String> params = new HashMap<String, String>();
		// This first request is signed with Md5Util.defaultMd5() because the derived key does not
		// exist yet. SessionCookieRequest also receives this activity along with the listeners.
		params.put("signature", Md5Util.defaultMd5());
		CampusApplication.requestQueue.add(new SessionCookieRequest(this,
				ApiEndpoints.signatureKeyUrl, new FirstSignatureKeyListener(this),
				new FirstPostErrorListener(this), params));
	}

	/**
	 * 密钥解码三次后拼接后缀取MD5，然后加载类别并登录已保存的账号
	 */
	final void handleDecodedKey(String key) {
		// The key is decoded three times in a row and joined with a fixed suffix before hashing.
		// The result replaces the shared key for every request built afterwards.
		String deStr = StringCodec.decode(StringCodec.decode(StringCodec.decode(key)));
		AppConstants.SIGNATURE_MD5_KEY = Md5Util.md5(deStr + "YOUR_SIGNATURE_KEY");

		// The five category requests are queued before the saved-login check, so they run whether
		// or not a login follows. Goods classes are fetched for pid 1, 2 and 3, each with its own
		// listener pair.
		post(ApiEndpoints.topicClassUrl, null, new FirstTopicClassSuccessListener(this), new FirstTopicClassErrorListener(this));
		post(ApiEndpoints.businessClassUrl, null, new FirstMallTypeSuccessListener(this), new FirstErrorLogListener(this));
		post(ApiEndpoints.goodsClassUrl, "1", new FirstGoodsTypeSuccessListener(this), new FirstGoodsTypeErrorListener(this));
		post(ApiEndpoints.goodsClassUrl, "2", new FirstGoodsTypeSecondarySuccessListener(this), new FirstGoodsTypeSecondaryErrorListener(this));
		post(ApiEndpoints.goodsClassUrl, "3", new FirstGoodsTypeTertiarySuccessListener(this), new FirstGoodsTypeTertiaryErrorListener(this));

		String phone = CampusApplication.preferences.getString("phone", "");
		String password = CampusApplication.preferences.getString("password", "");
		// With no saved credentials there is no login, and the app moves on at once, even while
		// the category requests are still in flight.
		if (phone.equals("") || password.equals("")) {
			navigateNext();
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phone);
		map.put("password", password);
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// The login map is replaced by the one returned from the encryption helper. If encryption
		// throws, the error is logged and startup continues without logging in.
		try {
			map = RsaUtil.encryptSensitiveParams(map);
		} catch (Exception e) {
			LogUtil.logDebug(TAG, e.toString());
			navigateNext();
			return;
		}
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.consumerLoginUrl,
				new FirstLoginSuccessListener(this), new FirstLoginErrorListener(this), map));
	}

	private void post(String url, String pid, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// A null pid leaves the key out entirely rather than sending an empty value.
		if (pid != null) {
			params.put("pid", pid);
		}
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(url, listener, errorListener, params));
	}

	/**
	 * Builds a fresh map on every call, so a caller may change it without affecting other
	 * requests.
	 */
	private Map<String, String> userParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		return params;
	}

	final void loadUserById() {
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.consumerUserInfoUrl,
				new FirstUserInfoSuccessListener(this), new FirstUserInfoErrorListener(this), userParams()));
	}

	//默认收货地址
	final void loadUserInfo() {
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.addressListUrl,
				new FirstAddressSuccessListener(this), new FirstAddressErrorListener(this), userParams()));
	}

	//学校头部信息
	final void loadBanners() {
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.selfBespeakUrl,
				new FirstSchoolHeaderSuccessListener(this), new FirstSchoolHeaderErrorListener(this), userParams()));
	}

	//用户的群聊信息，存入数据库
	final void loadGroupInfo() {
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.rongYunGroupInfoUrl,
				new GroupNameSuccessListener(this), new FirstNoopErrorListener(this), userParams()));
	}

	final void requestRongToken() {
		Map<String, String> params = userParams();
		// Rong user ids carry a "user_" prefix, so a stored user_id of 42 is sent as user_42.
		// setRongUserInfo builds the same form, so both refer to the same Rong user.
		params.put("user_id", "user_" + params.get("user_id"));
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.rongYunTokenUrl,
				new FirstTokenFetchSuccessListener(this), new FirstTokenFetchErrorListener(this), params));
	}

	final void connectRong(String token) {
		RongIM.connect(token, new FirstRongConnectCallback(this));
	}

	final void setRongUserInfo() {
		RongIM.getInstance().setCurrentUserInfo(
				new UserInfo("user_" + CampusApplication.preferences.getString("user_id", ""),
						UserManager.getCurrentUser().nick,
						Uri.parse(ApiEndpoints.uploadUrl + UserManager.getCurrentUser().face)));
	}

	//好友列表，之后进入下一页
	final void loadMessageCount() {
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.chatIndexUrl,
				new FirstFriendSuccessListener(this), new FirstFriendErrorListener(this), userParams()));
	}

	/**
	 * 未选学校进入欢迎页，否则进入首页
	 */
	final void navigateNext() {
		// navigateNext can be reached from several callbacks. Once finish() has run, isFinishing()
		// is true, and later calls return without starting a second screen.
		if (isFinishing()) {
			return;
		}
		// An empty mschool_id means no school has been chosen yet, so the welcome screen opens
		// instead of the main one.
		if (CampusApplication.preferences.getString("mschool_id", "").equals("")) {
			startActivity(new Intent(this, WelComeActivity.class));
		} else {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}
}
