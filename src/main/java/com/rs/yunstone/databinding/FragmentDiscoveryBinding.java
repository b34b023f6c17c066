/*
 * Gives typed access to the four views of the fragment_discovery layout, an indicator and a
 * publish label over a ViewPager. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each view in a fixed order and throws NullPointerException naming the first
 * one that is missing. Only after all four are found does it cast the root to LinearLayout and
 * construct the object.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LsMagicIndicator;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LsMagicIndicator magicIndicator;

  /**
   * ConstraintLayout in this layout, so the title_bar lookup throws ClassCastException if the XML
   * declares another layout type under that ID.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull LsMagicIndicator magicIndicator, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvPublish, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvPublish = tvPublish;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done below
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    // Checks run in the order below, so if magic_indicator and viewPager are both absent,
    // magic_indicator is the one named.
    missingId: {
      id = R.id.magic_indicator;
      LsMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDiscoveryBinding((LinearLayout) rootView, magicIndicator, titleBar,
          tvPublish, viewPager);
    }
    // Reached only via break; the numeric ID is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
