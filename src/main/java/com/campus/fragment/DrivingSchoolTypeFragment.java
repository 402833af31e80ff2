/*
 * Shows one of three sections of a driving school's detail screen, chosen by the
 * "driving_school_type" argument: 0 is the school profile, 1 is a coach list and 2 is a course
 * list. onCreate reads that type and the school id from the host activity's intent, and builds a
 * Volley queue that belongs to this fragment. onCreateView then inflates the layout for the type,
 * binds its views, attaches an adapter over an empty list where there is one, queues the request
 * and wires the click listeners. The response and error listener classes all receive this
 * fragment, and showSchoolInfo fills the profile views. The queue is stopped in onDestroy.
 */
package com.campus.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.campus.R;
import com.campus.adapter.CoachListAdapter;
import com.campus.adapter.CourseListAdapter;
import com.campus.adapter.DrivingSchoolImageAdapter;
import com.campus.model.CoachInfo;
import com.campus.model.CourseInfo;
import com.campus.model.DrivingSchoolInfo;
import com.campus.view.FullGirdView;
import com.campus.view.FullListView;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 驾校详情的三个板块：简介、教练、课程
 */
public class DrivingSchoolTypeFragment extends Fragment {

	/**
	 * Defaults to 0, so a fragment created without arguments shows the profile section.
	 */
	private int viewType = 0;
	private int unusedIndex = 0;
	protected ProgressDialog progressDialog;
	protected RequestQueue requestQueue;
	/**
	 * Stays null when the activity intent has no extras; the null is still put into each request's
	 * "driving_id" parameter.
	 */
	private String drivingSchoolId;// 驾校id
	private SharedPreferences preferences;
	DrivingSchoolInfo schoolInfo;
	
	//第一板块控件
	private ImageView schoolImage, gradeImage;
	private TextView schoolImgNums, schoolName, studentsNum,
	tuition, schoolPhone, consultationButton, trainAddress, schoolIntroduction, 
	briefIntroduction;
	private RatingBar serviceRating;
	private FullGirdView schoolImgGrid;
	
	//第二板块控件
	private FullListView courseListView;
	ArrayList<CoachInfo> coaches;
	CoachListAdapter coachAdapter;
	
	//第三板块控件
	ArrayList<CourseInfo> courses;
	CourseListAdapter courseAdapter;
	private FullListView secondCourseListView;
	
	/**
	 * Android recreates fragments through a public no-argument constructor, so any state must come
	 * from arguments rather than constructor parameters.
	 */
	public DrivingSchoolTypeFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read in onCreate, which runs before onCreateView, so viewType is already set when
		// inflateTypeView switches on it.
		Bundle bundle = getArguments();
		if (bundle != null) {
			viewType = bundle.getInt("driving_school_type");
		}
		// The id comes from the hosting activity's intent rather than the fragment arguments, so
		// all three sections of one screen query the same school.
		Bundle extras = getActivity().getIntent().getExtras();
		if (extras != null) {
			drivingSchoolId = extras.getString("drivingschool_id");
		}
		Log.i("asdfasdfasdf", "drivingschool_id:" + drivingSchoolId);
		requestQueue = Volley.newRequestQueue(getActivity());
		requestQueue.start();
		preferences = getActivity().getSharedPreferences("Campus",
				Context.MODE_PRIVATE);
	}

	@Override
	public void onDestroy() {
		// Stopping halts the dispatcher threads of the queue this fragment created, so it
		// dispatches no further requests once the fragment is destroyed.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflateTypeView(inflater);
		return view;
	}

	/**
	 * Each case binds its views, sets up the adapter, queues the request and then attaches
	 * listeners. Any type other than 0, 1 or 2 returns a null view, which a Fragment treats as
	 * having no UI.
	 */
	private View inflateTypeView(LayoutInflater inflater) {
		View view = null;
		switch (viewType) {
		case 0:
			view = inflater.inflate(R.layout.drivingschool_briefintroduction_item,
					null);
			bindBriefIntroductionViews(view);
			// Queuing the request before the listeners are attached does no harm: Volley's default
			// delivery posts responses to the main thread, so none can arrive before this method
			// returns.
			requestBriefIntroduction();
			setBriefClickListeners();
			break;
			
			
		case 1:
			// Cases 1 and 2 inflate the same layout and list id; they differ only in adapter,
			// endpoint and listeners.
			view = inflater.inflate(R.layout.drivingschool_courselayout_item,
					null);
			bindCourseListView(view);
			// In this case the list shows CoachInfo entries through CoachListAdapter. coaches and
			// coachAdapter stay null for the other two types.
			coaches = new ArrayList<CoachInfo>();
			coachAdapter = new CoachListAdapter(getActivity(), coaches);
			courseListView.setAdapter(coachAdapter);
			requestCourseList();
			setCourseItemClickListener();
			break;
			
			
		case 2:
			view = inflater.inflate(R.layout.drivingschool_courselayout_item,
					null);
			bindSecondCourseListView(view);
			// courses and courseAdapter are created only for type 2, and setSecondCourseListeners
			// needs courseAdapter to exist before it runs.
			courses = new ArrayList<CourseInfo>();
			courseAdapter = new CourseListAdapter(getActivity(), courses);
			secondCourseListView.setAdapter(courseAdapter);
			requestSecondCourseList();
			setSecondCourseListeners();
			break;

		default:
			break;
		}
		return view;
	}
	
	// 绑定第一板块控件
	private void bindBriefIntroductionViews(View view){
		schoolImage = (ImageView) view
				.findViewById(R.id.ivSchoolImg_drivingschool_briefintroduction_item);
		schoolImgNums = (TextView) view
				.findViewById(R.id.tvSchoolImgNums_drivingschool_briefintroduction_item);
		schoolName = (TextView) view
				.findViewById(R.id.tvSchoolName_drivingschool_briefintroduction_item);
		gradeImage = (ImageView) view
				.findViewById(R.id.ivGrade_drivingschool_briefintroduction_item);
		serviceRating = (RatingBar) view
				.findViewById(R.id.rbService_drivingschool_briefintroduction_item);
		studentsNum = (TextView) view
				.findViewById(R.id.tvStudentsNum_drivingschool_briefintroduction_item);
		tuition = (TextView) view
				.findViewById(R.id.tvTuition_drivingschool_briefintroduction_item);
		schoolPhone = (TextView) view
				.findViewById(R.id.tvSchoolPhone_drivingschool_briefintroduction_item);
		consultationButton = (TextView) view
				.findViewById(R.id.tvDoConsultation_drivingschool_briefintroduction_item);
		trainAddress = (TextView) view
				.findViewById(R.id.tvTrainAddress_drivingschool_briefintroduction_item);
		schoolIntroduction = (TextView) view
				.findViewById(R.id.tvSchoolIntroduction_drivingschool_briefintroduction_item);
		briefIntroduction = (TextView) view
				.findViewById(R.id.tvBriefIntroduction_drivingschool_briefintroduction_item);
		
		// The image grid is made non-focusable so it does not take focus from the rest of the
		// profile layout.
		schoolImgGrid=(FullGirdView) view.findViewById(R.id.
				gvDrivingSchoolImgs_drivingschool_briefintroduction_item);
		schoolImgGrid.setFocusable(false);
	}
	
	//设置第一板块监听事件
	private void setBriefClickListeners(){
		// Each listener gets the fragment itself, so it can reach package-visible members such as
		// showToast.
		schoolPhone.setOnClickListener(new PhoneClickListener(this));
		consultationButton.setOnClickListener(new StartChatClickListener(this));
		trainAddress.setOnClickListener(new EmptyClickListener(this));
	}
	
	// 绑定第二板块教练列表listView
	private void bindCourseListView(View view){
		courseListView = (FullListView) view
				.findViewById(R.id.lvContent_drivingschool_courselayout_item);
	}

	// 设置教练点击监听事件
	private void setCourseItemClickListener(){
		courseListView.setOnItemClickListener(new CoachItemClickListener(this));
	}
	
	// 绑定第三板块课程列表listView
	private void bindSecondCourseListView(View view){
		secondCourseListView = (FullListView) view
				.findViewById(R.id.lvContent_drivingschool_courselayout_item);
	}
	
	// 设置课程监听事件
	private void setSecondCourseListeners(){
		secondCourseListView.setOnItemClickListener(new CourseItemClickListener(this));
		courseAdapter.setListener(new CourseSelectCallbackListener(this));
	}
	
	/**
	 * Works only for type 0, because only bindBriefIntroductionViews assigns these view fields.
	 * The image URL is ApiEndpoints.uploadUrl with info.img appended.
	 */
	void showSchoolInfo(DrivingSchoolInfo info){
		ImageLoader.loadImageAlt(getActivity(), ApiEndpoints.uploadUrl+info.img, schoolImage);
		// For example, an img_num of 8 gives "共8张".
		schoolImgNums.setText("共"+info.img_num+"张");
		schoolName.setText(info.name);
		// The grade image is always grade_one, whatever the school data holds.
		gradeImage.setImageResource(R.drawable.grade_one);
		try {
			// A value such as "4.5" sets four and a half stars. A non-numeric value such as ""
			// throws NumberFormatException, and the rating falls back to 0.
			float rating=Float.parseFloat(info.avg_stars);
			serviceRating.setRating(rating);
		} catch (NumberFormatException e) {
			serviceRating.setRating(0);
		}
		studentsNum.setText(info.people_num);
		tuition.setText("￥"+info.price);
		schoolPhone.setText(info.phone);
		trainAddress.setText(info.address);
		schoolIntroduction.setText(info.name+"简介");
		briefIntroduction.setText(info.content);
		// The grid gets an adapter only when img_list is non-null; otherwise it keeps whatever it
		// showed before.
		if (info.img_list!=null) {
			DrivingSchoolImageAdapter adapter=new DrivingSchoolImageAdapter(getActivity(), info.img_list);
			schoolImgGrid.setAdapter(adapter);
		}
	}

	
	private void showProgressDialog() {
		// A new dialog is made on each call, and the field keeps only the latest one.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setIndeterminate(true);
		// ProgressDialog builds its own content when show() first creates it, so a layout set
		// before show() would be replaced; that is why the custom layout follows.
		progressDialog.show();
		// 在show()之后设置自定义布局
		progressDialog.setContentView(R.layout.progress_layout);
	}
	
	public void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 根据驾校id请求驾校详情数据
	 */
	private void requestBriefIntroduction() {
		// All three request methods post the school id as "driving_id" and differ only in endpoint
		// and listener pair. Each shows the progress dialog before queuing, and nothing here
		// dismisses it.
		Map<String, String> params = new HashMap<String, String>();
		params.put("driving_id", drivingSchoolId);

		showProgressDialog();

		// The endpoint, the success listener, the error listener and the form parameters go into
		// one signed request, which is queued on this fragment's own queue.
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.drivingDetailUrl,
				new DrivingSchoolDetailsResponseListener(this),
				new DrivingSchoolDetailsErrorListener(this), params);
		requestQueue.add(request);
	}
	
	/**
	 * 根据驾校id请求教练列表
	 */
	private void requestCourseList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("driving_id", drivingSchoolId);

		showProgressDialog();

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.coachIndexUrl,
				new CoachPageResponseListener(this),
				new DrivingSchoolTypeErrorListener(this), params);
		requestQueue.add(request);
	}
	
	/**
	 * 根据驾校id请求课程列表
	 */
	private void requestSecondCourseList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("driving_id", drivingSchoolId);

		showProgressDialog();

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.classIndexUrl,
				new CoursePageResponseListener(this),
				new CoachListErrorListener(this), params);
		requestQueue.add(request);
	}
	
}
