/*
 * Profile screen for the logged-in user, which shows their details read-only until the title bar's
 * right button switches into edit mode. With no current user, onCreate starts the login screen,
 * and setup is finished in onActivityResult once a user exists. Details are fetched through the
 * app-wide request queue. Saving validates the fields, then posts a multipart form through this
 * screen's own queue. A new avatar arrives through a picked path list, then the system crop
 * screen, then a PNG written under saveDir. The faceChanged and faceFile fields carry that file
 * into the next submit.
 */
package com.campus.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.campus.CampusApplication;
import com.campus.R;
import com.campus.view.CircleImageView;
import com.campus.view.wheelview.WheelView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.util.ToastUtil;
import app.util.ValidateUtil;
import app.network.MultipartHttpStack;
import app.network.SignedJsonObjectRequest;
import com.campus.view.wheelview.NumericWheelAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineMessageActivity extends BaseActivity {

    static final String tag = MineMessageActivity.class.getSimpleName();

    private ImageView backButton;
    private TextView titleView;
    /**
     * Title bar button that switches between the edit and save labels; its click listener calls
     * enterEditMode or exitEditMode.
     */
    private TextView rightView;// 编辑

    /**
     * Set true by enterEditMode; it is package-visible so listeners in this package can read it.
     */
    boolean editing = false;
    private CircleImageView avatarView;// 头像
    private EditText nickEdit;// 昵称
    private EditText phoneEdit;// 手机
    private EditText nameEdit;// 真实姓名
    private RadioButton maleRadio;// 男
    private RadioButton femaleRadio;// 女
    TextView birthdayView;// 生日
    private EditText addressEdit;// 地址
    private EditText emailEdit;// 邮箱
    private EditText signEdit;// 签名

    // 头像裁剪
    private boolean faceChanged = false;
    /**
     * External-storage folder for the cropped avatar, filled in and created by initData.
     */
    private String saveDir = "";
    /**
     * The name is stamped with the time when initData runs, so each crop in the same screen
     * overwrites one file.
     */
    private String faceFileName = "";
    /**
     * Set only after a crop result has been written successfully; submitProfile sends it only
     * while faceChanged is true.
     */
    private File faceFile = null;

    // 生日
    PopupWindow birthdayPicker;
    /**
     * Lower bound of the year wheel; the selected wheel index is the year minus this value.
     */
    static int minYear = 1970;
    private static int maxYear = 2100;

    /**
     * Per-screen queue built on MultipartHttpStack, which is what carries the avatar upload. It
     * stays null until a user is known.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minemessage);

        initViews();
        // initData, bindListeners and the queue need a logged-in user, so they wait for the login
        // result under the same request code.
        if (UserManager.getCurrentUser() == null) {
            startActivityForResult(new Intent(MineMessageActivity.this,
                    LoginActivity.class), 6400);
        } else {
            initData();
            bindListeners();
            requestQueue = Volley.newRequestQueue(this,
                    new MultipartHttpStack());
        }
    }

    @Override
    protected void onDestroy() {
        // The queue is never created when the user backs out of login, hence the null check.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    // 初始化
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.ivBack_base_title);
        titleView = (TextView) findViewById(R.id.tvTitle_base_title);
        rightView = (TextView) findViewById(R.id.tvRight_base_title);
        avatarView = (CircleImageView) findViewById(R.id.civUserIcon_activity_minemessage);
        nickEdit = (EditText) findViewById(R.id.etNick_activity_minemessage);
        phoneEdit = (EditText) findViewById(R.id.etPhone_activity_minemessage);
        nameEdit = (EditText) findViewById(R.id.etName_activity_minemessage);
        maleRadio = (RadioButton) findViewById(R.id.rbMale_activity_minemessage);
        femaleRadio = (RadioButton) findViewById(R.id.rbFemale_activity_minemessage);
        birthdayView = (TextView) findViewById(R.id.tvBirthday_activity_minemessage);
        addressEdit = (EditText) findViewById(R.id.etAddress_activity_minemessage);
        emailEdit = (EditText) findViewById(R.id.etEmail_activity_minemessage);
        signEdit = (EditText) findViewById(R.id.etSign_activity_minemessage);
    }

    /**
     * Starts every field locked: EditTexts disabled, radios and birthday not clickable. It
     * prepares the avatar folder and file name, then requests the profile.
     */
    private void initData() {
        titleView.setText("我的资料");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("编辑");
        avatarView.setClickable(false);
        nickEdit.setEnabled(false);
        phoneEdit.setEnabled(false);
        nameEdit.setEnabled(false);
        maleRadio.setClickable(false);
        femaleRadio.setClickable(false);
        birthdayView.setClickable(false);
        addressEdit.setEnabled(false);
        emailEdit.setEnabled(false);
        signEdit.setEnabled(false);

        // 头像裁剪
        saveDir = Environment.getExternalStorageDirectory().getPath()
                + "/Campus/";
        File dirFile = new File(saveDir);
        // mkdirs also creates the missing parent folders; its return value is ignored, so a
        // failure only shows up later when the crop is written.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        faceFileName = "head" + System.currentTimeMillis() + ".jpg";

        loadProfile();
    }

    // 设置监听器
    private void bindListeners() {
        backButton.setOnClickListener(new MineMessageBackClickListener(this));
        rightView.setOnClickListener(new EditModeToggleListener(this));
    }

    // 进入编辑模式
    final void enterEditMode() {
        // The phone field stays disabled here too, so the phone number cannot be edited from this
        // screen.
        editing = true;
        rightView.setText("保存");
        nickEdit.setEnabled(true);
        phoneEdit.setEnabled(false);
        nameEdit.setEnabled(true);
        maleRadio.setClickable(true);
        femaleRadio.setClickable(true);
        birthdayView.setClickable(true);
        addressEdit.setEnabled(true);
        emailEdit.setEnabled(true);
        signEdit.setEnabled(true);

        // 生日
        birthdayView.setOnClickListener(new ProfileImageClickListener(this));
        avatarView.setOnClickListener(new ImagePickClickListener(this));
    }

    // 退出编辑模式
    final void exitEditMode() {
        rightView.setText("编辑");
        avatarView.setClickable(false);
        nickEdit.setEnabled(false);
        phoneEdit.setEnabled(false);
        nameEdit.setEnabled(false);
        maleRadio.setClickable(false);
        femaleRadio.setClickable(false);
        birthdayView.setClickable(false);
        addressEdit.setEnabled(false);
        emailEdit.setEnabled(false);
        signEdit.setEnabled(false);
        validateAndSave();
    }

    // 保存
    private void validateAndSave() {
        if (nickEdit.getText().toString().trim().equals("")) {
            ToastUtil.showShort(MineMessageActivity.this, "请输入昵称");
            enterEditMode();
        } else if (phoneEdit.getText().toString().trim().equals("")
                || !ValidateUtil.isValidPhone(phoneEdit.getText()
                .toString().trim())) {
            ToastUtil.showShort(MineMessageActivity.this, "请输入正确的手机号");
            enterEditMode();
        } else if (nameEdit.getText().toString().trim().equals("")) {
            ToastUtil.showShort(MineMessageActivity.this, "请输入真实姓名");
            enterEditMode();
        } else if (addressEdit.getText().toString().trim().equals("")) {
            ToastUtil.showShort(MineMessageActivity.this, "请输入地址");
            enterEditMode();
        } else if (emailEdit.getText().toString().trim().equals("")
                || !ValidateUtil.validateEmail(emailEdit.getText()
                .toString().trim())) {
            ToastUtil.showShort(MineMessageActivity.this, "请输入正确的邮箱地址");
            enterEditMode();
        } else if (signEdit.getText().toString().trim().equals("")) {
            ToastUtil.showShort(MineMessageActivity.this, "签名不能为空");
            enterEditMode();
        } else {
            submitProfile();
        }
    }

    // 网络请求提交资料修改
    private void submitProfile() {
        // The "face" part is added only after a successful crop; otherwise the upload carries just
        // the text fields.
        Map<String, File> files = new HashMap<String, File>();
        if (faceChanged) {
            files.put("face", faceFile);
        }

        String url = ApiEndpoints.consumerEditUserInfoUrl;
        Map<String, String> params = new HashMap<String, String>();
        // Falls back to an empty user_id when preferences hold none.
        String userId = CampusApplication.preferences.getString("user_id", "");
        params.put("user_id", userId);
        params.put("name", nameEdit.getText().toString().trim());
        params.put("nick", nickEdit.getText().toString().trim());
        // The birthday text as shown in its TextView goes out under the "age" key.
        params.put("age", birthdayView.getText().toString().trim());
        params.put("address", addressEdit.getText().toString().trim());
        params.put("email", emailEdit.getText().toString().trim());
        params.put("phone", phoneEdit.getText().toString().trim());
        params.put("user_signature", signEdit.getText().toString().trim());
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        // If neither radio is checked, no "sex" key is sent at all. Male maps to "1", as in
        // fillProfile.
        if (maleRadio.isChecked()) {
            params.put("sex", "1");
        } else if (femaleRadio.isChecked()) {
            params.put("sex", "2");
        }

        // 1: POST
        MultipartUploadRequest request = new MultipartUploadRequest(
                MineMessageActivity.this, 1, url,
                new MineMessageSubmitListener(this), new MineMessageErrorListener(this),
                files, params);

        requestQueue.add(request);
    }

    // 网络请求获取用户信息
    final void loadProfile() {
        // Unlike submitProfile, this goes through the app-wide queue rather than the multipart
        // one, so it works before requestQueue exists.
        String url = ApiEndpoints.consumerUserInfoUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        String userId = CampusApplication.preferences.getString("user_id", "");
        params.put("user_id", userId);
        SignedJsonObjectRequest jsonObjRequest = new SignedJsonObjectRequest(
                url, new UserInfoResponseListener(this), new MineMessageLoadErrorListener(this), params);
        CampusApplication.requestQueue.add(jsonObjRequest);
    }

    // 填充用户信息
    final void fillProfile() {
        CampusApplication.displayImage(ApiEndpoints.uploadUrl
                + UserManager.getCurrentUser().face, avatarView);
        nickEdit.setText(UserManager.getCurrentUser().nick);
        phoneEdit.setText(UserManager.getCurrentUser().phone);
        nameEdit.setText(UserManager.getCurrentUser().name);
        // Any sex value other than "1" selects female.
        if (UserManager.getCurrentUser().sex.equals("1")) { // 男
            maleRadio.setChecked(true);
            femaleRadio.setChecked(false);
        } else { // 女
            maleRadio.setChecked(false);
            femaleRadio.setChecked(true);
        }
        birthdayView.setText(UserManager.getCurrentUser().age);
        addressEdit.setText(UserManager.getCurrentUser().address);
        emailEdit.setText(UserManager.getCurrentUser().email);
        signEdit.setText(UserManager.getCurrentUser().signature);
    }

    // 登录返回结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same deferred setup as onCreate; a still-null user means login was abandoned, so the
        // screen closes.
        if (requestCode == 6400) {
            if (UserManager.getCurrentUser() == null) {// 没有登录
                finish();
            } else {
                initData();
                bindListeners();
                requestQueue = Volley.newRequestQueue(this,
                        new MultipartHttpStack());
            }
        }
        // Each returned path launches its own crop screen. Each crop that comes back is saved to
        // the same file name, so the last one saved wins.
        if (resultCode == RESULT_OK && requestCode == 6408) {// 头像裁剪
            if (data.getExtras() != null) {
                ArrayList<String> picList = data.getStringArrayListExtra("select_result");
                for (String pic : picList) {
                    Log.i("asdfasdfadsfadsfasdf", pic);
                    try {
                        Uri uri = Uri.fromFile(new File(pic));
                        startCrop(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Crop result: startCrop asks for return-data, so the cropped bitmap arrives in the "data"
        // extra.
        if (requestCode == 5635 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("data")) {
                    Bitmap photo = extras.getParcelable("data");
                    File path = new File(saveDir + faceFileName);
                    try {
                        FileOutputStream out = new FileOutputStream(path);
                        // Written as PNG at full quality. The preview and the faceFile/faceChanged
                        // pair are updated only if compress reports success.
                        if (photo.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                            avatarView.setImageBitmap(photo);

                            out.flush();
                            out.close();
                            if (path != null) {
                                faceFile = path;
                                faceChanged = true;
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
     * Asks the system crop activity for a square 200x200 crop returned inline as a bitmap, which
     * is then handled under the matching request code in onActivityResult.
     */
    private void startCrop(Uri uri) {
        // 使用系统应用程序裁剪图片
        Intent cropIntent;
        cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 200);
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("outputFormat", "JPEG");
        cropIntent.putExtra("noFaceDetection", true);
        cropIntent.putExtra("return-data", true);
        startActivityForResult(cropIntent, 5635);
    }

    // 按边长不超过1000的缩放比例解码图片
    public Bitmap decodeSampledBitmap(String filename) throws IOException {
        float samplerEdge = 1000f;
        int sampleSize = 0;
        BitmapFactory.Options options = null;
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(
                new File(filename)));
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        while (true) {
            if (options.outWidth >> sampleSize > samplerEdge
                    || options.outHeight >> sampleSize > samplerEdge) {
                sampleSize++;
            } else {
                break;
            }
        }

        in = new BufferedInputStream(new FileInputStream(new File(filename)));
        options.inSampleSize = (int) Math.pow(2, sampleSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    // 显示生日选择器
    void showBirthdayPicker(View parent) {
        Calendar calendar = Calendar.getInstance(); // 以系统当前时间初始化日历
        int year = calendar.get(Calendar.YEAR); // 提取年份
        // Calendar.MONTH is zero-based, so month is used directly as the wheel index and month + 1
        // for the month lookups below.
        int month = calendar.get(Calendar.MONTH);// 提取月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);// 提取日
        String[] months_big = { "1", "3", "5", "7", "8", "10", "12" }; // 大月
        String[] months_little = { "4", "6", "9", "11" }; // 小月
        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pulish_time_layout, null);
        TextView birthdayInfoTextView = (TextView) view
                .findViewById(R.id.tvTitle_publish_time_layout);
        TextView yesTextView = (TextView) view
                .findViewById(R.id.tvSure_publish_time_layout);
        final WheelView year_v = (WheelView) view
                .findViewById(R.id.wvYear_publish_time_layout);
        WheelView month_v = (WheelView) view
                .findViewById(R.id.wvMonth_publish_time_layout);
        WheelView day_v = (WheelView) view
                .findViewById(R.id.wvDay_publish_time_layout);
        WheelView hour_v = (WheelView) view
                .findViewById(R.id.wvHour_publish_time_layout);
        WheelView mins_v = (WheelView) view
                .findViewById(R.id.wvMins_publish_time_layout);

        // The shared date-time layout also has hour and minute wheels, which are hidden here.
        hour_v.setVisibility(View.GONE);
        mins_v.setVisibility(View.GONE);
        birthdayInfoTextView.setText("请选择生日");
        if (birthdayPicker != null && birthdayPicker.isShowing()) {
            birthdayPicker.dismiss();
            birthdayPicker = null;
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Dims the activity window while the popup is open; the dismiss listener is attached
            // after the popup is shown.
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
            birthdayPicker = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            birthdayPicker.setFocusable(true);
            birthdayPicker.setOutsideTouchable(true);
            birthdayPicker.update();
            birthdayPicker.setBackgroundDrawable(new BitmapDrawable());
            birthdayPicker.setAnimationStyle(R.style.Popwindow);
            birthdayPicker.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            birthdayPicker
                    .setOnDismissListener(new MineMessagePopupDismissListener(this));
        }
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this,
                minYear, maxYear);
        numericWheelAdapter1.setLabel("年");
        year_v.setViewAdapter(numericWheelAdapter1);
        year_v.setCyclic(true);// 可循环滚动
        // For example, in 2024 the index is 2024 - 1970 = 54.
        year_v.setCurrentItem(year - minYear);// 初始化时显示的数据

        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this,
                1, 12, "%02d");
        numericWheelAdapter2.setLabel("月");
        month_v.setViewAdapter(numericWheelAdapter2);
        month_v.setCyclic(true);// 可循环滚动
        month_v.setCurrentItem(month);// 初始化时显示的数据

        day_v.setCyclic(true);
        if (list_big.contains(String.valueOf((month + 1)))) {
            NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                    this, 1, 31, "%02d");
            numericWheelAdapter3.setLabel("日");
            day_v.setViewAdapter(numericWheelAdapter3);
        } else if (list_little.contains(String.valueOf(month + 1))) {
            NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                    this, 1, 30, "%02d");
            numericWheelAdapter3.setLabel("日");
            day_v.setViewAdapter(numericWheelAdapter3);
        } else {
            // Gregorian leap rule: 2024 and 2000 get 29 days, while 1900 and 2023 get 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                        this, 1, 29, "%02d");
                numericWheelAdapter3.setLabel("日");
                day_v.setViewAdapter(numericWheelAdapter3);
            } else {
                NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                        this, 1, 28, "%02d");
                numericWheelAdapter3.setLabel("日");
                day_v.setViewAdapter(numericWheelAdapter3);
            }
        }
        // Wheel indexes are zero-based, so day 15 selects index 14.
        day_v.setCurrentItem(day - 1);

        // 添加listener
        MineMessageDateChangeListener wheelListener_year = new MineMessageDateChangeListener(
                this, list_big, month_v, day_v, list_little);
        DayWheelChangeListener wheelListener_month = new DayWheelChangeListener(
                this, list_big, day_v, list_little, year_v);
        year_v.addChangingListener(wheelListener_year);
        month_v.addChangingListener(wheelListener_month);

        year_v.setVisibleItems(5);
        month_v.setVisibleItems(5);// 显示5行
        day_v.setVisibleItems(5);// 显示5行
        hour_v.setVisibleItems(5);// 显示5行
        mins_v.setVisibleItems(5);// 显示5行

        yesTextView
                .setOnClickListener(new DatePickConfirmListener(this, year_v,
                        month_v, day_v));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
