package com.facebook.ads.internal.s.b;

import android.graphics.Bitmap;

/**
 * Stand-in for the ad SDK's blur (minified names kept): a(radius) box-blurs a copy of the bitmap,
 * a() returns it.
 */
public class e {
    private final Bitmap source;
    private Bitmap blurred;

    public e(Bitmap source) {
        this.source = source;
    }

    public void a(int radius) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] transposed = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        blurRows(pixels, transposed, width, height, radius);
        blurRows(transposed, pixels, height, width, radius);
        blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel with its row neighbours within the radius, writing the result transposed.
     */
    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int alpha = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int i = Math.max(0, x - radius); i <= Math.min(width - 1, x + radius); i++, count++) {
                    int color = in[y * width + i];
                    alpha += color >>> 24;
                    red += (color >> 16) & 0xFF;
                    green += (color >> 8) & 0xFF;
                    blue += color & 0xFF;
                }
                out[x * height + y] = (alpha / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
            }
        }
    }

    public Bitmap a() {
        return blurred;
    }
}
