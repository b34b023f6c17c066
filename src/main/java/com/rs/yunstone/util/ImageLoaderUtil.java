/*
 * Loads images into an ImageView through GlideApp. Each method picks the with(...) overload from
 * the runtime type of an untyped context argument, so Glide ties the request to that activity,
 * fragment, view or context. Every URL method except loadWithHeightPriority first passes the URL
 * through PathUtil.encode. It then applies its options, thumbnail or listener before calling into.
 * A context that matches no branch, including null, loads nothing and raises no error.
 */
package com.rs.yunstone.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.app.GlideApp;
import com.rs.yunstone.http.PathUtil;

public final class ImageLoaderUtil {
    private ImageLoaderUtil() {
    }

    /**
     * This skips PathUtil.encode and always casts to Context, so passing a Fragment or a View
     * throws ClassCastException. It shows the default avatar while loading and asks Glide for
     * IMMEDIATE priority.
     */
    public static void loadWithHeightPriority(Object context, String url, ImageView image) {
        GlideApp.with((Context) context).load(url).placeholder(R.drawable.icon_default_avatar).priority(Priority.IMMEDIATE).into(image);
    }

    /**
     * The order of the checks matters. FragmentActivity is tested before Activity, and both before
     * Context, because each is a subtype of the next. The Fragment types and View are not
     * Contexts, so each needs its own branch.
     */
    public static void loadSimple(Object context, String url, ImageView image) {
        url = PathUtil.encode(url);
        if (context instanceof FragmentActivity) {
            GlideApp.with((FragmentActivity) context).load(url).into(image);
        } else if (context instanceof Activity) {
            GlideApp.with((Activity) context).load(url).into(image);
        } else if (context instanceof Fragment) {
            // android.app.Fragment and the androidx Fragment are unrelated classes, so each gets
            // its own check and cast.
            GlideApp.with((Fragment) context).load(url).into(image);
        } else if (context instanceof androidx.fragment.app.Fragment) {
            GlideApp.with((androidx.fragment.app.Fragment) context).load(url).into(image);
        } else if (context instanceof Context) {
            // Any other Context, such as a Service or the Application, lands here. Glide then ties
            // the request to the application-wide lifecycle.
            GlideApp.with((Context) context).load(url).into(image);
        } else if (context instanceof View) {
            // View is checked last, and Glide finds the activity or fragment that hosts it.
            GlideApp.with((View) context).load(url).into(image);
        }
    }

    /**
     * Uses the same dispatch as loadSimple, with RequestOptions.noAnimation, so the image appears
     * without a transition.
     */
    public static void loadWithoutAnimate(Object context, String url, ImageView image) {
        url = PathUtil.encode(url);
        if (context instanceof FragmentActivity) {
            GlideApp.with((FragmentActivity) context).load(url).apply(RequestOptions.noAnimation()).into(image);
        } else if (context instanceof Activity) {
            GlideApp.with((Activity) context).load(url).apply(RequestOptions.noAnimation()).into(image);
        } else if (context instanceof Fragment) {
            GlideApp.with((Fragment) context).load(url).apply(RequestOptions.noAnimation()).into(image);
        } else if (context instanceof androidx.fragment.app.Fragment) {
            GlideApp.with((androidx.fragment.app.Fragment) context).load(url).apply(RequestOptions.noAnimation()).into(image);
        } else if (context instanceof Context) {
            GlideApp.with((Context) context).load(url).apply(RequestOptions.noAnimation()).into(image);
        } else if (context instanceof View) {
            GlideApp.with((View) context).load(url).apply(RequestOptions.noAnimation()).into(image);
        }
    }

    /**
     * The drawable id in error is applied with placeholderOf, so it shows while the request is in
     * progress.
     */
    public static void load(Object context, String url, int error, ImageView image) {
        url = PathUtil.encode(url);
        if (context instanceof FragmentActivity) {
            GlideApp.with((FragmentActivity) context).load(url).apply(RequestOptions.placeholderOf(error)).into(image);
        } else if (context instanceof Activity) {
            GlideApp.with((Activity) context).load(url).apply(RequestOptions.placeholderOf(error)).into(image);
        } else if (context instanceof Fragment) {
            GlideApp.with((Fragment) context).load(url).apply(RequestOptions.placeholderOf(error)).into(image);
        } else if (context instanceof androidx.fragment.app.Fragment) {
            GlideApp.with((androidx.fragment.app.Fragment) context).load(url).apply(RequestOptions.placeholderOf(error)).into(image);
        } else if (context instanceof Context) {
            GlideApp.with((Context) context).load(url).apply(RequestOptions.placeholderOf(error)).into(image);
        } else if (context instanceof View) {
            GlideApp.with((View) context).load(url).apply(RequestOptions.placeholderOf(error)).into(image);
        }
    }

    /**
     * The caller's prebuilt options are applied to this one request, with the same context
     * dispatch as loadSimple.
     */
    public static void load(Object context, String url, RequestOptions options, ImageView image) {
        url = PathUtil.encode(url);
        if (context instanceof FragmentActivity) {
            GlideApp.with((FragmentActivity) context).load(url).apply(options).into(image);
        } else if (context instanceof Activity) {
            GlideApp.with((Activity) context).load(url).apply(options).into(image);
        } else if (context instanceof Fragment) {
            GlideApp.with((Fragment) context).load(url).apply(options).into(image);
        } else if (context instanceof androidx.fragment.app.Fragment) {
            GlideApp.with((androidx.fragment.app.Fragment) context).load(url).apply(options).into(image);
        } else if (context instanceof Context) {
            GlideApp.with((Context) context).load(url).apply(options).into(image);
        } else if (context instanceof View) {
            GlideApp.with((View) context).load(url).apply(options).into(image);
        }
    }

    /**
     * Glide runs the thumbnail request alongside the main one and shows the thumbnail until the
     * full image is ready.
     */
    public static void load(Object context, String url, RequestOptions options, RequestBuilder thumbnail, ImageView image) {
        url = PathUtil.encode(url);
        if (context instanceof FragmentActivity) {
            GlideApp.with((FragmentActivity) context).load(url).apply(options).thumbnail(thumbnail).into(image);
        } else if (context instanceof Activity) {
            GlideApp.with((Activity) context).load(url).apply(options).thumbnail(thumbnail).into(image);
        } else if (context instanceof Fragment) {
            GlideApp.with((Fragment) context).load(url).apply(options).thumbnail(thumbnail).into(image);
        } else if (context instanceof androidx.fragment.app.Fragment) {
            GlideApp.with((androidx.fragment.app.Fragment) context).load(url).apply(options).thumbnail(thumbnail).into(image);
        } else if (context instanceof Context) {
            GlideApp.with((Context) context).load(url).apply(options).thumbnail(thumbnail).into(image);
        } else if (context instanceof View) {
            GlideApp.with((View) context).load(url).apply(options).thumbnail(thumbnail).into(image);
        }
    }

    /**
     * asBitmap comes before load so the request decodes a Bitmap, which matches the listener's
     * type. The listener hears of success or failure before the ImageView is updated. If its
     * callback returns true, Glide leaves the view untouched.
     */
    public static void loadBitmapWithListener(Object context, String url, RequestOptions options, ImageView image, RequestListener<Bitmap> listener) {
        url = PathUtil.encode(url);
        if (context instanceof FragmentActivity) {
            GlideApp.with((FragmentActivity) context).asBitmap().load(url).apply(options).listener(listener).into(image);
        } else if (context instanceof Activity) {
            GlideApp.with((Activity) context).asBitmap().load(url).apply(options).listener(listener).into(image);
        } else if (context instanceof Fragment) {
            GlideApp.with((Fragment) context).asBitmap().load(url).apply(options).listener(listener).into(image);
        } else if (context instanceof androidx.fragment.app.Fragment) {
            GlideApp.with((androidx.fragment.app.Fragment) context).asBitmap().load(url).apply(options).listener(listener).into(image);
        } else if (context instanceof Context) {
            GlideApp.with((Context) context).asBitmap().load(url).apply(options).listener(listener).into(image);
        } else if (context instanceof View) {
            GlideApp.with((View) context).asBitmap().load(url).apply(options).listener(listener).into(image);
        }
    }

    /**
     * Loads a resource id, so there is no URL to encode; the same order of context checks applies.
     */
    public static void load(Object context, int drawableId, RequestOptions options, ImageView image) {
        if (context instanceof FragmentActivity) {
            GlideApp.with((FragmentActivity) context).load(drawableId).apply(options).into(image);
        } else if (context instanceof Activity) {
            GlideApp.with((Activity) context).load(drawableId).apply(options).into(image);
        } else if (context instanceof Fragment) {
            GlideApp.with((Fragment) context).load(drawableId).apply(options).into(image);
        } else if (context instanceof androidx.fragment.app.Fragment) {
            GlideApp.with((androidx.fragment.app.Fragment) context).load(drawableId).apply(options).into(image);
        } else if (context instanceof Context) {
            GlideApp.with((Context) context).load(drawableId).apply(options).into(image);
        } else if (context instanceof View) {
            GlideApp.with((View) context).load(drawableId).apply(options).into(image);
        }
    }
}
