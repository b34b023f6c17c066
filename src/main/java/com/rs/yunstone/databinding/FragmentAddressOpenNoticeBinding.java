/*
 * Binds the fragment_address_open_notice layout, a LinearLayout root with one TextView,
 * tvOpenAddressBook. inflate creates the tree and bind checks the single child, throwing if it is
 * absent.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class FragmentAddressOpenNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenAddressBook;

  private FragmentAddressOpenNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOpenAddressBook) {
    this.rootView = rootView;
    this.tvOpenAddressBook = tvOpenAddressBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressOpenNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressOpenNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_open_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressOpenNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a missing view can only ever be reported as tvOpenAddressBook.
      id = R.id.tvOpenAddressBook;
      TextView tvOpenAddressBook = rootView.findViewById(id);
      if (tvOpenAddressBook == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentAddressOpenNoticeBinding((LinearLayout) rootView, tvOpenAddressBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
