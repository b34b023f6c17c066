// Stand-in for linwg's ImageBrowser (package linwg): only what this app calls.
package linwg;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

/**
 * Full-screen image viewer: a dialog with a ViewPager of the given image URLs, opened at
 * `position`. A tap closes it; a long press goes to the OnPhotoLongClickListener. With
 * showTitle the page's description (viewDes) and "n/total" are shown at the top. In download
 * mode (-2) a download button hands the current image's bitmap to the OnDownloadClickListener.
 * When a target view is given (or targetParent + imageViewId, the position-th child's image),
 * the viewer grows out of that view's screen area in ANIMATION_DURATION ms.
 */
public class ImageBrowser extends DialogFragment {
    private static final String TAG = "linwg.ImageBrowser";
    private static final int MODE_DOWNLOAD = -2;

    /** Length of the opening and closing animations in ms; applies to every browser. */
    public static int ANIMATION_DURATION = 300;

    private ArrayList<String> mUrls = new ArrayList<>();
    private ArrayList<String> mDescriptions;
    private int mPosition;
    private int mMode;
    private boolean mShowTitle;
    private OnDownloadClickListener mDownloadListener;
    private OnPhotoLongClickListener mLongClickListener;
    private Rect mSourceRect;

    private ViewPager mPager;
    private TextView mTitle;

    /** Closes an open browser of this activity; true when there was one. */
    public static boolean onBackPressed(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof ImageBrowser && fragment.isAdded()) {
            ((ImageBrowser) fragment).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (savedInstanceState != null) {
            // Recreated without its builder settings: nothing to show.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        mPager = new ViewPager(context);
        mPager.setAdapter(new PhotoAdapter());
        root.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (mShowTitle) {
            mTitle = new TextView(context);
            mTitle.setTextColor(Color.WHITE);
            mTitle.setTextSize(16);
            mTitle.setGravity(Gravity.CENTER);
            int padding = (int) (16 * density);
            mTitle.setPadding(padding, padding, padding, padding);
            root.addView(mTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }

        if (mMode == MODE_DOWNLOAD && mDownloadListener != null) {
            TextView download = new TextView(context);
            download.setText("下载");
            download.setTextColor(Color.WHITE);
            download.setTextSize(14);
            int padding = (int) (12 * density);
            download.setPadding(padding, padding / 2, padding, padding / 2);
            download.setBackgroundColor(0x66000000);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            lp.setMargins(padding, padding, padding, padding * 2);
            root.addView(download, lp);
            download.setOnClickListener(v -> downloadCurrent());
        }

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
        mPager.setCurrentItem(mPosition, false);
        updateTitle(mPager.getCurrentItem());
        animateIn(root);
        return root;
    }

    private void updateTitle(int position) {
        if (mTitle == null) {
            return;
        }
        String description = mDescriptions != null && position < mDescriptions.size() ? mDescriptions.get(position) : null;
        String count = mUrls.size() > 1 ? (position + 1) + "/" + mUrls.size() : "";
        mTitle.setText(description == null || description.isEmpty() ? count : (count.isEmpty() ? description : description + "  " + count));
    }

    private void animateIn(final View root) {
        if (mSourceRect == null) {
            root.setAlpha(0f);
            root.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
            return;
        }
        root.post(() -> {
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                return;
            }
            root.setPivotX(0);
            root.setPivotY(0);
            root.setScaleX(mSourceRect.width() / (float) root.getWidth());
            root.setScaleY(mSourceRect.height() / (float) root.getHeight());
            root.setTranslationX(mSourceRect.left - location[0]);
            root.setTranslationY(mSourceRect.top - location[1]);
            root.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(ANIMATION_DURATION).start();
        });
    }

    private void downloadCurrent() {
        if (mPager == null || mUrls.isEmpty()) {
            return;
        }
        String url = mUrls.get(mPager.getCurrentItem());
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (mDownloadListener != null) {
                    mDownloadListener.onDownloadBtnClick(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dismissAllowingStateLoss());
            imageView.setOnLongClickListener(v -> {
                if (mLongClickListener == null) {
                    return false;
                }
                mLongClickListener.handlerLongClick(ImageBrowser.this, position);
                return true;
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(ImageBrowser.this).load(mUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnDownloadClickListener {
        void onDownloadBtnClick(Bitmap bitmap);
    }

    public interface OnPhotoLongClickListener {
        void handlerLongClick(ImageBrowser browser, int position);
    }

    public static class Builder {
        private final Context mContext;
        private final ArrayList<String> mUrls = new ArrayList<>();
        private ArrayList<String> mDescriptions;
        private int mPosition;
        private int mMode;
        private boolean mShowTitle;
        private OnDownloadClickListener mDownloadListener;
        private OnPhotoLongClickListener mLongClickListener;
        private ViewGroup mTargetParent;
        private int mImageViewId;
        private View mTarget;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder url(String url) {
            mUrls.clear();
            mUrls.add(url);
            return this;
        }

        public Builder urls(ArrayList<String> urls) {
            mUrls.clear();
            mUrls.addAll(urls);
            return this;
        }

        public Builder viewDes(ArrayList<String> descriptions) {
            mDescriptions = descriptions;
            return this;
        }

        public Builder mode(int mode) {
            mMode = mode;
            return this;
        }

        public Builder setDownloadListener(OnDownloadClickListener listener) {
            mDownloadListener = listener;
            return this;
        }

        public Builder showTitle(boolean showTitle) {
            mShowTitle = showTitle;
            return this;
        }

        public Builder position(int position) {
            mPosition = position;
            return this;
        }

        public Builder photoLongClickListener(OnPhotoLongClickListener listener) {
            mLongClickListener = listener;
            return this;
        }

        public Builder targetParent(ViewGroup parent) {
            mTargetParent = parent;
            return this;
        }

        public Builder imageViewId(int id) {
            mImageViewId = id;
            return this;
        }

        public Builder target(View target) {
            mTarget = target;
            return this;
        }

        public void show() {
            FragmentActivity activity = findActivity(mContext);
            if (activity == null || mUrls.isEmpty()) {
                return;
            }
            ImageBrowser browser = new ImageBrowser();
            browser.mUrls = new ArrayList<>(mUrls);
            browser.mDescriptions = mDescriptions;
            browser.mPosition = Math.max(0, Math.min(mPosition, mUrls.size() - 1));
            browser.mMode = mMode;
            browser.mShowTitle = mShowTitle;
            browser.mDownloadListener = mDownloadListener;
            browser.mLongClickListener = mLongClickListener;
            View source = sourceView(browser.mPosition);
            if (source != null && source.getWidth() > 0 && source.getHeight() > 0) {
                int[] location = new int[2];
                source.getLocationOnScreen(location);
                browser.mSourceRect = new Rect(location[0], location[1], location[0] + source.getWidth(), location[1] + source.getHeight());
            }
            browser.show(activity.getSupportFragmentManager(), TAG);
        }

        private View sourceView(int position) {
            if (mTargetParent != null && mImageViewId != 0 && position < mTargetParent.getChildCount()) {
                View child = mTargetParent.getChildAt(position);
                View image = child.findViewById(mImageViewId);
                if (image != null) {
                    return image;
                }
            }
            return mTarget;
        }

        private static FragmentActivity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) {
                    return (FragmentActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
