/*
 * OkHttp interceptor that short-circuits matching requests. When the full request URL string
 * contains urlFragment, it answers with a 200 "ok" HTTP/1.1 application/json response whose body
 * is the text of raw resource rawResId, read through FileUtils.readRawText. Any other request goes
 * on down the chain unchanged.
 */
package unnamed;

import android.support.annotation.RawRes;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers requests whose URL contains the given fragment with a JSON body read from a raw resource.
 */
public class MockInterceptor extends BaseInterceptor {
  private final int rawResId;
  private final String urlFragment;

  public MockInterceptor(String urlFragment, int rawResId) {
    this.urlFragment = urlFragment;
    this.rawResId = rawResId;
  }

  private Response jsonResponse(Interceptor.Chain chain, String json) {
    return (new Response.Builder()).code(200).addHeader("Content-Type", "application/json").body(ResponseBody.create(MediaType.parse("application/json"), json)).message("ok").request(chain.request()).protocol(Protocol.HTTP_1_1).build();
  }

  private Response rawResponse(Interceptor.Chain chain, @RawRes int resId) {
    return this.jsonResponse(chain, FileUtils.readRawText(resId));
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    // The match is a plain substring test on the whole URL, query included, and the resource is
    // read again on every matching request.
    return chain.request().url().toString().contains(this.urlFragment) ? this.rawResponse(chain, this.rawResId) : chain.proceed(chain.request());
  }
}
