/*
 * Saves a downloaded response body to a file on a background thread. On the main thread it then
 * notifies the listeners and, if the file's extension is apk, launches the system package
 * installer. doInBackground reads four positional arguments: a folder string, a URL, the
 * ResponseBody and an optional file name.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownloadTask extends AsyncTask<Object, Void, File> {
    private final RequestListener requestListener;
    private final SuccessListener successListener;
    private final ProgressListener progressListener;
    private final ErrorListener errorListener;

    public DownloadTask(RequestListener request, SuccessListener success,
                        ProgressListener progress, ErrorListener error) {

        requestListener = request;
        successListener = success;
        progressListener = progress;
        errorListener = error;
    }

    private void installApk(File file) {
        // Despite its name, url holds the file extension here; only an exact, case-sensitive "apk"
        // starts the install intent.
        String url = FileUtils.getExtension(file.getPath());
        if(url.equals("apk")) {
            Intent intent = new Intent();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) { // 适配
                // The read grant lets the installer open the content Uri. NEW_TASK is required
                // because the activity is started from an application context rather than an
                // Activity.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // 7.0 起 file:// 不能交给其他应用，换成清单里 FileProvider 的 content:// Uri
                intent.setDataAndType(FileProvider.getUriForFile(AppContext.getContext(), ImageFileUtils.AUTHORITY, file), "application/vnd.android.package-archive");
            } else {//7.0以下
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // Both branches set FLAG_ACTIVITY_NEW_TASK, which this application-context start
            // depends on.
            AppContext.getContext().startActivity(intent);
        }
    }

    @Override
    public File doInBackground(Object... objects) {
        // The arguments are cast by position, so a missing or mistyped one throws on the
        // background thread.
        String banben = (String) objects[0], url = (String) objects[1];
        ResponseBody response = (ResponseBody) objects[2];
        String name = (String) objects[3];
        InputStream ins = response.byteStream();
        // A null or empty first argument falls back to the folder "down_loads".
        if (banben == null || banben.equals("")) banben = "down_loads";
        if (url == null || url.equals("")) url = "";
        // Without a name, saveFile receives the URL twice, once upper-cased. With a name,
        // saveFileByName uses that name directly.
        if (name == null) {
            return FileUtils.saveFile(ins, banben, url.toUpperCase(), url);
        } else {
            return FileUtils.saveFileByName(ins, banben, name);
        }
    }


    @Override
    public void onPostExecute(File file) {
        super.onPostExecute(file);
        // Both listeners are optional. Success gets the saved path first, the request-end notice
        // follows, and installation runs last.
        if (successListener != null)
            successListener.onSuccess(file.getPath());
        if (requestListener != null)
            requestListener.onRequestEnd();
        installApk(file);
    }

}
