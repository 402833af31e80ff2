/*
 * Collects a new topic's title, content, category and images, then posts them to the server as a
 * multipart form. Categories come from a server request into a grid. Picked image paths are
 * appended to the shared AppConstants.PUBLISH_IMAGE_LIST, and the image grid adapter reads that
 * same list. The submit click leads to validateInput, which calls submitTopic only once title,
 * content and typeId are all filled in. submitTopic posts only for a logged-in user and otherwise
 * opens LoginActivity.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.HttpHelper;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;

import net.tsz.afinal.http.AjaxParams;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.TopicClassAdapter;
import com.campus.model.PulishImgInfo;
import com.campus.model.TopicClassInfo;
import com.campus.view.FullGirdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublishTopicActivity extends BaseActivity{
	
	/**
	 * onActivityResult handles only results that carry this request code together with RESULT_OK.
	 */
	private static final int REQUEST_SELECT_IMAGE = 0X0002;

	private ImageView ivBack;
	private TextView tvTitle,tvRight;
	private EditText etTopicTitle,etTopicContent;
	FullGirdView typeGrid;
	private FullGirdView imgGrid;
	
	private ImageGridAdapter imgAdapter;
	
	private ArrayList<String> selectedImages;
		
	ArrayList<TopicClassInfo> topicClasses;
	TopicClassAdapter topicClassAdapter;
	/**
	 * Stays empty until a category is chosen, and validateInput will not submit while it is empty.
	 * It is package-private, like typeGrid and topicClasses, so helper classes in this package can
	 * reach it.
	 */
	String typeId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publishtopic);
		// Detail screens also fill the shared list (with image URLs for their viewer), so a new
		// topic starts from an empty one; a recreated screen keeps its picks.
		if (savedInstanceState == null) {
			AppConstants.PUBLISH_IMAGE_LIST.clear();
			AppConstants.PAGE_INDEX = 0;
		}
		
		initViews();
		initData();
		initListeners();
	}
	
	private void initViews(){
		this.ivBack = (ImageView)findViewById(R.id.ivBack_base_title);
		this.tvTitle = (TextView)findViewById(R.id.tvTitle_base_title);
		this.tvRight = (TextView)findViewById(R.id.tvRight_base_title);
		this.etTopicTitle = (EditText)findViewById(R.id.etTopicTitle_activity_publishtopic);
		this.etTopicContent = (EditText)findViewById(R.id.etTopicContent_activity_publishtopic);
		this.typeGrid = (FullGirdView)findViewById(R.id.gvTopicType_activity_publishtopic);
		this.imgGrid = (FullGirdView)findViewById(R.id.gvTopicImgs_activity_publishtopic);
	}
	
	private void initData(){
		this.tvTitle.setText("发布话题");
		this.tvRight.setText("发布");
		
		this.topicClasses = new ArrayList<TopicClassInfo>();
		this.topicClassAdapter = new TopicClassAdapter(this, topicClasses);
		this.typeGrid.setAdapter(topicClassAdapter);
		// The adapter holds the shared list itself, so entries appended later appear in the grid
		// after notifyDataSetChanged.
		this.imgAdapter = new ImageGridAdapter(this, AppConstants.PUBLISH_IMAGE_LIST);
		this.imgGrid.setAdapter(imgAdapter);
		
		loadTopicClasses();
	}
	
	private void initListeners(){
		this.ivBack.setOnClickListener(new PublishTopicCloseClickListener(this));
		this.tvRight.setOnClickListener(new PublishTopicSubmitClickListener(this));
		this.topicClassAdapter.setListener(new PublishTopicClassSelectListener(this));
		this.imgGrid.setOnItemClickListener(new PublishTopicPhotoItemClickListener(this));
	}
	
	/**
	 * Checks run in order (title, content, type) and only the first failure is shown. Trim makes
	 * whitespace-only text count as empty.
	 */
	final void validateInput(){
		if (etTopicTitle.getText().toString().trim().equals("")){
			ToastUtil.showShort(PublishTopicActivity.this, "请填写话题标题");
		}else if (etTopicContent.getText().toString().trim().equals("")){
			ToastUtil.showShort(PublishTopicActivity.this, "请填写话题内容");
		}else if (typeId.equals("")){
			ToastUtil.showShort(PublishTopicActivity.this, "请选择话题类型");
		}else {
			submitTopic();
		}
	}
	
	private void loadTopicClasses(){
		final Map<String, String> map = new HashMap<String, String>();
		SignedJsonObjectRequest postRequest = new SignedJsonObjectRequest(
				ApiEndpoints.topicClassUrl, new PublishTopicClassResponseListener(this),
				new PublishTopicClassErrorListener(this), map);
		CampusApplication.requestQueue.add(postRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Picked paths are appended rather than replacing earlier ones, so repeat trips to the
		// picker add up. PAGE_INDEX grows by one per path: three picks move it from 2 to 5.
		if (requestCode == REQUEST_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
			selectedImages = data.getStringArrayListExtra("select_result");
			for (String image:selectedImages) {
				PulishImgInfo temp = new PulishImgInfo();
				temp.url = image;
				AppConstants.PUBLISH_IMAGE_LIST.add(temp);
				AppConstants.PAGE_INDEX += 1;
			}
			this.imgAdapter.notifyDataSetChanged();
		} 
	}
	
	private void submitTopic(){
		// With no current user nothing is posted and the login screen opens instead, while the
		// typed text stays in the fields.
		if (UserManager.getCurrentUser() != null) {
			AjaxParams params = new AjaxParams();
			// Both ids come from shared preferences and fall back to an empty string when they are
			// missing.
			params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
			params.put("title", etTopicTitle.getText().toString().trim());
			params.put("content", etTopicContent.getText().toString().trim());
			params.put("type_id", typeId);
			// Image parts are numbered from 1 in list order, so two images give topic_img_1 and
			// topic_img_2. A path whose file cannot be opened is logged and left out, and the
			// other images are still added.
			for (int i = 0; i < AppConstants.PUBLISH_IMAGE_LIST.size();i++) {
				try {
					params.put("topic_img_" + (i + 1),new File(AppConstants.PUBLISH_IMAGE_LIST.get(i).url));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			Log.i("asdfasdfasdf", params.toString());
			// The progress dialog is shown just before the post is started.
			CampusApplication.showProgressDialog(PublishTopicActivity.this);
			HttpHelper.postWithParams(ApiEndpoints.topicAddUrl, params, new PublishTopicResponseHandler(this,PublishTopicActivity.this));
		}else {
			startActivity(new Intent(PublishTopicActivity.this,LoginActivity.class));
		}
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Refreshes the image grid because the shared list may have changed while another screen
        // was in front.
        this.imgAdapter.notifyDataSetChanged();
    }
	
	@Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
	
	/**
	 * Shows one tile per image plus a trailing add tile, which is why getCount is the list size
	 * plus one.
	 */
	private class ImageGridAdapter extends BaseAdapter {

		private Context context;
		private ArrayList<PulishImgInfo> images;

		public ImageGridAdapter(Context context, ArrayList<PulishImgInfo> images) {
			this.context = context;
			this.images = images;
		}

		@Override
		public int getCount() {
			return this.images.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the PulishImgInfo at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageViewHolder holder;
			if (convertView == null) {
				holder = new ImageViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.published_grid_item, parent, false);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.ivItemPublish_published_grid_item);
				convertView.setTag(holder);
			} else {
				holder = (ImageViewHolder) convertView.getTag();
			}
			// The position just past the last image is the add tile. With nine images it falls at
			// position 9 and is hidden, so the grid offers no further add slot.
			if(position == this.images.size()){
				holder.imageView.setImageResource(R.drawable.publish_story_add);
				if (position == 9) {
					holder.imageView.setVisibility(View.GONE);
				}
			}else{
				try {
					// On IOException the error is logged and no new bitmap is set on this view.
					holder.imageView.setImageBitmap(decodeSampledBitmap(this.images.get(position).url));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return convertView;
		}
		/**
		 * Reads the file twice: the first stream decodes only the bounds and is closed, then a
		 * fresh stream decodes the pixels at the chosen power-of-two sample size.
		 */
		public Bitmap decodeSampledBitmap(String url) throws IOException {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(url)));
			options.inJustDecodeBounds = true;
	        BitmapFactory.decodeStream(bis, null, options);
	        bis.close();
	        // halve the size until both sides fit within 1000 pixels
	        int samplesizss = 0;
	        // For a 4000 by 3000 photo the shift stops at 2 because 4000>>2 is 1000. That gives
	        // inSampleSize 4 and a 1000 by 750 bitmap.
	        while ((options.outWidth>>samplesizss) > 1000 || (options.outHeight>>samplesizss) > 1000) {
				samplesizss++;
			}
	        bis = new BufferedInputStream(new FileInputStream(new File(url)));
	        options.inSampleSize = (int) Math.pow(2, samplesizss);
	        options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
			bis.close();
			return bitmap;
		}
		private class ImageViewHolder {
			public ImageView imageView;
		}
	}
}
