// Stand-in for com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter (the MVVM helper library is not
// served): the binding adapters that put an image into an ImageView, from a URL or file path through Glide
// 3.7.0 with a placeholder, or from a resource.
package com.kelin.mvvmlight.bindingadapter.image;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewBindingAdapter {

    /**
     * Loads the URL or local file path through Glide. The placeholder shows while loading, when the
     * load fails, and when there is no URL.
     */
    public static void setImageUrlWithHolders(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            Glide.clear(imageView);
            imageView.setImageResource(placeholderRes);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /** Shows a drawable resource (shape drawables included); 0 clears the image. */
    public static void setImageUrlWithHolders(ImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    /** Shows a drawable resource; 0 clears the image. */
    public static void setImageViewResource(ImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }
}
