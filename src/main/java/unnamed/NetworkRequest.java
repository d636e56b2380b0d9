/*
 * Carries one HTTP request's URL, listeners, body, file and download settings, usually made
 * through builder(). Each public action picks an HttpMethod. request then fires onRequestStart,
 * shows the loader, builds a Retrofit call on the RestService and enqueues it with a
 * RequestCallbacks made from the same listeners. Params are not held per instance but in a static
 * map taken from RestCreator.getParams(), so all requests share it. download skips request and
 * goes through DownloadHandler.
 */
package unnamed;

import android.content.Context;

import com.dj.basemodule.net.HttpMethod;
import com.dj.basemodule.ui.loader.LoaderStyle;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class NetworkRequest {

    private final String url;
    /**
     * Class-wide map: every constructor replaces its entries with its own params, so no entries
     * carry over from earlier requests.
     */
    private static final Map<String, Object> globalParams = RestCreator.getParams();

    private final  SuccessListener successListener;
    private final  RequestListener requestListener;
    private final  ProgressListener errorListener;
    private final  ErrorListener failureListener;
    private final   RequestBody body;
    private final  LoaderStyle loaderStyle;
    private final  Context context;

    private final File file;
    private final   String downloadDir;
    private final   String downloadName;
    private final   String fileExtension;

    public NetworkRequest(String url,
                          Map<String, Object> params,
                          SuccessListener successListener,
                          RequestListener requestListener,
                          ProgressListener errorListener,
                          ErrorListener failureListener,
                          RequestBody body,
                          File file,
                          String downloadDir,
                          String downloadName,
                          String fileExtension,
                          Context context,
                          LoaderStyle loaderStyle) {
        this.url = url;
        globalParams.clear();
        // params must be non-null, since putAll throws on null; pass an empty map for none.
        // Because the map is shared, send each request before building the next, or the earlier
        // one sends the later params.
        globalParams.putAll(params);
        this.successListener = successListener;
        this.requestListener = requestListener;
        this.errorListener = errorListener;
        this.failureListener = failureListener;
        this.body = body;
        this.loaderStyle = loaderStyle;
        this.context = context;
        this.file = file;
        this.downloadDir = downloadDir;
        this.downloadName = downloadName;
        this.fileExtension = fileExtension;
    }

    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    private Callback<String> createCallback() {
        return new RequestCallbacks(successListener, requestListener, errorListener, failureListener, loaderStyle);
    }


    private void request(HttpMethod method) {

        final RestService service = RestCreator.getRestService();
        Call<String> call = null;
        // The start callback and the loader run before the call is built, and both are optional.
        if (requestListener != null) {
            requestListener.onRequestStart();
        }
        if (loaderStyle != null) {
            LoaderHelper.showLoading(context, loaderStyle);
        }
        switch (method) {
            // GET, POST, PUT and DELETE send the shared params; the _RAW variants send only body.
            case GET:
                call = service.get(url, globalParams);
                break;
            case POST:
                call = service.post(url, globalParams);
                break;
            case POST_RAW:
                call = service.postRaw(url, body);
                break;
            case PUT:
                call = service.put(url, globalParams);
                break;
            case PUT_RAW:
                call = service.putRaw(url, body);
                break;
            case DELETE:
                call = service.delete(url, globalParams);
                break;
            case UPLOAD:
                // file must be non-null; it goes out as one multipart/form-data part named file,
                // carrying the file's own name.
                final RequestBody requestBody =
                        RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                final MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                call = RestCreator.getRestService().upload(url, body);
                break;
            default:
                break;
        }
        // call stays null for any method without a case here, and then nothing is sent.
        if (call != null) {
            // enqueue is asynchronous, so results arrive later through RequestCallbacks.
            call.enqueue(createCallback());
        }
    }


    public final void get() {
        request(HttpMethod.GET);
    }

    public final void post() {
        if (body == null) {
            request(HttpMethod.POST);
        } else {
            // A raw body cannot be combined with params, so a body plus any param throws before
            // anything is sent; with body null this is a form POST.
            if (!globalParams.isEmpty()) {
                throw new RuntimeException("params must be null");
            }
            request(HttpMethod.POST_RAW);
        }
    }

    public final void put() {
        if (body == null) {
            request(HttpMethod.PUT);
        } else {
            // Same rule as in post.
            if (!globalParams.isEmpty()) {
                throw new RuntimeException("params must be null");
            }
            request(HttpMethod.PUT_RAW);
        }
    }

    public final void delete() {
        request(HttpMethod.DELETE);
    }


    public final void download() {
        // Does not go through request, so onRequestStart and the loader are not triggered here.
        new DownloadHandler(url,successListener,requestListener,errorListener,failureListener,downloadDir,downloadName,fileExtension).handleDownload();

    }

    public final void upload() {
        request(HttpMethod.UPLOAD);
    }
}
