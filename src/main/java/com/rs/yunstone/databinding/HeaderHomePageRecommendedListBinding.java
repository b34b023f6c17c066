/*
 * Ties the views of the header_home_page_recommended_list layout to typed, non-null fields, so
 * callers reach them without their own findViewById calls. Either inflate overload loads the
 * layout and hands the root to bind. bind looks up each required child by ID in a fixed order and,
 * only when all thirty-two are found, passes them with the root to the private constructor. The
 * first absent child stops the lookups and raises a NullPointerException naming its resource, so
 * later IDs are never checked. The root must be a LinearLayout, since bind casts it to one.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.RequestTouchViewPager;

public final class HeaderHomePageRecommendedListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; every public field below
   * refers to a view found in this tree by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAnnouncement;

  @NonNull
  public final ConstraintLayout clBoardPlant;

  @NonNull
  public final ConstraintLayout clColors;

  @NonNull
  public final ConstraintLayout clProductPlant;

  @NonNull
  public final ConstraintLayout clSuppliers;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final ImageView ivAnnouncementArrow;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final LinearLayout llItemIndicators;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final FrameLayout rlAd;

  @NonNull
  public final FrameLayout rlItem;

  /**
   * Nothing in this class sets an adapter or layout manager on the three RecyclerView fields; that
   * is left to callers after bind.
   */
  @NonNull
  public final RecyclerView rvBaoPinStore;

  @NonNull
  public final RecyclerView rvHotShop;

  @NonNull
  public final RecyclerView rvTodayList;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvExplosives;

  @NonNull
  public final TextView tvExplosivesReload;

  @NonNull
  public final TextView tvHotShop;

  @NonNull
  public final TextView tvHotShopMore;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvRecommendedSlabs;

  @NonNull
  public final TextView tvTodayMore;

  @NonNull
  public final TextView tvTodayNew;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final View vAnnouncementTag;

  @NonNull
  public final ViewFlipper vf;

  /**
   * vpAd and vpItem are typed as the app's RequestTouchViewPager, so the layout must place that
   * class at these IDs or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RequestTouchViewPager vpAd;

  @NonNull
  public final RequestTouchViewPager vpItem;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null; it stores the references as given and does no lookups itself.
   */
  private HeaderHomePageRecommendedListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAnnouncement, @NonNull ConstraintLayout clBoardPlant,
      @NonNull ConstraintLayout clColors, @NonNull ConstraintLayout clProductPlant,
      @NonNull ConstraintLayout clSuppliers, @NonNull ImageView ivAnnouncement,
      @NonNull ImageView ivAnnouncementArrow, @NonNull LinearLayout llIndicators,
      @NonNull LinearLayout llItemIndicators, @NonNull LinearLayout llItems,
      @NonNull FrameLayout rlAd, @NonNull FrameLayout rlItem, @NonNull RecyclerView rvBaoPinStore,
      @NonNull RecyclerView rvHotShop, @NonNull RecyclerView rvTodayList, @NonNull TextView tvAction,
      @NonNull TextView tvExplosives, @NonNull TextView tvExplosivesReload,
      @NonNull TextView tvHotShop, @NonNull TextView tvHotShopMore, @NonNull TextView tvNum,
      @NonNull TextView tvNum2, @NonNull TextView tvNumbers, @NonNull TextView tvRecommendedSlabs,
      @NonNull TextView tvTodayMore, @NonNull TextView tvTodayNew, @NonNull TextView tvType,
      @NonNull TextView tvType2, @NonNull View vAnnouncementTag, @NonNull ViewFlipper vf,
      @NonNull RequestTouchViewPager vpAd, @NonNull RequestTouchViewPager vpItem) {
    this.rootView = rootView;
    this.clAnnouncement = clAnnouncement;
    this.clBoardPlant = clBoardPlant;
    this.clColors = clColors;
    this.clProductPlant = clProductPlant;
    this.clSuppliers = clSuppliers;
    this.ivAnnouncement = ivAnnouncement;
    this.ivAnnouncementArrow = ivAnnouncementArrow;
    this.llIndicators = llIndicators;
    this.llItemIndicators = llItemIndicators;
    this.llItems = llItems;
    this.rlAd = rlAd;
    this.rlItem = rlItem;
    this.rvBaoPinStore = rvBaoPinStore;
    this.rvHotShop = rvHotShop;
    this.rvTodayList = rvTodayList;
    this.tvAction = tvAction;
    this.tvExplosives = tvExplosives;
    this.tvExplosivesReload = tvExplosivesReload;
    this.tvHotShop = tvHotShop;
    this.tvHotShopMore = tvHotShopMore;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvNumbers = tvNumbers;
    this.tvRecommendedSlabs = tvRecommendedSlabs;
    this.tvTodayMore = tvTodayMore;
    this.tvTodayNew = tvTodayNew;
    this.tvType = tvType;
    this.tvType2 = tvType2;
    this.vAnnouncementTag = vAnnouncementTag;
    this.vf = vf;
    this.vpAd = vpAd;
    this.vpItem = vpItem;
  }

  /**
   * Returns the root that was passed to bind, the view a caller places on screen; every field
   * refers to a view inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static HeaderHomePageRecommendedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so the root gets LayoutParams built by parent, then
   * adds it by hand only when attachToParent is true; a true flag therefore needs a non-null
   * parent.
   */
  @NonNull
  public static HeaderHomePageRecommendedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_home_page_recommended_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree; throws NullPointerException for the first required
   * ID not found, and ClassCastException if rootView or a child has a different class than its
   * field.
   */
  @NonNull
  public static HeaderHomePageRecommendedListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labelled block used as a forward jump: any break skips the return and falls through to the
    // throw after the block.
    missingId: {
      id = R.id.clAnnouncement;
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth in the layout.
      ConstraintLayout clAnnouncement = rootView.findViewById(id);
      if (clAnnouncement == null) {
        break missingId;
      }

      id = R.id.clBoardPlant;
      ConstraintLayout clBoardPlant = rootView.findViewById(id);
      if (clBoardPlant == null) {
        break missingId;
      }

      id = R.id.clColors;
      ConstraintLayout clColors = rootView.findViewById(id);
      if (clColors == null) {
        break missingId;
      }

      id = R.id.clProductPlant;
      ConstraintLayout clProductPlant = rootView.findViewById(id);
      if (clProductPlant == null) {
        break missingId;
      }

      id = R.id.clSuppliers;
      ConstraintLayout clSuppliers = rootView.findViewById(id);
      if (clSuppliers == null) {
        break missingId;
      }

      id = R.id.ivAnnouncement;
      ImageView ivAnnouncement = rootView.findViewById(id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.ivAnnouncementArrow;
      ImageView ivAnnouncementArrow = rootView.findViewById(id);
      if (ivAnnouncementArrow == null) {
        break missingId;
      }

      id = R.id.llIndicators;
      LinearLayout llIndicators = rootView.findViewById(id);
      if (llIndicators == null) {
        break missingId;
      }

      id = R.id.llItemIndicators;
      LinearLayout llItemIndicators = rootView.findViewById(id);
      if (llItemIndicators == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = rootView.findViewById(id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.rlAd;
      FrameLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rlItem;
      FrameLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rvBaoPinStore;
      RecyclerView rvBaoPinStore = rootView.findViewById(id);
      if (rvBaoPinStore == null) {
        break missingId;
      }

      id = R.id.rvHotShop;
      RecyclerView rvHotShop = rootView.findViewById(id);
      if (rvHotShop == null) {
        break missingId;
      }

      id = R.id.rvTodayList;
      RecyclerView rvTodayList = rootView.findViewById(id);
      if (rvTodayList == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvExplosives;
      TextView tvExplosives = rootView.findViewById(id);
      if (tvExplosives == null) {
        break missingId;
      }

      id = R.id.tvExplosivesReload;
      TextView tvExplosivesReload = rootView.findViewById(id);
      if (tvExplosivesReload == null) {
        break missingId;
      }

      id = R.id.tvHotShop;
      TextView tvHotShop = rootView.findViewById(id);
      if (tvHotShop == null) {
        break missingId;
      }

      id = R.id.tvHotShopMore;
      TextView tvHotShopMore = rootView.findViewById(id);
      if (tvHotShopMore == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNumbers;
      TextView tvNumbers = rootView.findViewById(id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id.tvRecommendedSlabs;
      TextView tvRecommendedSlabs = rootView.findViewById(id);
      if (tvRecommendedSlabs == null) {
        break missingId;
      }

      id = R.id.tvTodayMore;
      TextView tvTodayMore = rootView.findViewById(id);
      if (tvTodayMore == null) {
        break missingId;
      }

      id = R.id.tvTodayNew;
      TextView tvTodayNew = rootView.findViewById(id);
      if (tvTodayNew == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      // vAnnouncementTag is looked up as a plain View, so any view class at this ID satisfies the
      // binding.
      id = R.id.vAnnouncementTag;
      View vAnnouncementTag = rootView.findViewById(id);
      if (vAnnouncementTag == null) {
        break missingId;
      }

      id = R.id.vf;
      ViewFlipper vf = rootView.findViewById(id);
      if (vf == null) {
        break missingId;
      }

      id = R.id.vpAd;
      RequestTouchViewPager vpAd = rootView.findViewById(id);
      if (vpAd == null) {
        break missingId;
      }

      id = R.id.vpItem;
      RequestTouchViewPager vpItem = rootView.findViewById(id);
      if (vpItem == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the cast here is where a root of
      // another type fails.
      return new HeaderHomePageRecommendedListBinding((LinearLayout) rootView, clAnnouncement,
          clBoardPlant, clColors, clProductPlant, clSuppliers, ivAnnouncement, ivAnnouncementArrow,
          llIndicators, llItemIndicators, llItems, rlAd, rlItem, rvBaoPinStore, rvHotShop,
          rvTodayList, tvAction, tvExplosives, tvExplosivesReload, tvHotShop, tvHotShopMore, tvNum,
          tvNum2, tvNumbers, tvRecommendedSlabs, tvTodayMore, tvTodayNew, tvType, tvType2,
          vAnnouncementTag, vf, vpAd, vpItem);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tvNum yields a message ending in id/tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so a layout edit that drops
    // one of these IDs fails at bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
