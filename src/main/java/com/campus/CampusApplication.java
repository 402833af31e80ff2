/*
 * Sets up shared services when the process starts: private preferences, a Volley request queue,
 * Universal Image Loader with default display options and, in the right processes, RongIM. Other
 * classes reach these through static fields and helpers, so onCreate must have run before they are
 * used. It also holds the app's logged-in user model and one shared progress dialog. IMManager and
 * the crash handler are set up only in the main process.
 */
package com.campus;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.campus.model.UserInfo;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import io.rong.imkit.RongIM;
import io.rong.imlib.ipc.RongExceptionHandler;

import java.io.File;

public class CampusApplication extends Application {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;
    public static RequestQueue requestQueue;
    public static ImageLoader imageLoader = ImageLoader.getInstance();
    public static DisplayImageOptions displayOptions;

    private static ProgressDialog progressDialog;

    private static CampusApplication instance;

    private UserInfo currentUser;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initComponents so getInstance works for anything reached during setup.
        instance = this;
        initComponents();


        /**
         * IMKit SDK调用第一步 初始化
         */
        if (getApplicationInfo().packageName.equals(getCurrentProcessName(getApplicationContext())) ||
                "io.rong.push".equals(getCurrentProcessName(getApplicationContext()))) {

            // Runs in the main process and in the "io.rong.push" process; any other process skips
            // IM setup entirely.
            RongIM.init(this);

            // If getCurrentProcessName finds no match it returns null, equals is false, and
            // IMManager is not created.
            if (getApplicationInfo().packageName.equals(getCurrentProcessName(getApplicationContext()))) {
                IMManager.init(this);

                Thread.setDefaultUncaughtExceptionHandler(new RongExceptionHandler(this));
            }
        }
    }

    private void initComponents() {
        // The "Campus" preferences file and its single editor are shared by saveString and
        // saveBoolean.
        preferences = getSharedPreferences("Campus", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.start();
        initImageLoader(getApplicationContext());
        // One default drawable covers loading, empty URI and failure. RGB_565 stores 2 bytes per
        // pixel instead of 4, and IN_SAMPLE_INT shrinks images by whole-number sampling while
        // decoding.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_png)
                .showImageForEmptyUri(R.drawable.default_png)
                .showImageOnFail(R.drawable.default_png)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    /**
     * commit() writes synchronously, so each call blocks until this one key is saved.
     */
    public static void saveString(String key, String value) {
        preferencesEditor.putString(key, value);
        preferencesEditor.commit();
    }

    public static void saveBoolean(String key, boolean value) {
        preferencesEditor.putBoolean(key, value);
        preferencesEditor.commit();
    }

    public void setCurrentUser(UserInfo currentUser) {
        this.currentUser = currentUser;
    }

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    /**
     * Only the latest dialog is tracked; a new call replaces the reference. dismissProgressDialog
     * requires a prior call here, because the field starts as null.
     */
    public static void showProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_layout);
    }

    public static void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    public static CampusApplication getInstance() {
        return instance;
    }

    public static void displayImage(String url, ImageView imageView) {
        imageLoader.displayImage(url, imageView, displayOptions);
    }

    /**
     * Finds this process's name by matching its pid against the running processes and returns null
     * when none matches.
     */
    public static String getCurrentProcessName(Context context) {

        int pid = android.os.Process.myPid();

        for (ActivityManager.RunningAppProcessInfo appProcess : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Uses 5 loader threads at priority 3. LIFO loads the most recently requested images first.
     * Files go to a "99Campus" folder in the cache dir, named by MD5 with no size limit. Only one
     * size per URI is kept in memory.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .threadPoolSize(5)
                .memoryCacheSize(calculateMemoryCacheSize(context))
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCache(new UnlimitedDiskCache(new File(context.getCacheDir(), "99Campus")))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * getMemoryClass is in megabytes and one eighth of it is used. For example, 64 gives 8, so 8 *
     * 1024 * 1024 = 8388608 bytes; 60 / 8 truncates to 7. Below API level Eclair the cache is
     * fixed at 2 MB.
     */
    private static int calculateMemoryCacheSize(Context context) {
        int memClass;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // 获取进程内存
            memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() / 8;
            return 1024 * 1024 * memClass;
        }

        return 1024 * 1024 * 2;
    }

}
