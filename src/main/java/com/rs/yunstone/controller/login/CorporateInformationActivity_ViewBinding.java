/*
 * Looks up CorporateInformationActivity's form inputs (company name, contact name and contact
 * number), its labels and images, the scroll container and the save row, and sends taps on seven
 * views to one onClick handler. Four of those views, llExiCompany, ivImage, ivAddress and llSave,
 * are also stored on the activity. The other three, llWriteCompany, the left title button and
 * llChooseArea, are held only by the binding. unbind nulls the twelve activity fields, then
 * detaches each of the seven listeners and drops the stored views, and a second call throws.
 */
package com.rs.yunstone.controller.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CustomRoundAngleImageView;
import com.rs.yunstone.view.ZpPhoneEditText;

public class CorporateInformationActivity_ViewBinding implements Unbinder {
  private CorporateInformationActivity target;

  /**
   * The binding keeps one View field for each clickable view, so unbind can remove exactly the
   * listeners that the constructor set.
   */
  private View viewLlExiCompany;

  private View viewIvImage;

  private View viewIvAddress;

  private View viewLlSave;

  private View viewLlWriteCompany;

  private View viewBtnTitleLeft;

  private View viewLlChooseArea;

  public CorporateInformationActivity_ViewBinding(CorporateInformationActivity target) {
    // This constructor searches the activity's decor view, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CorporateInformationActivity_ViewBinding(final CorporateInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.etContactName, "field 'etContactName'", EditText.class);
    // The contact number input must be a ZpPhoneEditText, and any other class at this id makes the
    // lookup throw.
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.etContactNumber, "field 'etContactNumber'", ZpPhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.llExiCompany, "field 'llExiCompany' and method 'onClick'");
    target.llExiCompany = Utils.castView(view, R.id.llExiCompany, "field 'llExiCompany'", LinearLayout.class);
    viewLlExiCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onClick'");
    // castView checks that the view is a CustomRoundAngleImageView and throws, naming the field,
    // if the layout holds another type.
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", CustomRoundAngleImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // The llParent field is a NestedScrollView, so the layout element with this id must be one.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivAddress, "field 'ivAddress' and method 'onClick'");
    target.ivAddress = Utils.castView(view, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
    viewIvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivRight is a plain lookup with no listener attached by this binding.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSave, "field 'llSave' and method 'onClick'");
    target.llSave = Utils.castView(view, R.id.llSave, "field 'llSave'", LinearLayout.class);
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llWriteCompany is found only for its click, and the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.llWriteCompany, "method 'onClick'");
    viewLlWriteCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    viewBtnTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChooseArea, "method 'onClick'");
    viewLlChooseArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick. A new clickable view needs a case there keyed
        // on the view's id, a stored view here and a matching release in unbind.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CorporateInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into an IllegalStateException at the check
    // above.
    this.target = null;

    target.etCompanyName = null;
    target.etContactName = null;
    target.etContactNumber = null;
    target.llExiCompany = null;
    target.ivImage = null;
    target.tvArea = null;
    target.tvCompanyAddress = null;
    target.tvMessage = null;
    target.llParent = null;
    target.ivAddress = null;
    target.ivRight = null;
    target.llSave = null;

    // Listeners are removed through the binding's own references, which also covers the three
    // views the activity never stored.
    viewLlExiCompany.setOnClickListener(null);
    viewLlExiCompany = null;
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvAddress.setOnClickListener(null);
    viewIvAddress = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
    viewLlWriteCompany.setOnClickListener(null);
    viewLlWriteCompany = null;
    viewBtnTitleLeft.setOnClickListener(null);
    viewBtnTitleLeft = null;
    viewLlChooseArea.setOnClickListener(null);
    viewLlChooseArea = null;
  }
}
