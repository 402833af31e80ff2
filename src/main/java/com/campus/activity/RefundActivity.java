/*
 * Builds a refund request for the order passed in the order_info extra. The reason is taken from
 * two radio options plus free text. Picked images are appended to the shared
 * AppConstants.PUBLISH_IMAGE_CACHE_LIST, which the image grid adapter reads directly. The submit
 * click leads to submitRefund, which sends the order number, user id and reason through a
 * RefundPostRequest.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.PublishImageAdapter;
import com.campus.model.OrderInfo;
import com.campus.model.PulishImgInfo;
import com.campus.view.FullGirdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RefundActivity extends BaseActivity {
	
	private ImageView ivBack;
	private TextView tvTitle,tvRight;
	
	private RadioButton rbNoReason,rbOther;
	private EditText etReason;
	private FullGirdView imgGrid;
	
	private PublishImageAdapter imgAdapter;
	
	private TextView tvSubmit;
	
	private OrderInfo order;
	
	ArrayList<String> selectedImages;
	
	static final String TAG = RefundActivity.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The order is read only from this extra, and submitRefund takes its order_sn from it.
			order = (OrderInfo)extras.getSerializable("order_info");
		}
		
		initViews();
		initData();
		initListeners();
	}
	
	private void initViews(){
		this.ivBack = (ImageView)findViewById(R.id.ivBack_base_title);
		this.tvTitle = (TextView)findViewById(R.id.tvTitle_base_title);
		this.tvRight = (TextView)findViewById(R.id.tvRight_base_title);
		this.rbNoReason = (RadioButton)findViewById(R.id.rbNoReason_activity_refund);
		this.rbOther = (RadioButton)findViewById(R.id.rbOther_activity_refund);
		this.etReason = (EditText)findViewById(R.id.etReason_activity_refund);
		this.imgGrid = (FullGirdView)findViewById(R.id.fgvContent_activity_refund);
		this.tvSubmit = (TextView)findViewById(R.id.tvSubmit_activity_refund);
	}
	
	private void initData(){
		this.tvTitle.setText("申请退款");
		this.tvRight.setVisibility(View.GONE);
		this.selectedImages = new ArrayList<String>();
		// The adapter shares the cache list with onActivityResult, so appended images show once it
		// is notified.
		this.imgAdapter = new PublishImageAdapter(this, AppConstants.PUBLISH_IMAGE_CACHE_LIST);
		this.imgGrid.setAdapter(imgAdapter);
	}
	
	private void initListeners(){
		this.ivBack.setOnClickListener(new RefundCloseClickListener(this));
		this.tvSubmit.setOnClickListener(new RefundSubmitClickListener(this));
		this.imgGrid.setOnItemClickListener(new RefundPhotoItemClickListener(this));
	}
	
	/**
	 * The reason is the chosen option's label joined directly to the trimmed text with no
	 * separator. When neither option is checked, the user_refund_reason key is left out of the
	 * map.
	 */
	final void submitRefund(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		map.put("order_sn", order.order_sn);
		map.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		if (rbNoReason.isChecked()) {
			map.put("user_refund_reason", "七天无理由退货"+etReason.getText().toString().trim());
		}else if (rbOther.isChecked()) {
			map.put("user_refund_reason", "其他"+etReason.getText().toString().trim());
		}
		RefundPostRequest request = new  RefundPostRequest(RefundActivity.this, 1 ,ApiEndpoints.refundOrderUrl, new RefundResponseListener(RefundActivity.this), new RefundErrorListener(RefundActivity.this), map);
		CampusApplication.requestQueue.add(request);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//添加图片
		if (requestCode == 6409 && resultCode == Activity.RESULT_OK && data != null) {
			// Results are appended to the shared cache list, and PAGE_SIZE rises by one per image.
			// Two picks of three images each add six entries and raise PAGE_SIZE by six.
			selectedImages.clear();
			String cai;
			selectedImages = data.getStringArrayListExtra("select_result");
			for (int i = 0; i < selectedImages.size(); i++) {
				cai = selectedImages.get(i);
				PulishImgInfo temp = new PulishImgInfo();
				temp.url = cai;
				AppConstants.PUBLISH_IMAGE_CACHE_LIST.add(temp);
				AppConstants.PAGE_SIZE += 1;
			}
			this.imgAdapter.notifyDataSetChanged();
		}
	}
}
