/*
 * Specializes hf for ParcelFileDescriptor; the Context constructor obtains its wb argument through
 * v8.d(context).g().
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

@Deprecated
public class gf extends hf<ParcelFileDescriptor> {

  public gf(Context context) {
    this(v8.d(context).g());
  }

  public gf(wb bitmapPool) {
    super(bitmapPool, new hf.f());
  }
}
