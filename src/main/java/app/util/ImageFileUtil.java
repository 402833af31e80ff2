/*
 * Builds, without creating it on disk, a File named multi_image_yyyyMMdd_HHmmss.jpg in the public
 * Pictures directory when external storage is mounted, and in the app cache directory otherwise.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileUtil {
    public static File createImageFile(Context context) {
        File image = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // SD卡已保存并挂载
            File   publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The name resolves only to the second in the default time zone, so two calls within
            // the same second return the same path.
            String timeStamp=  new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageName = "multi_image_" + timeStamp ;
            image = new File(publicDir, imageName + ".jpg");
        } else {
            // SD没有保存或者没有挂载，使用缓存目录
            File   publicDir = context.getCacheDir();
            String timeStamp=  new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageName = "multi_image_" + timeStamp ;
            image = new File(publicDir, imageName + ".jpg");
        }
        return image;
    }
}
