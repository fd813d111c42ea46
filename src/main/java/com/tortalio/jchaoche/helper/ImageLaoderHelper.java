/*
 * Wraps Picasso image loading in static bindImageView overloads that differ by image source (URL
 * or file) and by how the result is delivered. Each overload builds a RequestCreator through an
 * ImageRequestCreator and adds a placeholder only for a positive resource id. It then applies
 * optional fit, resize, center-crop or RGB_565 settings. Finally it either loads into the
 * ImageView or hands the bitmap to a LoadedCallback target. The helpers that add settings change
 * the RequestCreator they are given and return it.
 */
package com.tortalio.jchaoche.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;

public class ImageLaoderHelper {

    /**
     * This is always null, so passing it makes the into overload that wraps a Callback skip
     * notification.
     */
    private static Callback emptyCallback = null;

    /**
     * A Picasso Target under this helper's name. Overloads that take it deliver the bitmap to it
     * instead of setting the view directly.
     */
    public interface LoadedCallback extends Target {

    }

    public interface CallBack {
        void onSuccess();

        void onError();
    }

    public static void bindImageView(ImageView imageView, String imageUrl) {
        bindImageView(imageView, imageUrl, 0);
    }

    /**
     * Goes through the URL path with a null URL, so Picasso makes no request and only shows
     * resourceId as the placeholder.
     */
    public static void bindImageView(ImageView imageView, @DrawableRes int resourceId) {
        bindImageView(imageView, null, resourceId);
    }

    /**
     * Defaults to fit, which makes Picasso wait for the view's measured size and scale the image
     * to it.
     */
    public static void bindImageView(ImageView imageView, String imageUrl, @DrawableRes int placeholderResId) {
        bindImageView(imageView, imageUrl, placeholderResId, true);
    }

    /**
     * Does nothing for a null file, and loads without a placeholder.
     */
    public static void bindImageView(ImageView imageView, File file, boolean fit) {
        if (file != null) {
            RequestCreator rc = createRequestCreator(new FileRequestCreator(imageView.getContext(), file), 0);
            addFit(rc, fit);
            into(rc, imageView);
        }
    }

    public static void bindImageView(ImageView imageView, String url, @DrawableRes int placeholderResId, LoadedCallback loadedCallback) {
        RequestCreator rc = createRequestCreator(new UrlRequestCreator(imageView.getContext(), url), placeholderResId);
        into(rc, imageView, loadedCallback);
    }

    public static void bindImageView(Context context, String url, LoadedCallback loadedCallback) {
        RequestCreator rc = createRequestCreator(new UrlRequestCreator(context, url), 0);
        into(rc, loadedCallback);
    }

    /**
     * RGB_565 uses two bytes per pixel instead of four, halving bitmap memory at the cost of
     * transparency.
     */
    public static void bindImageView(ImageView imageView, String url, LoadedCallback loadedCallback) {
        RequestCreator rc = createRequestCreator(new UrlRequestCreator(imageView.getContext(), url), 0);
        addConfig(rc, Bitmap.Config.RGB_565);
        into(rc, imageView, loadedCallback);
    }

    public static void bindImageView(ImageView imageView, String imageUrl, @DrawableRes int placeholderResId, boolean fit) {
        RequestCreator rc = createRequestCreator(new UrlRequestCreator(imageView.getContext(), imageUrl), placeholderResId);
        addFit(rc, fit);
        into(rc, imageView, emptyCallback);
    }

    /**
     * Resizes only when both sides are positive, for example 200 by 150, then center-crops and
     * uses RGB_565.
     */
    public static void bindImageView(ImageView imageView, String imageUrl, @DrawableRes int placeholderResId, int width, int height) {
        RequestCreator rc = createRequestCreator(new UrlRequestCreator(imageView.getContext(), imageUrl), placeholderResId);
        resize(rc, width, height);
        addCenterCrop(rc, true);
        addConfig(rc, Bitmap.Config.RGB_565);

        into(rc, imageView, emptyCallback);
    }

    @NonNull
    private static RequestCreator createRequestCreator(ImageRequestCreator imageRequestCreator, @DrawableRes int placeholderResId) {
        RequestCreator rc = imageRequestCreator.create();
        // Zero, the default in the short overloads, means no placeholder.
        if (placeholderResId > 0) {
            rc.placeholder(placeholderResId);
        }
        return rc;
    }


    private static class UrlRequestCreator implements ImageRequestCreator {
        private Context mContext;
        private String mUrl;

        public UrlRequestCreator(Context context, String url) {
            mContext = context;
            mUrl = url;
        }

        @Override
        public RequestCreator create() {
            return Picasso.with(mContext).load(emptyStringCovertNull(mUrl));
        }

        private String emptyStringCovertNull(String url) {
            // Picasso rejects an empty path string but accepts null as a request with no image, so
            // "" is turned into null.
            return "".equals(url) ? null : url;
        }
    }

    private static class FileRequestCreator implements ImageRequestCreator {

        private Context mContext;
        private File mFile;

        public FileRequestCreator(Context context, File file) {
            mContext = context;
            mFile = file;
        }

        @Override
        public RequestCreator create() {
            return Picasso.with(mContext).load(mFile);
        }
    }

    private static class ResourceRequestCreator implements ImageRequestCreator {

        private Context mContext;
        private int mResourceId;

        public ResourceRequestCreator(Context context, @DrawableRes int resourceId) {
            mContext = context;
            mResourceId = resourceId;
        }

        @Override
        public RequestCreator create() {
            return Picasso.with(mContext).load(mResourceId);
        }
    }

    private static RequestCreator addFit(RequestCreator requestCreator, boolean fit) {
        if (fit) {
            requestCreator.fit();
        }
        return requestCreator;
    }

    private static RequestCreator addCenterCrop(RequestCreator requestCreator, boolean centerCrop) {
        if (centerCrop) {
            requestCreator.centerCrop();
        }
        return requestCreator;
    }

    private static RequestCreator addConfig(RequestCreator requestCreator, Bitmap.Config config) {
        if (config != null) {
            requestCreator.config(config);
        }
        return requestCreator;
    }

    private static RequestCreator resize(RequestCreator requestCreator, int width, int height) {
        if (width > 0 && height > 0) {
            requestCreator.resize(width, height);
        }
        return requestCreator;
    }

    private static RequestCreator into(RequestCreator requestCreator, final ImageView imageView, final Callback callback) {
        // Picasso gets its own Callback, which forwards to the caller's only when one was given,
        // so a null callback is allowed.
        requestCreator.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }

            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
        return requestCreator;
    }

    private static RequestCreator into(RequestCreator requestCreator, LoadedCallback loadedCallback) {
        return into(requestCreator, null, loadedCallback);
    }

    private static RequestCreator into(RequestCreator requestCreator, ImageView imageView, LoadedCallback loadedCallback) {
        // Picasso holds a Target only weakly, so storing the callback as the view's tag keeps it
        // reachable while the view lives. With no view, as in the Context overload, the caller
        // must keep the callback reachable.
        if (imageView != null) {
            imageView.setTag(loadedCallback);
        }

        requestCreator.into(loadedCallback);
        return requestCreator;
    }

    /**
     * Loads straight into the view with no callback; the file overload uses this.
     */
    private static RequestCreator into(RequestCreator requestCreator, ImageView imageView) {
        requestCreator.into(imageView);
        return requestCreator;
    }

    private interface ImageRequestCreator {
        RequestCreator create();
    }
}
