/*
 * Blurs a bitmap in place with the RenderScript blur intrinsic and returns the same Bitmap
 * instance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius)
            throws RSRuntimeException {

        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;

        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            // Copies the bitmap into a script allocation without mipmaps.
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // The output has the same type and size as the input, so the result can be copied back
            // into the original bitmap.
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 means four unsigned 8-bit channels per pixel, which is the layout of an
            // ARGB_8888 bitmap.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // The radius is passed unchanged; the intrinsic limits the range of values it accepts.
            blur.setRadius(radius);
            blur.forEach(output);
            // Overwrites the caller's bitmap, so no new bitmap is created.
            output.copyTo(bitmap);
        } finally {
            // Each resource created before a failure is destroyed, and any RSRuntimeException
            // still reaches the caller.
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }

        return bitmap;
    }
}
