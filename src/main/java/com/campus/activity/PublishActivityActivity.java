/*
 * Form for publishing a campus activity with title, cropped cover image, start and end times,
 * address, phone, category and description. onCreate finds the views, prepares a save directory
 * and file name on external storage, requests the category list and binds listeners; the listener
 * objects are built with this activity and reach its package-visible fields and methods. Image
 * selection returns with request code 5634, whose URI goes to cropImage; the crop returns with
 * 5635, and that bitmap is written to disk and kept as imageFile. validateInput checks the fields
 * in a fixed order and, only when all pass, publishActivity posts a multipart request whose times
 * come from parsing startTime and endTime.
 */
package com.campus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.PublishClassAdapter;
import app.config.ApiEndpoints;
import app.network.HttpHelper;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;
import app.util.ValidateUtil;
import com.campus.view.wheelview.NumericWheelAdapter;
import com.campus.model.ActivityClassInfo;
import com.campus.view.FullGirdView;
import com.campus.view.wheelview.WheelView;

import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishActivityActivity extends BaseActivity
{
	/**
	 * Lower bound of the year wheel; the wheel index is year minus MIN_YEAR, so MIN_YEAR + 25 sits
	 * at index 25.
	 */
	static int MIN_YEAR = 1990;//最小值
	/**
	 * Upper bound of the year wheel; together with MIN_YEAR it sets how many entries the year
	 * adapter holds.
	 */
	private static int MAX_YEAR = 2100;//最大值
	// 标题部分控件
	private ImageView backIcon;//返回按钮
	private TextView titleView;//标题
	private TextView rightTextView;
	//基本信息部分控件
	private EditText activityTitleEdit;//活动标题
	private ImageView activityImageView;//活动形象照
	private ImageView changeImageView;//修改活动形象照
	private TextView addImageView;//添加活动形象照
	TextView startTimeView;
	TextView endTimeView;
	private EditText addressEdit;//活动地址
	private EditText contactEdit;//联系方式
	TextView typeView;//活动分类
	FullGirdView typeGridView;//子分类列表
	private EditText contentEdit;//活动内容
	
	/**
	 * The time popup currently shown, or null; showTimePicker uses it to close an open popup
	 * instead of stacking a second one.
	 */
	PopupWindow timePopup;
	// 验证相关
	String startTime;
	/**
	 * Parsed with the same yyyyMMddHHmm pattern as startTime.
	 */
	String endTime;
	// 分类
	ArrayList<ActivityClassInfo> activityTypes;
	PublishClassAdapter typeAdapter;
	
	/**
	 * Set in initTitleAndGrid to the external storage root plus "/Campus/"; cropped images are
	 * saved here.
	 */
	private String saveDir="";
	/**
	 * Chosen once per activity instance from the current time, so repeated image picks overwrite
	 * the same file.
	 */
	private String imageFileName="";
	/**
	 * Null until a cropped image has been written successfully; validateInput refuses to publish
	 * while it is null.
	 */
	private File imageFile=null;
	/**
	 * Sent as "ac_id"; stays empty until a category is chosen.
	 */
	String activityClassId = "";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publishactivity);
		
		initViews();
		initTitleAndGrid();
		bindListeners();
	}
	private void initViews()
	{
		backIcon = (ImageView) findViewById(R.id.ivBack_base_title);//关闭
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);//标题
		rightTextView = (TextView) findViewById(R.id.tvRight_base_title);
		//基本信息
		activityTitleEdit = (EditText)findViewById(R.id.etActivityTitle_activity_publishactivity);
		activityImageView = (ImageView)findViewById(R.id.ivActivityImg_activity_publishactivity);
		changeImageView = (ImageView)findViewById(R.id.ivChangeActivityImg_activity_publishactivity);
		addImageView = (TextView)findViewById(R.id.tvAddActivityImg_activity_publishactivity);
		startTimeView = (TextView)findViewById(R.id.tvActivityStartTime_activity_publishactivity);
		endTimeView = (TextView)findViewById(R.id.tvActivityEndTime_activity_publishactivity);
		addressEdit = (EditText)findViewById(R.id.etActivityAddress_activity_publishactivity);
		contactEdit = (EditText)findViewById(R.id.etContactInformation_activity_publishactivity);
		typeView = (TextView)findViewById(R.id.tvActivityType_activity_publishactivity);
		typeGridView = (FullGirdView)findViewById(R.id.gvActivityType_activity_publishactivity);
		contentEdit = (EditText)findViewById(R.id.etActivityContent_activity_publishactivity);
	}
	private void initTitleAndGrid()
	{
		//头部设置
		titleView.setText("发布活动");//标题
		rightTextView.setText("发布");
		// Starts in the "add image" state: the add prompt is visible, the change icon and the
		// sub-category grid are hidden.
		addImageView.setVisibility(View.VISIBLE);
		changeImageView.setVisibility(View.GONE);
		typeGridView.setVisibility(View.GONE);
		//生成上传文件对象
		saveDir = Environment.getExternalStorageDirectory().getPath() + "/Campus/";
		File file = new File(saveDir);
		if (!file.exists())
		{
			// The return value of mkdirs is not checked; if the directory is missing, the later
			// FileOutputStream throws and the picked image is not kept.
			file.mkdirs();
		}
		imageFileName = "activity"+System.currentTimeMillis()+".jpg";
		// 子分类
		activityTypes = new ArrayList<>();
		// The adapter gets the same list instance that category responses are expected to fill.
		typeAdapter = new PublishClassAdapter(this, activityTypes);
		typeGridView.setAdapter(typeAdapter);
		// 请求活动分类
		loadActivityTypes();
	}
	
	private void bindListeners()
	{
		backIcon.setOnClickListener(new PublishCloseClickListener(this));
		startTimeView.setOnClickListener(new PublishActivityTypeOneClickListener(this));
		endTimeView.setOnClickListener(new PublishActivityTypeTwoClickListener(this));
		addImageView.setOnClickListener(new AddImageClickListener(this));
		// The prompt and the image itself share one listener type, so tapping an existing image
		// starts a new pick.
		activityImageView.setOnClickListener(new AddImageClickListener(this));
		typeView.setOnClickListener(new PublishActivityClassPickerClickListener(this));
		typeAdapter.setOnClassClickListener(new PublishActivityClassSelectListener(this));
		rightTextView.setOnClickListener(new PublishActivitySubmitClickListener(this));
	}
	

	/**
	 * 验证输入框的内容是否合法
	 */
	final void validateInput()
	{
		// Checks run in this order and stop at the first failure, showing one toast;
		// publishActivity is reached only when every field passes.
		if (activityTitleEdit.getText().toString().trim().equals(""))
		{
			ToastUtil.showShort(this, "请填写活动标题");
		}
		else if(imageFile==null)
		{
			ToastUtil.showShort(this, "请添加活动形象照");
		}
		else if (startTimeView.getText().toString().trim().equals(""))
		{
			ToastUtil.showShort(this, "请选择活动开始时间");
		}
		else if (endTimeView.getText().toString().trim().equals(""))
		{
			ToastUtil.showShort(this, "请选择活动结束时间");
		}
		else if (addressEdit.getText().toString().trim().equals(""))
		{
			ToastUtil.showShort(this, "请填写活动地址");
		}
		else if (contactEdit.getText().toString().trim().equals(""))
		{
			ToastUtil.showShort(this, "请添加联系方式");
		}
		else if (!ValidateUtil.isValidPhone(contactEdit.getText().toString().trim()))
		{
			ToastUtil.showShort(this, "请添加正确的联系方式");
		}
		else if (typeView.getText().toString().trim().equals(""))
		{
			ToastUtil.showShort(this, "请选择活动类型");
		}
		else if (contentEdit.getText().toString().trim().equals(""))
		{
			ToastUtil.showShort(this, "请添加活动介绍");
		}
		else
		{
			publishActivity();
		}
	}
	

	
	/**
	 * Builds a fresh wheel view on every call; type is passed on to the confirm listener, which
	 * decides which time field receives the result.
	 */
	final void showTimePicker(View v,final String type){
		//初始化
		Calendar calendar=Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		int currentMinute = calendar.get(Calendar.MINUTE);
		
		// Month numbers as 1-based strings; Calendar months are 0-based, hence the month + 1
		// lookups below.
		String []big={"1","3","5","7","8","10","12"};
		String []small={"4","6","9","11"};
		List<String> bigList=Arrays.asList(big);
		List<String> smallList=Arrays.asList(small);
		LayoutInflater layoutInflater = (LayoutInflater)this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);    
		View plBankListView = layoutInflater.inflate(R.layout.pulish_time_layout, null);
		TextView title=(TextView)plBankListView.findViewById(R.id.tvTitle_publish_time_layout);//标题
		TextView sureTextView =(TextView)plBankListView.findViewById(R.id.tvSure_publish_time_layout);//确定按钮
		final WheelView year_wheel=(WheelView)plBankListView.findViewById(R.id.wvYear_publish_time_layout);//年
		final WheelView month_wheel=(WheelView)plBankListView.findViewById(R.id.wvMonth_publish_time_layout);//月
		final WheelView day_wheel=(WheelView)plBankListView.findViewById(R.id.wvDay_publish_time_layout);//日
		final WheelView hour_wheel=(WheelView)plBankListView.findViewById(R.id.wvHour_publish_time_layout);//小时
		final WheelView mins_wheel=(WheelView)plBankListView.findViewById(R.id.wvMins_publish_time_layout);//分钟
		
		title.setText("活动时间");
		
		// Acts as a toggle: an open popup is dismissed and cleared, yet the wheels below are still
		// configured on the new view that is never shown.
		if(timePopup!=null&&timePopup.isShowing()){
			timePopup.dismiss();
			timePopup=null;
		}else{
			WindowManager.LayoutParams params = getWindow().getAttributes();
			// Dims the activity window behind the popup to half opacity.
			params.alpha = 0.5f;
			getWindow().setAttributes(params);
			timePopup = new PopupWindow(plBankListView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			timePopup.setFocusable(true);
			timePopup.setOutsideTouchable(true);
			timePopup.update();
			// A background drawable is set so the outside-touchable popup can be dismissed by
			// touching outside it.
			timePopup.setBackgroundDrawable(new BitmapDrawable());
			timePopup.setAnimationStyle(R.style.Popwindow);
	    	// 在底部显示
			timePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	    	timePopup.setOnDismissListener(new PublishActivityDismissListener(this));
		}
		
		NumericWheelAdapter numericWheelAdapter1=new NumericWheelAdapter(this,MIN_YEAR, MAX_YEAR);//年份
		numericWheelAdapter1.setLabel("年");
		year_wheel.setViewAdapter(numericWheelAdapter1);
		year_wheel.setCyclic(true);
		year_wheel.setCurrentItem(year-MIN_YEAR);
		
		NumericWheelAdapter numericWheelAdapter2=new NumericWheelAdapter(this,1, 12,"%02d");//月份
		numericWheelAdapter2.setLabel("月");
		month_wheel.setViewAdapter(numericWheelAdapter2);
		month_wheel.setCyclic(true);
		// Calendar's 0-based month equals the wheel index, since index 0 shows "01".
		month_wheel.setCurrentItem(month);
		if(bigList.contains(String.valueOf(month+1))){
			NumericWheelAdapter numericWheelAdapter3=new NumericWheelAdapter(this,1, 31,"%02d");
			numericWheelAdapter3.setLabel("日");
			day_wheel.setViewAdapter(numericWheelAdapter3);
		}else if(smallList.contains(String.valueOf(month+1))){
			NumericWheelAdapter numericWheelAdapter3=new NumericWheelAdapter(this,1, 30,"%02d");
			numericWheelAdapter3.setLabel("日");
			day_wheel.setViewAdapter(numericWheelAdapter3);
		}else{
			// Gregorian leap rule for February: a year divisible by 4 but not 100, or divisible by
			// 400, gets 29 days; a year divisible by 100 but not 400 gets 28.
			if((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)){
				NumericWheelAdapter numericWheelAdapter3=new NumericWheelAdapter(this,1, 29,"%02d");
				numericWheelAdapter3.setLabel("日");
				day_wheel.setViewAdapter(numericWheelAdapter3);
			}else{
				NumericWheelAdapter numericWheelAdapter3=new NumericWheelAdapter(this,1, 28,"%02d");
				numericWheelAdapter3.setLabel("日");
				day_wheel.setViewAdapter(numericWheelAdapter3);
			}
		}
		day_wheel.setCyclic(true);
		// 日期从1开始，下标需减一
		day_wheel.setCurrentItem(day - 1);
		// The range starts at 0, so the current hour doubles as the wheel index, and likewise for
		// minutes below.
		NumericWheelAdapter numericWheelAdapter4=new NumericWheelAdapter(this,00, 23,"%02d");
		numericWheelAdapter4.setLabel("时");
		hour_wheel.setViewAdapter(numericWheelAdapter4);//小时
		hour_wheel.setCyclic(true);
		hour_wheel.setCurrentItem(currentHour);
		NumericWheelAdapter numericWheelAdapter5=new NumericWheelAdapter(this,00, 59,"%02d");
		numericWheelAdapter5.setLabel("分");
		mins_wheel.setViewAdapter(numericWheelAdapter5);//分钟
		mins_wheel.setCyclic(true);
		mins_wheel.setCurrentItem(currentMinute);
		
		// Only the year and month wheels get changing listeners, each given both month lists and
		// the day wheel; the month listener also receives the year wheel.
		PublishYearMonthChangeListener ylistener=new PublishYearMonthChangeListener(this, bigList,  month_wheel,
				 day_wheel,  smallList) ;
		PublishMonthDayChangeListener mlistener=new PublishMonthDayChangeListener(this,
				bigList, day_wheel,smallList, year_wheel) ;
		
		year_wheel.addChangingListener(ylistener);
		month_wheel.addChangingListener(mlistener);
		year_wheel.setVisibleItems(5);
		month_wheel.setVisibleItems(5);
		day_wheel.setVisibleItems(5);
		hour_wheel.setVisibleItems(5);
		mins_wheel.setVisibleItems(5);
		// The confirm listener receives the type and all five wheels, so it reads their positions
		// when tapped.
		sureTextView.setOnClickListener(new PublishDateConfirmClickListener(this, type, year_wheel,
				 month_wheel,  day_wheel,  hour_wheel,  mins_wheel));
		
	}	

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Only delegates; the chosen times, image file and class id are not written to the bundle.
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// A null result intent, as when the pick is cancelled, is ignored for both request codes.
		if(intent!=null){
			// The picked image's URI is passed straight into the crop step.
			if(requestCode==5634)
			{
				Uri uri = intent.getData();
				cropImage(uri);
			}
			// 5635 is the request code cropImage starts the crop with.
			if(requestCode==5635){
				Bundle bundle = intent.getExtras();
				if(bundle!=null){
					// The crop returns the bitmap itself in the "data" extra because cropImage
					// sets return-data.
					Bitmap bitmap=bundle.getParcelable("data");
					File myCaptureFile = new File(saveDir + imageFileName);//创建文件对象
					try {
							FileOutputStream bos = new FileOutputStream(myCaptureFile);
							// Written as PNG, where the quality argument has no effect; the view
							// and imageFile are updated only when compression succeeds.
							if(bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)){
								activityImageView.setImageBitmap(bitmap);
								addImageView.setVisibility(View.GONE);
								changeImageView.setVisibility(View.GONE);
								bos.flush();
								bos.close();
								if(myCaptureFile!=null){
									imageFile=myCaptureFile;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
				}
			}
		}
	}
	
	
	/**
		 * 裁剪图片
		 * @param uri Uri
		 */
	private void cropImage(Uri uri)
	{
			// Asks the system crop activity for a square 200 by 200 crop of the picked image,
			// returned inline with request code 5635.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			// aspectY是宽高的比例
			intent.putExtra("aspectY", 1);
			// outputX,outputY 是剪裁图片的宽高
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);
			intent.putExtra("outputFormat", "JPEG");
			intent.putExtra("noFaceDetection", true);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 5635);
	}
	
	// C. 发布请求以及处理
	// C1. 分类请求
	private void loadActivityTypes()
	{
		// Sent with an empty parameter map, with no signature or user fields unlike the other
		// requests.
		Map<String, String> paramsMap = new HashMap<>();
		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(ApiEndpoints.activityClassUrl, new PublishActivityClassResponseListener(this), new PublishActivityErrorListener(this), paramsMap);
		CampusApplication.requestQueue.add(jsonRequest);
	}
	
	//C2. 上传活动信息
	private void publishActivity()
	{
		// Without a logged-in user the login screen opens and nothing is posted.
		if (UserManager.getCurrentUser() == null)
		{
			Intent intent = new Intent(PublishActivityActivity.this, LoginActivity.class);
			startActivity(intent);
		}
		else
		{
			AjaxParams params = new AjaxParams();
			params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			params.put("title", activityTitleEdit.getText().toString().trim());
			params.put("ac_id",activityClassId);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
			String starttimes="";
			try {
				// Parses to epoch milliseconds, then keeps the first ten digits to get seconds,
				// e.g. 1700000000000 becomes "1700000000"; on a parse failure the value stays
				// empty and an empty start_time is still sent.
				starttimes=String.valueOf(formatter.parse(startTime).getTime()).substring(0, 10);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Log.i("asdfasdfasdfasdf", "start_time"+startTime+"starttimes:"+starttimes);
			params.put("start_time", starttimes);
			SimpleDateFormat formatters = new SimpleDateFormat("yyyyMMddHHmm");
			String endtimes="";
			try {
				// Same conversion as the start time; an unparsable endTime sends an empty
				// end_time.
				endtimes=String.valueOf(formatters.parse(endTime).getTime()).substring(0, 10);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Log.i("asdfasdfasdfasdf", "end_time"+endTime+"endtimes:"+endtimes);
			params.put("end_time", endtimes);
			params.put("address", addressEdit.getText().toString().trim());
			params.put("phone", contactEdit.getText().toString().trim());
			params.put("content", contentEdit.getText().toString().trim());
			params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
			// validateInput already requires imageFile, so this is reached with a file; if opening
			// it fails, the request goes out without "img".
			if(imageFile!=null){
				try {
					params.put("img", imageFile);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			
			Log.i("asdfasdfasdfasdfasdfasdfasdfasdf", params.toString());
			// The progress dialog is shown before the asynchronous post; the response handler is
			// built with this activity passed twice.
			CampusApplication.showProgressDialog(PublishActivityActivity.this);
			HttpHelper.postWithParams(ApiEndpoints.activityAddUrl, params, new PublishActivityResponseHandler(this, this));
		}
	}
}
