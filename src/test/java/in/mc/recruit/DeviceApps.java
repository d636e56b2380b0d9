package in.mc.recruit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The phone's own apps that the screens start for a result and that are no part of this app:
 * the camera (takes a picture into EXTRA_OUTPUT), the gallery (hands back its one picture) and
 * the crop screen (writes the picked picture to EXTRA_OUTPUT). They read and write the app's
 * content:// Uris through the ContentResolver (the app's FileProvider). Used by the start and the tests.
 */
public final class DeviceApps {
    private DeviceApps() {
    }

    /** Answers an outside request as the phone's app would; false when no such app is played here. */
    public static boolean answer(Activity caller, Intent intent) throws IOException {
        String action = intent.getAction();
        ContentResolver resolver = caller.getContentResolver();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            writePicture(resolver.openOutputStream(output(intent)));
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, null);
        } else if (Intent.ACTION_PICK.equals(action)) {
            File picture = new File(caller.getCacheDir(), "gallery_photo.jpg");
            writePicture(new FileOutputStream(picture));
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        } else if ("com.android.camera.action.CROP".equals(action)) {
            copy(resolver.openInputStream(intent.getData()), resolver.openOutputStream(output(intent)));
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, null);
        } else {
            return false;
        }
        return true;
    }

    private static Uri output(Intent intent) {
        return intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    private static void writePicture(OutputStream out) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor("#3c8cff"));
        try (OutputStream os = out) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }

    private static void copy(InputStream from, OutputStream to) throws IOException {
        try (InputStream in = from; OutputStream os = to) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        }
    }
}
