/*
 * Wraps Glide so views load images from a URI string or a drawable resource, with shared
 * placeholder and error drawables. The calls differ only in scaling (fit-center or center-crop),
 * whether a cross-fade plays, and, for one of them, rounded corners.
 */
package com.galdador.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdador.ehealth.R;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtils {

    /**
     * Built once and reused by every call that names them, so changing these options changes all
     * of those loads.
     */
    private static RequestOptions centerCropOptions = new RequestOptions().centerCrop().placeholder(R.drawable.icon_load_start).error(R.drawable.icon_load_failed);
    private static RequestOptions fitCenterOptions = new RequestOptions().fitCenter().placeholder(R.drawable.icon_load_start).error(R.drawable.icon_load_failed);

    public static void loadImage(Context context, String uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(fitCenterOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Applies the same fit-center options and cross-fade as loadImage.
     */
    public static void loadWithoutScale(Context context, String uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(fitCenterOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void load(Context context, String uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(centerCropOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadNoPlaceHolder(Context context, String uri, ImageView imageView) {
        // Builds fresh options on each call. dontAnimate turns off Glide's default animation and
        // no cross-fade transition is added, but the placeholder and error drawables are still
        // set.
        RequestOptions options = new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.icon_load_start).error(R.drawable.icon_load_failed);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(centerCropOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadRoundCornerImage(Context context, String uri, ImageView imageView) {
        RequestOptions roundCornerOptions = new RequestOptions().centerCrop().placeholder(R.drawable.icon_load_start).error(R.drawable.icon_load_failed);
        // Center-crops, then rounds the corners with a 20-pixel radius, in that order;
        // optionalTransform skips resource types the transformation can't handle instead of
        // failing the load.
        roundCornerOptions.optionalTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)));
        Glide.with(context).load(uri).apply(roundCornerOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

}
