/*
 * Shows a pull-to-refresh list of learning records for one school-header entry and exchanges the
 * learner's study status with the server. The entry arrives through setArguments, which must run
 * before onCreateView because the adapter is built from its study_status. Every onResume posts a
 * status query to the application-wide request queue, and the replies go to listener classes that
 * receive this fragment. submitStatus and showConfirmDialog are package-private, so the listener
 * classes of this package can reach them; submitStatus passes its int through to the response
 * listener unchanged.
 */
package com.campus.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.PayRecordAdapter;
import com.campus.model.SchoolHeaderInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

/**
 * 学习状态界面
 */
public class LearningStatusFragment extends Fragment {

	static final String TAG = LearningStatusFragment.class
			.getSimpleName();

	/**
	 * Starts empty and is replaced in setArguments; the adapter takes the value once at
	 * construction, so reassigning this field later does not reach the adapter.
	 */
	String studyStatus = "";
	SchoolHeaderInfo schoolHeaderInfo;

	PayRecordAdapter adapter;
	private PtrClassicFrameLayout refreshLayout;
	private ListView listView;
	private LinearLayout footerView;

	protected ProgressDialog progressDialog;

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// args must be non-null and hold a SchoolHeaderInfo under "mSchoolHeaderInfo", or the
		// dereference here or on the next line fails.
		schoolHeaderInfo = (SchoolHeaderInfo) args
				.getSerializable("mSchoolHeaderInfo");
		studyStatus = schoolHeaderInfo.study_status;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		// Inflated without a parent, so the root's XML layout parameters are not applied. The
		// calls below depend on their order: setupListView uses the views found by initViews, and
		// setListeners uses the adapter made in setupListView.
		final View v = inflater.inflate(R.layout.fragment_payrecord, null);

		initViews(v);
		setupListView();
		setListeners();

		return v;
	}

	private void initViews(View v) {
		refreshLayout = (PtrClassicFrameLayout) v
				.findViewById(R.id.ptrClassicFrameLayout_fragment_payrecord);
		listView = (ListView) v.findViewById(R.id.lvContent_fragment_payrecord);

		footerView = (LinearLayout) LayoutInflater
				.from(getActivity())
				.inflate(R.layout.footer, null);
	}

	private void setupListView() {
		// The footer is added before setAdapter, as older Android releases require, and starts
		// hidden.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);

		adapter = new PayRecordAdapter(getActivity(), studyStatus);
		listView.setAdapter(adapter);

		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);

	}

	private void setListeners() {
		adapter.setListener(new LearningTypeSelectListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, not only the first, so the status is queried again each time the
		// fragment returns to the foreground.
		requestStatus();
	}

	/**
	 * 显示toast
	 * 
	 * @param s
	 */
	public void showToast(String s) {
		Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 网络请求，查询学习状态
	 */
	private void requestStatus() {
		Map<String, String> params = new HashMap<String, String>();
		// Falls back to "0" when no user id is stored, while submitStatus falls back to an empty
		// string.
		params.put("user_id", CampusApplication.preferences.getString("user_id", "0"));
		LogUtil.logDebug(TAG, params.toString());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.selfBespeakUrl,

				new SchoolHeaderResponseListener(this),
				new SchoolHeaderErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * 网络请求，确认学习状态
	 * 
	 * @param i
	 *            传给回调的值
	 */
	void submitStatus(final int i) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("signature",
				AppConstants.SIGNATURE_MD5_KEY);
		params.put("dt_id", AppConstants.USER_PHONE);
		// Status and driving id are read from schoolHeaderInfo at the moment of the call.
		params.put("study_status", schoolHeaderInfo.study_status);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		params.put("driving_id", schoolHeaderInfo.id);
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.confirmSubjectUrl,
				new PayRecordResponseListener(this, i),
				new PayRecordErrorListener(this), params);
		CampusApplication.requestQueue.add(request);

	}

	/**
	 * 弹出评论或确认对话框
	 */
	final void showConfirmDialog(final int i, final String schoolId) {

		final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
				.create();
		// && binds tighter than ||. The comment prompt therefore appears when i is 4, or when i is
		// neither 0 nor 3 and schoolId is non-empty. For example, i=2 with schoolId "" or i=3 with
		// any id gets the confirmation message instead. schoolId must be non-null whenever i is
		// neither 0 nor 3, because equals is called on it before i == 4 is checked.
		if (i != 0 && i != 3 && !schoolId.equals("") || i == 4) {

			alertDialog.setMessage("是否进行评论？");
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "是",
					new CommentDialogClickListener(this, i, schoolId));
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "否",
					new LearningDialogCancelListener(this, alertDialog));

		} else {
			alertDialog.setMessage("确认学习成功");
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "确定",
					new LearningDialogDismissListener(this, alertDialog));
		}
		alertDialog.show();

	}

}
