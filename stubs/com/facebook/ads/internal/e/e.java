package com.facebook.ads.internal.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Stand-in for the ad SDK's image cache (minified names kept): a file, http or https image is
 * copied once under the app's cache dir, then decoded, scaled down to fit a positive size.
 */
public class e {
    private final File dir;

    private e(Context context) {
        dir = new File(context.getCacheDir(), "ad_images");
    }

    public static e a(Context context) {
        return new e(context);
    }

    public Bitmap a(String url, int width, int height) throws IOException {
        File file = new File(dir, Integer.toHexString(url.hashCode()));
        if (!file.exists()) {
            dir.mkdirs();
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, file.toPath());
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            file.delete();
            throw new IOException("Not an image: " + url);
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        return bitmap;
    }
}
