/*
 * Blurs a bitmap with a stack blur in two separable passes. A horizontal pass averages each row
 * into separate red, green and blue arrays. A vertical pass then averages those arrays down each
 * column and writes the result back into the pixel array, keeping each pixel's alpha. Both passes
 * slide a weighted window of 2*radius+1 pixels and reuse one ring buffer and one lookup table.
 * Each output pixel therefore costs a constant number of steps, whatever the radius.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class ImageBlur {
    // Stack blur over the RGB channels; the alpha channel is kept as it is.
    public static Bitmap blur(Bitmap source, int radius, boolean inPlace) {
        Bitmap bitmap;
        // When inPlace is false, the pixels go into a mutable copy and source is left untouched. A
        // radius below 1 returns null instead of a bitmap.
        if (inPlace) {
            bitmap = source;
        } else {
            bitmap = source.copy(source.getConfig(), true);
        }
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int size = w * h;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        // div is the window width. For radius 2 it is 5 pixels.
        int div = radius + radius + 1;
        int[] r = new int[size];
        int[] g = new int[size];
        int[] b = new int[size];
        int[] last = new int[Math.max(w, h)];
        // divsum is radius+1, and the triangular weights 1..radius+1..1 add up to divsum squared;
        // radius 2 gives weights 1,2,3,2,1 summing to 9. dv maps every possible weighted sum, up
        // to 255*9, to its average, so the inner loops divide by table lookup.
        int divsum = (div + 1) >> 1;
        int[] dv = new int[divsum * divsum * 256];
        for (int i2 = 0; i2 < dv.length; i2++) {
            dv[i2] = i2 / (divsum * divsum);
        }
        // Ring buffer of div RGB triples holding the pixels currently in the window, oldest to
        // newest around stackpointer.
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});
        int rp = radius + 1;
        int ro = 0;
        int yw = 0;
        for (int y = 0; y < h; y++) {
            int rp2 = 0;
            int gp = 0;
            int bp = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            // Primes the window for a row. Positions left of the edge repeat the first pixel, and
            // positions past wm repeat the last. Each pixel is weighted rp-|i|. Pixels at i<=0 go
            // into the out-sums, which leave weight as the window slides. Pixels at i>0 go into
            // the in-sums, which gain weight.
            for (int i = -radius; i <= radius; i++) {
                int p = pixels[ro + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 16711680) >> 16;
                sir[1] = (p & 65280) >> 8;
                sir[2] = p & 255;
                int rbs = rp - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rp2 += sir[0];
                    gp += sir[1];
                    bp += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                r[ro] = dv[rsum];
                g[ro] = dv[gsum];
                b[ro] = dv[bsum];
                int rsum2 = rsum - routsum;
                int gsum2 = gsum - goutsum;
                int bsum2 = bsum - boutsum;
                // (stackpointer - radius + div) % div is the slot of the leftmost pixel in the
                // window. It is removed from the out-sums, and the incoming pixel then overwrites
                // that slot.
                int[] sir2 = stack[((stackpointer - radius) + div) % div];
                int routsum2 = routsum - sir2[0];
                int goutsum2 = goutsum - sir2[1];
                int boutsum2 = boutsum - sir2[2];
                if (y == 0) {
                    // Edge-clamped column indices are the same for every row, so they are computed
                    // on the first row only and cached in last.
                    last[x] = Math.min(x + radius + 1, wm);
                }
                int p2 = pixels[yw + last[x]];
                sir2[0] = (p2 & 16711680) >> 16;
                sir2[1] = (p2 & 65280) >> 8;
                sir2[2] = p2 & 255;
                int rp3 = rp2 + sir2[0];
                int gp2 = gp + sir2[1];
                int bp2 = bp + sir2[2];
                rsum = rsum2 + rp3;
                gsum = gsum2 + gp2;
                bsum = bsum2 + bp2;
                // After the advance, the slot at stackpointer is the new centre pixel. It moves
                // from the in-sums to the out-sums, which keeps both running sums matched to the
                // triangular weights.
                stackpointer = (stackpointer + 1) % div;
                int[] sir3 = stack[stackpointer % div];
                routsum = routsum2 + sir3[0];
                goutsum = goutsum2 + sir3[1];
                boutsum = boutsum2 + sir3[2];
                rp2 = rp3 - sir3[0];
                gp = gp2 - sir3[1];
                bp = bp2 - sir3[2];
                ro++;
            }
            yw += w;
        }
        // The vertical pass reads the horizontal results in r, g and b and writes the final
        // colours into pixels column by column.
        for (int x2 = 0; x2 < w; x2++) {
            int routsum3 = 0;
            int goutsum3 = 0;
            int boutsum3 = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int rsum3 = 0;
            int gsum3 = 0;
            int bsum3 = 0;
            int rp4 = -radius;
            // yp starts radius rows above the image and is clamped to row 0. It stops advancing
            // once i3 reaches hm, so rows past the bottom edge repeat the last row.
            int yp = rp4 * w;
            for (int i3 = rp4; i3 <= radius; i3++) {
                int yi = Math.max(0, yp) + x2;
                int[] sir4 = stack[i3 + radius];
                sir4[0] = r[yi];
                sir4[1] = g[yi];
                sir4[2] = b[yi];
                int rbs2 = rp - Math.abs(i3);
                rsum3 += r[yi] * rbs2;
                gsum3 += g[yi] * rbs2;
                bsum3 += b[yi] * rbs2;
                if (i3 > 0) {
                    rinsum += sir4[0];
                    ginsum += sir4[1];
                    binsum += sir4[2];
                } else {
                    routsum3 += sir4[0];
                    goutsum3 += sir4[1];
                    boutsum3 += sir4[2];
                }
                if (i3 < hm) {
                    yp += w;
                }
            }
            ro = x2;
            int stackpointer2 = radius;
            for (int y2 = 0; y2 < h; y2++) {
                // The & -16777216 mask keeps the original alpha byte, so only the colour channels
                // are blurred.
                pixels[ro] = (dv[rsum3] << 16) | (pixels[ro] & (-16777216)) | (dv[gsum3] << 8) | dv[bsum3];
                int rsum4 = rsum3 - routsum3;
                int gsum4 = gsum3 - goutsum3;
                int bsum4 = bsum3 - boutsum3;
                int[] sir5 = stack[((stackpointer2 - radius) + div) % div];
                int routsum4 = routsum3 - sir5[0];
                int goutsum4 = goutsum3 - sir5[1];
                int boutsum4 = boutsum3 - sir5[2];
                if (x2 == 0) {
                    // Cached as a row offset, already multiplied by w, for the row entering the
                    // window below y2, clamped to the last row.
                    last[y2] = Math.min(y2 + rp, hm) * w;
                }
                int p3 = x2 + last[y2];
                sir5[0] = r[p3];
                sir5[1] = g[p3];
                sir5[2] = b[p3];
                int rinsum2 = rinsum + sir5[0];
                int ginsum2 = ginsum + sir5[1];
                int binsum2 = binsum + sir5[2];
                rsum3 = rsum4 + rinsum2;
                gsum3 = gsum4 + ginsum2;
                bsum3 = bsum4 + binsum2;
                stackpointer2 = (stackpointer2 + 1) % div;
                int[] sir6 = stack[stackpointer2];
                routsum3 = routsum4 + sir6[0];
                goutsum3 = goutsum4 + sir6[1];
                boutsum3 = boutsum4 + sir6[2];
                rinsum = rinsum2 - sir6[0];
                ginsum = ginsum2 - sir6[1];
                binsum = binsum2 - sir6[2];
                ro += w;
            }
        }
        // The returned bitmap is source itself when inPlace is true, and the copy otherwise.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
