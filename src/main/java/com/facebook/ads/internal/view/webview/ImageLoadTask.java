/*
 * Loads a bitmap for a URL on AsyncTask's thread pool and puts it on a weakly held target view.
 * With an ImageView, onPostExecute sets the loaded bitmap on it. With a ViewGroup, the bitmap also
 * goes through a blur step unless skipProcessing is set, and the result is passed to n.a as a
 * BitmapDrawable. setSize, resetSize and skipProcessing must be set before execute, since
 * loadBitmaps reads them on the background thread.
 */
package com.facebook.ads.internal.view.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.internal.s.a.n;

import java.lang.ref.WeakReference;

public class ImageLoadTask extends AsyncTask<String, Void, Bitmap[]> {
    private static final String TAG = ImageLoadTask.class.getSimpleName();
    private final WeakReference<Object> targetRef;
    private final WeakReference<ImageView> imageViewRef;
    private final WeakReference<ViewGroup> viewGroupRef;
    private final WeakReference<Context> contextRef;
    private final int blurRadius;
    public boolean skipProcessing = false;
    /**
     * -1 for both dimensions is the default and is what resetSize restores.
     */
    private int requestedWidth = -1;
    private int requestedHeight = -1;

    public ImageLoadTask(ViewGroup viewGroup, int blurRadius) {
        this.contextRef = new WeakReference<>(viewGroup.getContext());
        this.targetRef = null;
        this.imageViewRef = null;
        this.viewGroupRef = new WeakReference<>(viewGroup);
        this.blurRadius = blurRadius;
    }

    private Bitmap[] loadBitmaps(String... params) {
        String url = params[0];
        Context context = this.contextRef.get();
        if (context == null) {
            // With the context collected, nothing is fetched and both result slots are null.
            return new Bitmap[]{null, null};
        }
        Bitmap originalBitmap = null;
        Bitmap processedBitmap = null;
        try {
            originalBitmap = com.facebook.ads.internal.e.e.a(context).a(url, requestedWidth, this.requestedHeight);
            if (viewGroupRef != null &&
                    viewGroupRef.get() != null &&
                    originalBitmap != null) {
                if (skipProcessing) {
                    processedBitmap = originalBitmap;
                } else {
                    // falls back to the unblurred bitmap if blurring fails
                    processedBitmap = originalBitmap;
                    com.facebook.ads.internal.s.b.e blur = new com.facebook.ads.internal.s.b.e(originalBitmap);
                    // A zero blurRadius is derived from the width: a 400-pixel-wide bitmap gives
                    // round(400 / 40) = 10, and anything under 20 pixels wide rounds to 0.
                    blur.a(blurRadius != 0 ? blurRadius :
                            Math.round(originalBitmap.getWidth() / 40.0f));
                    processedBitmap = blur.a();
                }
            } else {
                // In ImageView mode viewGroupRef is null, so only slot 0 is filled.
                processedBitmap = null;
            }
        } catch (Throwable e) {
            Log.e(TAG, "Error downloading image: " + url, e);
            com.facebook.ads.internal.k.c.a(com.facebook.ads.internal.k.a_2.a(e, null));
        }

        // Slot 0 holds the original bitmap, slot 1 the processed one.
        return new Bitmap[]{originalBitmap, processedBitmap};
    }

    public final ImageLoadTask resetSize() {
        this.requestedWidth = -1;
        this.requestedHeight = -1;
        return this;
    }

    public final ImageLoadTask setSize(int width, int height) {
        this.requestedWidth = width;
        this.requestedHeight = height;
        return this;
    }

    public final void execute(String url) {
        // A null or empty URL starts nothing, so onPostExecute never runs for it.
        if (!TextUtils.isEmpty(url)) {
            this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
    }

    @Override
    protected Bitmap[] doInBackground(String... urls) {
        return loadBitmaps(urls);
    }

    public ImageLoadTask(ImageView imageView) {
        this.contextRef = new WeakReference<>(imageView.getContext());
        this.targetRef = null;
        this.imageViewRef = new WeakReference<>(imageView);
        this.viewGroupRef = null;
        this.blurRadius = 0;
    }

    @Override
    protected void onPostExecute(Bitmap[] bitmapArr) {
        if (this.imageViewRef != null) {
            ImageView imageView = this.imageViewRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmapArr[0]);
            }
        }
        if (this.viewGroupRef != null && this.viewGroupRef.get() != null) {
            n.a(viewGroupRef.get(), new BitmapDrawable(this.contextRef.get().getResources(), bitmapArr[1]));
        }
    }
}
