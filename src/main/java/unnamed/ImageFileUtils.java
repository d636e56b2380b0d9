package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照、相册、裁剪。请求码：1 拍照，2 相册，4 裁剪完成
 */
public class ImageFileUtils {

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int REQUEST_CROP = 4;

    /**
     * 拍照文件名；没有外部存储时放在 getFilesDir() 下
     */
    public static final String cameraFileName = "/camera_photo.jpg";

    private static final String IMAGE_DIR = "mcrecruit";

    /**
     * 清单里 FileProvider 的 authority；它能交出的目录见 res/xml/file_paths.xml
     */
    static final String AUTHORITY = "in.mc.recruit.fileprovider";

    /**
     * 有外部存储时拍照文件的完整路径
     */
    public static String getCameraFilePath() {
        return Environment.getExternalStorageDirectory() + "/" + IMAGE_DIR + cameraFileName;
    }

    public static void takePhoto(Activity activity) {
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(getCameraFilePath());
        } else {
            file = new File(activity.getFilesDir() + cameraFileName);
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void pickPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * 按 1:1 裁剪成 width x height，结果写入 output
     */
    public static void cropImage(Activity activity, Uri source, int width, int height, Uri output) {
        Intent intent = cropIntent(activity, source, output);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 自由裁剪，结果写入 output
     */
    public static void cropImage(Activity activity, Uri source, Uri output) {
        activity.startActivityForResult(cropIntent(activity, source, output), REQUEST_CROP);
    }

    private static Intent cropIntent(Context context, Uri source, Uri output) {
        output = shared(context, output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(shared(context, source), "image/*");
        // output 放进 ClipData，裁剪应用才拿得到写权限
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /**
     * 本应用的 file:// Uri 换成 FileProvider 的 content:// Uri 再交给其他应用，其他 Uri 不变
     */
    private static Uri shared(Context context, Uri uri) {
        return "file".equals(uri.getScheme()) ? FileProvider.getUriForFile(context, AUTHORITY, new File(uri.getPath())) : uri;
    }

    /**
     * 新的裁剪结果文件路径，每次不同；目录建不出来时返回 ""
     */
    public static String createCropPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return new File(dir, "crop_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
