/*
 * Binds a flat list of cart rows to a RecyclerView and picks each row's layout from the row's type
 * field. The rows are shop headers, single goods, combos and their goods, per-shop totals, expired
 * entries, a clear button, suggestions and an empty-cart placeholder. Rows point to one another
 * through their shopTitle, comboTitle and shopSettle references, so a checkbox change updates the
 * model, rebinds the related rows with a "range" or "title" payload and recomputes totals for the
 * registered listener. Each deletion first calls the server's removeFromCart endpoint and edits
 * the list only in the main-thread success callback, where linked groups are patched and
 * neighbouring rows renotified. When no cart rows remain, an empty-cart row is added. The public
 * getters walk the same list to report what the user has checked.
 */
package com.rs.yunstone.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.controller.ServerListActivity;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.AdviceCommodityData;
import com.rs.yunstone.model.CartItem;
import com.rs.yunstone.model.CartViewItem;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.GoodsListLink;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ListUtil;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.viewholders.BottomViewHolder;
import com.rs.yunstone.viewholders.CleanBtnViewHolder;
import com.rs.yunstone.viewholders.ComboCommodityTimeOutViewHolder;
import com.rs.yunstone.viewholders.ComboCommodityViewHolder;
import com.rs.yunstone.viewholders.ComboTitleTimeOutViewHolder;
import com.rs.yunstone.viewholders.ComboTitleViewHolder;
import com.rs.yunstone.viewholders.EmptyCartViewHolder;
import com.rs.yunstone.viewholders.GuessLikeTitleViewHolder;
import com.rs.yunstone.viewholders.GuessLikeViewHolder;
import com.rs.yunstone.viewholders.NormalCommodityTimeOutViewHolder;
import com.rs.yunstone.viewholders.NormalCommodityViewHolder;
import com.rs.yunstone.viewholders.ShopSettleViewHolder;
import com.rs.yunstone.viewholders.ShopTitleTimeOutViewHolder;
import com.rs.yunstone.viewholders.ShopTitleViewHolder;
import com.rs.yunstone.window.MessageDialog;
import com.rs.yunstone.window.RSAlertDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adapter over CartViewItem rows; the context field and the getItem, indexOf, add, remove and
 * getDataList helpers used throughout come from RSRAdapter.
 */
public class CartAdapter extends RSRAdapter<CartViewItem, RecyclerView.ViewHolder> {
    /**
     * Host activity that owns the MessageDialog popups; other UI calls go through the inherited
     * context, which some click paths cast to Activity or ViewBindingActivity.
     */
    Activity activity;
    /**
     * Pixel sizes converted from 10, 12 and 15 sp for this context's display in the constructor.
     */
    int sp10;
    int sp12;
    int sp15;
    /**
     * Receives totals after each check change or deletion, and the zero signal when the cart
     * empties; while null, totals are computed and dropped.
     */
    OnCalculateResultChangeListener mOnCalculateResultChangeListener;
    /**
     * Read at bind time (contact link, totals-row height) and at click time (a row tap toggles the
     * checkbox instead of opening a page); changed only through setEditMode, which rebinds every
     * row.
     */
    private boolean isDeleteMode;

    public CartAdapter(Activity activity, Context context, List<CartViewItem> data) {
        super(context, data);
        this.activity = activity;
        sp10 = DensityUtils.sp2px(context, 10);
        sp12 = DensityUtils.sp2px(context, 12);
        sp15 = DensityUtils.sp2px(context, 15);
    }

    /**
     * The row's type constant doubles as the view type, so onCreateViewHolder needs a case for
     * every type the data can hold.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    /**
     * Each type inflates its own layout against the parent without attaching it, leaving
     * RecyclerView to add the view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;
        switch (viewType) {
            // UNKNOWN rows get a bare View in an anonymous holder, so there is something to bind
            // that shows nothing.
            case CartViewItem.UNKNOWN://empty
                view = new View(context);
                return new RecyclerView.ViewHolder(view) {
                };
            case CartViewItem.SHOP_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_shop_title, parent, false);
                return new ShopTitleViewHolder(view);
            case CartViewItem.NORMAL_COMMODITY:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_normal_commodity, parent, false);
                return new NormalCommodityViewHolder(view);
            case CartViewItem.COMBO_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_combo_title, parent, false);
                return new ComboTitleViewHolder(view);
            case CartViewItem.COMBO_COMMODITY:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_combo_commdity, parent, false);
                return new ComboCommodityViewHolder(view);
            case CartViewItem.SHOP_SETTLE:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_shop_settle, parent, false);
                return new ShopSettleViewHolder(view);
            case CartViewItem.EMPTY_CART:

                view = LayoutInflater.from(context).inflate(R.layout.cart_item_empty, parent, false);
                return new EmptyCartViewHolder(view);
            case CartViewItem.GUESS_LIKE_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_guess_like_title, parent, false);
                return new GuessLikeTitleViewHolder(view);
            case CartViewItem.GUESS_LIKE:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_guess_like, parent, false);
                return new GuessLikeViewHolder(view);
            case CartViewItem.SHOP_TITLE_TIME_OUT:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_shop_title_time_out, parent, false);
                return new ShopTitleTimeOutViewHolder(view);
            case CartViewItem.COMBO_TITLE_TIME_OUT:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_combo_title_time_out, parent, false);
                return new ComboTitleTimeOutViewHolder(view);
            case CartViewItem.COMBO_COMMODITY_TIME_OUT:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_combo_commodity_time_out, parent, false);
                return new ComboCommodityTimeOutViewHolder(view);
            case CartViewItem.NORMAL_COMMODITY_TIME_OUT:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_normal_commodity_time_out, parent, false);
                return new NormalCommodityTimeOutViewHolder(view);
            case CartViewItem.CLEAN_BTN:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_clean_btn, parent, false);
                return new CleanBtnViewHolder(view);
            case CartViewItem.LIST_BOTTOM:
                view = LayoutInflater.from(context).inflate(R.layout.cart_item_bottom, parent, false);
                return new BottomViewHolder(view);
        }
        // Reached only by a type without a case above; a new row type needs its own case, or this
        // null is handed to RecyclerView.
        return null;
    }

    /**
     * The holder's class picks the branch, and each branch sets the views it shows and reinstalls
     * its listeners, because holders are recycled between rows of the same type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartViewItem item = getItem(position);
        // Shop header row: name, shop-level checkbox, a status message on tap and the
        // contact-service link.
        if (holder instanceof ShopTitleViewHolder) {
            ShopTitleViewHolder h = (ShopTitleViewHolder) holder;

            h.tvParent.setText(item.shopTitle.shopName);

            // The listener is detached before setChecked, so restoring this row's saved state
            // cannot fire a listener that a recycled holder still carries from another row.
            h.cbParent.setOnCheckedChangeListener(null);

            h.cbParent.setChecked(item.shopTitle.check);
            h.cbParent.setChecked(item.shopTitle.check);

            // Checking the shop hands the state to the shop model through setCheck, then rebinds
            // the rows right below the header with the "range" payload. Example: a header at
            // position 4 whose getItemCount() is 3 rebinds positions 5 to 7.
            h.cbParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    item.shopTitle.setCheck(b);
                    int range = item.shopTitle.getItemCount();
                    int start = indexOf(item);
                    // The payload keeps the rebind to checkbox state and listeners, so images and
                    // text of those rows are not reloaded.
                    CartAdapter.this.notifyItemRangeChanged(start + 1, range, "range");
                    calculateTotalResult();
                }
            });
            // A header tap only explains a disabled or deleted shop; for any other status, empty
            // or null, it does nothing.
            h.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(item.shopTitle.shopStatus)) {
                        if (item.shopTitle.shopStatus.equals("DISABLED")||item.shopTitle.shopStatus.equals("DELETE")) {
                            new MessageDialog(activity, "抱歉您该商家已经停用/注销，请您到大板市 场中重新选择商品，给您带来不便请谅解").show();
                        }
                    }
                }
            });

            // Hidden in edit mode; setEditMode rebinds all rows, so this takes effect at once.
            h.tvContact.setVisibility(isDeleteMode ? View.GONE : View.VISIBLE);
            h.tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty service list stops here with a toast before any request is made;
                    // the list itself must be non-null, as size() is called on it.
                    if (item.shopTitle.customerServicesList.size() == 0) {
                        Toast.makeText(context, "该店铺的客服列表为空，请稍后刷新列表重试", Toast.LENGTH_SHORT).show();
                    } else {
                        // Runs on the main thread once the share code arrives; the status is
                        // tested again here, and the same link is built whether the status is
                        // empty or set but neither DISABLED nor DELETE.
                        CallBack<String> callback = new CallBack<String>() {
                            @Override
                            public void onNext(String shareCode) {
                                if (!TextUtils.isEmpty(item.shopTitle.shopStatus)) {
                                    if (item.shopTitle.shopStatus.equals("DISABLED")||item.shopTitle.shopStatus.equals("DELETE")) {
                                        new MessageDialog(activity, "抱歉您该商家已经停用/注销，请您到大板市 场中重新选择商品，给您带来不便请谅解").show();
                                    } else {
                                        // The shopping-list URL carries the share code and a title
                                        // made from the logged-in user's name, so UserHelper must
                                        // hold a user at this point.
                                        WindowParams windowParams = WindowParams.createV4(URLConstants.SHOPPING_LIST + "?shareCode=" + shareCode + "&title=" + UserHelper.get().getUser().userName + "的购物清单", UserHelper.get().getUser().userName + "的购物清单");
                                        GoodsListLink link = new GoodsListLink();
                                        link.content = "我在链石精挑细选的好货，赶快来看看吧！";
                                        link.title = UserHelper.get().getUser().userName + "的购物清单";
                                        // The cover image comes from the first goods row, so this
                                        // path expects the shop to hold at least one goods row.
                                        link.coverUrl = item.shopTitle.goodsList.get(0).commodity.goodsImage;
                                        link.windowParams = windowParams;
                                        // Exactly one service contact opens a chat directly, which
                                        // needs the context to be a ViewBindingActivity; two or
                                        // more open ServerListActivity with the whole list and the
                                        // link to choose from.
                                        if (item.shopTitle.customerServicesList.size() == 1) {
                                            CartItem.CustomerServices cs = item.shopTitle.customerServicesList.get(0);
                                            ((ViewBindingActivity) context).openChatWindow(cs.userId + "", cs.getName(), "fromCart", link);
                                        } else {

                                            context.startActivity(new Intent(context, ServerListActivity.class).putParcelableArrayListExtra("list", item.shopTitle.customerServicesList).putExtra("linkData", link));
                                        }
                                    }
                                } else {
                                    // Same link and routing as the branch above, used when the
                                    // shop status is empty or null.
                                    WindowParams windowParams = WindowParams.createV4(URLConstants.SHOPPING_LIST + "?shareCode=" + shareCode + "&title=" + UserHelper.get().getUser().userName + "的购物清单", UserHelper.get().getUser().userName + "的购物清单");
                                    GoodsListLink link = new GoodsListLink();
                                    link.content = "我在链石精挑细选的好货，赶快来看看吧！";
                                    link.title = UserHelper.get().getUser().userName + "的购物清单";
                                    link.coverUrl = item.shopTitle.goodsList.get(0).commodity.goodsImage;
                                    link.windowParams = windowParams;
                                    if (item.shopTitle.customerServicesList.size() == 1) {
                                        CartItem.CustomerServices cs = item.shopTitle.customerServicesList.get(0);
                                        ((ViewBindingActivity) context).openChatWindow(cs.userId + "", cs.getName(), "fromCart", link);
                                    } else {

                                        context.startActivity(new Intent(context, ServerListActivity.class).putParcelableArrayListExtra("list", item.shopTitle.customerServicesList).putExtra("linkData", link));
                                    }
                                }
                            }

                            @Override
                            public void _onError(String message) {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        };
                        String ids = getIds(item.shopTitle);
                        // Requests a share code for all goods ids of the shop, joined by commas.
                        // The chat or list opens only after the code arrives. Errors are shown as a toast.
                        HttpUtil.getUtil().getService(HomeService.class).getShareCode(new SimpleRequest("codes", ids).addPair("type", "ShoppingCarGoods").build())
                                .flatMap(new Transformer<>())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(callback);
                    }
                }
            });
        } else if (holder instanceof NormalCommodityViewHolder) {
            // Single (non-combo) goods row: image, active and shot markers, prices, description,
            // buyer, a row tap that opens a detail page and a delete link; the shot marker shows
            // only for commoditytype 2.
            CartViewItem.Goods commodity = item.commodity;
            ImageLoaderUtil.loadSimple(context, commodity.goodsImage, ((NormalCommodityViewHolder) holder).ivCommodity);
            ((NormalCommodityViewHolder) holder).tvActive.setVisibility(commodity.isActive ? View.VISIBLE : View.GONE);
            ((NormalCommodityViewHolder) holder).lvShot.setVisibility(commodity.commoditytype == 2 ? View.VISIBLE : View.GONE);

            ((NormalCommodityViewHolder) holder).tvOriginPrice.setText("¥" + NumberUtil.stringValue(commodity.originPrice, 2));
            ((NormalCommodityViewHolder) holder).tvCommodityPrice.setText("¥" + NumberUtil.stringValue(commodity.goodsPrice, 2));

            ((NormalCommodityViewHolder) holder).main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In edit mode a tap flips the checkbox, which fires the checkbox listener
                    // below and so updates the model and totals exactly like a direct tap.
                    if (isDeleteMode) {
                        //切换checkbox
                        ((NormalCommodityViewHolder) holder).cbChild.setChecked(!((NormalCommodityViewHolder) holder).cbChild.isChecked());
                    } else {
                        // The sheet number is saved to shared preferences under CAR_SHEET_NO
                        // before the status check, so it is stored even when the dialog below then
                        // blocks the page; an empty value leaves the older stored one in place.
                        if (!TextUtils.isEmpty(commodity.sheetNo)) {
                            SPUtils.put(context, "CAR_SHEET_NO", commodity.sheetNo);
                        }
                        // The status is reached through the goods row's link to its shop header
                        // row; equals is called on the constants, so a null status goes on to the
                        // detail page.
                        if ("DISABLED".equals(commodity.shopTitle.shopTitle.shopStatus)||"DELETE".equals(commodity.shopTitle.shopTitle.shopStatus)) {
                            new MessageDialog(activity, "抱歉您该商家已经停用/注销，请您到大板市 场中重新选择商品，给您带来不便请谅解").show();
                        } else {
                            // Page choice: StonePicture items use the stone-picture page whatever
                            // their commoditytype; otherwise type 2 uses the shot page, 3 the
                            // direct page and any other value the normal commodity page, each with
                            // the item id as the id parameter.
                            if ("StonePicture".equals(commodity.itemType)) {
                                WebViewHelper.newWeb(context, PathUtil.getHtmlUrl(URLConstants.STONE_PICTURE_PAGE) + "?id=" + commodity.itemId);
                            } else {
                                if (commodity.commoditytype == 2) {
                                    WebViewHelper.newWeb(context, PathUtil.getHtmlUrl(URLConstants.SHOT_COMMODITY_PAGE) + "?id=" + commodity.itemId);
                                } else if (commodity.commoditytype == 3) {
                                    WebViewHelper.newWeb(context, PathUtil.getHtmlUrl(URLConstants.DIRECT_PAGE) + "?id=" + commodity.itemId);
                                } else {
                                    WebViewHelper.newWeb(context, PathUtil.getHtmlUrl(URLConstants.COMMODITY_PAGE) + "?id=" + commodity.itemId);
                                }
                            }
                        }
                    }
                }
            });

            ((NormalCommodityViewHolder) holder).cbChild.setOnCheckedChangeListener(null);
            ((NormalCommodityViewHolder) holder).cbChild.setChecked(item.commodity.check);
            ((NormalCommodityViewHolder) holder).cbChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // After the new state is stored and judge() has run on the goods model, the
                    // shop header row is rebound with the "title" payload, which refreshes only
                    // its checkbox and listeners, and totals are re-sent.
                    item.commodity.check = b;
                    item.commodity.judge();
                    int index = indexOf(item.commodity.shopTitle);
                    notifyItemChanged(index, "title");
                    calculateTotalResult();
                }
            });

            ((NormalCommodityViewHolder) holder).tvCommodityName.setText(commodity.goodsName);
            ((NormalCommodityViewHolder) holder).tvCommodityName.getPaint().setFakeBoldText(true);

            // Appends "/" and the unit for everything except StonePicture items; this text
            // replaces what was set on tvCommodityPrice a few lines up.
            String price = "¥" + NumberUtil.stringValue(commodity.goodsPrice, 2);
            if (!"StonePicture".equals(commodity.itemType)) {
                price += "/" + commodity.getUnit();
            }
            ((NormalCommodityViewHolder) holder).tvCommodityPrice.setText(price);
            ((NormalCommodityViewHolder) holder).tvCommodityPrice.getPaint().setFakeBoldText(true);
            ((NormalCommodityViewHolder) holder).tvBlockId.setText(commodity.goodsId);
            ((NormalCommodityViewHolder) holder).tvCommodityCount.setText("共" + commodity.pieceCount + "片  " + NumberUtil.stringValue(commodity.area, 3) + "m²");
            // The getDes() text is followed by one of two grain labels, chosen by texStraight
            // being exactly "1" (any other value, null included, takes the second), then the
            // height and "mm".
            String des = commodity.getDes() + ("1".equals(commodity.texStraight) ? "对纹  " : "非对纹  ") + NumberUtil.stringValue(commodity.height, 1) + "mm";
            ((NormalCommodityViewHolder) holder).tvCommodityDes.setText(des);
            String buyer = "采购人:" + commodity.buyer;
            ((NormalCommodityViewHolder) holder).tvBuyer.setText(buyer);

            ((NormalCommodityViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal asks for confirmation; only the positive button calls
                    // deleteNormalCommodity, which waits for the server before touching the list.
                    new RSAlertDialog.Builder(context)
                            .title(R.string.hint)
                            .content("确定要移除选中商品?")
                            .positiveText(R.string.yes)
                            .negativeText(R.string.no)
                            .onPositive(new RSAlertDialog.OnDialogBtnClickListener() {
                                @Override
                                public void onClick(RSAlertDialog dialog) {
                                    deleteNormalCommodity(item);
                                }
                            })
                            .show();
                }
            });


            // Shared goods show the original price struck through, with the same unit rule as the
            // main price; other goods hide the label as INVISIBLE, which keeps its space in the
            // layout.
            if (commodity.isShare) {
                ((NormalCommodityViewHolder) holder).tvCommodityPrice.setText("¥" + NumberUtil.stringValue(commodity.goodsPrice, 2));
                ((NormalCommodityViewHolder) holder).tvOriginPrice.setVisibility(View.VISIBLE);
                String dinge = "¥" + NumberUtil.stringValue(commodity.originPrice, 2);
                if (!"StonePicture".equals(commodity.itemType)) {
                    dinge += "/" + commodity.getUnit();
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(dinge);

                // The strikethrough spans the whole string, from 0 to its length.
                ssb.setSpan(new StrikethroughSpan(), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((NormalCommodityViewHolder) holder).tvOriginPrice.setText(ssb);
            } else {
                ((NormalCommodityViewHolder) holder).tvOriginPrice.setVisibility(View.INVISIBLE);
            }

            // A differing price forces the original-price label visible even for goods that are
            // not shared; its text is then the one set at the top of this branch.
            if (commodity.goodsPrice != commodity.originPrice) {
                ((NormalCommodityViewHolder) holder).tvOriginPrice.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ComboTitleViewHolder) {
            ((ComboTitleViewHolder) holder).tvComboName.setText(item.comboTitle.comboName);
            ((ComboTitleViewHolder) holder).tvComboPrice.setText("¥" + NumberUtil.stringValue(item.comboTitle.comboPrice, 2) + "/" + item.comboTitle.getUnit());
            ((ComboTitleViewHolder) holder).tvActive.setVisibility(item.comboTitle.isActive ? View.VISIBLE : View.GONE);

            ((ComboTitleViewHolder) holder).cbCombo.setOnCheckedChangeListener(null);
            ((ComboTitleViewHolder) holder).cbCombo.setChecked(item.comboTitle.check);
            ((ComboTitleViewHolder) holder).cbCombo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The combo's check is stored and handed to the combo model through setCheck,
                    // then judge() runs on the owning shop model before any row is rebound.
                    item.comboTitle.check = b;
                    item.comboTitle.setCheck(b);
                    item.comboTitle.shopTitle.shopTitle.judge();

                    // The shop header is rebound with "title", and the combo's goods, which
                    // directly follow the combo title, with "range". Example: a combo title at 6
                    // with three goods rebinds positions 7 to 9.
                    int range = item.comboTitle.goodsList.size();
                    int index = indexOf(item.comboTitle.shopTitle);
                    notifyItemChanged(index, "title");

                    int start = indexOf(item);
                    notifyItemRangeChanged(start + 1, range, "range");
                    calculateTotalResult();
                }
            });
        } else if (holder instanceof ComboCommodityViewHolder) {
            // Goods inside a combo: like a single goods row, but without the status check, sheet
            // number or shared-price variants, and a tap outside edit mode always opens the normal
            // commodity page.
            CartViewItem.Goods commodity = item.commodity;
            ((ComboCommodityViewHolder) holder).main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isDeleteMode) {
                        //切换checkbox
                        ((ComboCommodityViewHolder) holder).cbChild.setChecked(!((ComboCommodityViewHolder) holder).cbChild.isChecked());
                    } else {
                        // The context is cast to Activity here, so the adapter must be built with
                        // an Activity as its context.
                        WebViewHelper.newWeb((Activity) context, PathUtil.getHtmlUrl(URLConstants.COMMODITY_PAGE) + "?id=" + commodity.itemId);
                    }
                }
            });

            ((ComboCommodityViewHolder) holder).cbChild.setOnCheckedChangeListener(null);
            ((ComboCommodityViewHolder) holder).cbChild.setChecked(item.commodity.check);
            ((ComboCommodityViewHolder) holder).cbChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    item.commodity.check = b;
                    item.commodity.judge();
                    // A change in one combo goods can alter both the combo title's checkbox and
                    // the shop header's, so both rows are rebound with the "title" payload.
                    int index1 = indexOf(item.commodity.comboTitle);
                    int index2 = indexOf(item.commodity.shopTitle);
                    notifyItemChanged(index2, "title");
                    notifyItemChanged(index1, "title");
                    calculateTotalResult();
                }
            });

            ((ComboCommodityViewHolder) holder).tvCommodityName.setText(commodity.goodsName);
            // Combo goods list originPrice, not goodsPrice; the unit is appended except for
            // StonePicture items.
            String price = "¥" + NumberUtil.stringValue(commodity.originPrice, 2);
            if (!"StonePicture".equals(commodity.itemType)) {
                price += "/" + commodity.getUnit();
            }

            ((ComboCommodityViewHolder) holder).tvCommodityPrice.setText(price);
            ((ComboCommodityViewHolder) holder).tvBlockId.setText(commodity.goodsId);
            ((ComboCommodityViewHolder) holder).tvCommodityCount.setText("共" + commodity.pieceCount + "片  " + NumberUtil.stringValue(commodity.area, 3) + "m²");
            String des = commodity.getDes() + ("1".equals(commodity.texStraight) ? "对纹  " : "非对纹  ") + NumberUtil.stringValue(commodity.height, 1) + "mm";
            ((ComboCommodityViewHolder) holder).tvCommodityDes.setText(des);
            String buyer = "采购人:" + commodity.buyer;
            ((ComboCommodityViewHolder) holder).tvBuyer.setText(buyer);
            // isLastChild picks the divider: the short line between goods of one combo, the long
            // line under the last one.
            ImageLoaderUtil.loadSimple(context, item.commodity.goodsImage, ((ComboCommodityViewHolder) holder).ivCommodity);
            ((ComboCommodityViewHolder) holder).vLine.setVisibility(item.commodity.isLastChild ? View.GONE : View.VISIBLE);
            ((ComboCommodityViewHolder) holder).vLongLine.setVisibility(item.commodity.isLastChild ? View.VISIBLE : View.GONE);

            ((ComboCommodityViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new RSAlertDialog.Builder(context)
                            .title(R.string.hint)
                            .content("删除后就不能享受优惠价格咯~")
                            .positiveText(R.string.yes)
                            .negativeText(R.string.no)
                            .onPositive(new RSAlertDialog.OnDialogBtnClickListener() {
                                @Override
                                public void onClick(RSAlertDialog dialog) {
                                    deleteComboCommodity(item);
                                }
                            })
                            .show();
                }
            });
        } else if (holder instanceof ShopSettleViewHolder) {

            // In edit mode the totals row collapses to zero height instead of leaving the list, so
            // no positions shift. Outside edit mode it is set back to 40 dp, because a recycled
            // holder may still carry the zero height.
            if (isDeleteMode) {
                holder.itemView.getLayoutParams().height = 0;
            } else {
                holder.itemView.getLayoutParams().height = DensityUtils.dp2px(context, 40);
            }


            CartViewItem.ShopSettle ss = item.shopSettle;

            String str = "合计：";
            // Summary text holds the goods count, then the area and "m²"; the amount goes into its
            // own label.
            StringBuilder totalBuilder = new StringBuilder(str + ss.goodsCount + "件商品  " + NumberUtil.stringValue(ss.area, 3) + "m²  ");
            SpannableStringBuilder ssb = new SpannableStringBuilder(totalBuilder.toString());
            ssb.length();


            String price = "¥" + NumberUtil.stringValue(ss.amount, 2);

            ((ShopSettleViewHolder) holder).tvTotal.setText(ssb);
            ((ShopSettleViewHolder) holder).tvPrice.setText(price);


        } else if (holder instanceof GuessLikeViewHolder) {
            // Each suggestion row shows two items side by side; the left item must be present,
            // while a null right item hides the right half.
            AdviceCommodityData leftData = item.guessLikeData.left;
            AdviceCommodityData rightData = item.guessLikeData.right;

            // The placeholder and the error image are the same drawable; the listener only adjusts
            // the image matrix and returns false, so Glide still puts the bitmap into the view
            // itself.
            ImageLoaderUtil.loadBitmapWithListener(context, leftData.picture, new RequestOptions()
                            .placeholder(R.drawable.default_image_holder)
                            .error(R.drawable.default_image_holder)
                    , ((GuessLikeViewHolder) holder).ivStoneImage1, new RequestListener<Bitmap>() {
                        // Returning false leaves failure handling to Glide, which then shows the
                        // error drawable set above.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            float startX;
                            float startY;

                            Matrix matrix = new Matrix();
                            float scale;

                            // Fit rule: an image that fits inside the view keeps scale 1, and a
                            // larger one is shrunk by the smaller of the width and height ratios
                            // so both sides fit. Example: a 300x200 view and a 600x300 bitmap give
                            // ratios 0.5 and 0.667, so the scale is 0.5 and the scaled image is
                            // 300x150.
                            int surfaceViewWidth = ((GuessLikeViewHolder) holder).ivStoneImage1.getWidth();
                            int surfaceViewHeight = ((GuessLikeViewHolder) holder).ivStoneImage1.getHeight();
                            int imageHeight = resource.getHeight();
                            int imageWidth = resource.getWidth();

                            if (imageWidth <= surfaceViewWidth && imageHeight <= surfaceViewHeight) {
                                scale = 1f;
                            } else {
                                float scaleX = (float) surfaceViewWidth / (float) imageWidth;
                                float scaleY = (float) surfaceViewHeight / (float) imageHeight;
                                scale = Math.min(scaleX, scaleY);
                            }
                            // Offsets that would centre the scaled image; with the numbers above,
                            // startX = round((300 - 300) * 0.5) = 0 and startY = round((200 - 150)
                            // * 0.5) = 25.
                            startX = Math.round((surfaceViewWidth - imageWidth * scale) * 0.5f);
                            startY = Math.round((surfaceViewHeight - imageHeight * scale) * 0.5f);

                            matrix.setScale(scale, scale);
                            matrix.postTranslate(startX * 0, startY * 2);

                            ((GuessLikeViewHolder) holder).ivStoneImage1.setImageMatrix(matrix);

                            return false;
                        }
                    });

            ((GuessLikeViewHolder) holder).tvStoneName1.setText(leftData.title);

            // A shopType of "Lszy" puts a drawable left of the title; setCompoundDrawables needs
            // bounds, hence setBounds with the intrinsic size. Every other case clears the
            // drawables, since a recycled holder may still show one.
            if (leftData.shopType != null) {
                if (leftData.shopType.equals("Lszy")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.img_price);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ((GuessLikeViewHolder) holder).tvStoneName1.setCompoundDrawables(drawable, null, null, null);
                } else {
                    ((GuessLikeViewHolder) holder).tvStoneName1.setCompoundDrawables(null, null, null, null);
                }
            } else {
                ((GuessLikeViewHolder) holder).tvStoneName1.setCompoundDrawables(null, null, null, null);
            }
            ((GuessLikeViewHolder) holder).tvPrice1.setText(leftData.price);
            ((GuessLikeViewHolder) holder).tvTypes1.setText(leftData.blockNo);
            ((GuessLikeViewHolder) holder).tvArea.setText(leftData.area + "㎡");
            ((GuessLikeViewHolder) holder).tvArea1.setText(leftData.fHeight + "mm");
            ((GuessLikeViewHolder) holder).tvShot1.setVisibility(leftData.commoditytype == 2 ? View.VISIBLE : View.GONE);
            ((GuessLikeViewHolder) holder).llLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The whole left half opens MultiWebActivity with the item's own window
                    // parameters.
                    context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", leftData.windowParams));
                }
            });

            // The right half is hidden, not cleared, when there is no second item; its views keep
            // their last content but are not shown.
            if (rightData == null) {
                ((GuessLikeViewHolder) holder).llRight.setVisibility(View.GONE);
            } else {
                ((GuessLikeViewHolder) holder).llRight.setVisibility(View.VISIBLE);
                // The same load, fit and title-drawable logic as the left half, applied to the
                // second image and labels.
                ImageLoaderUtil.loadBitmapWithListener(context, rightData.picture, new RequestOptions()
                        .placeholder(R.drawable.default_image_holder)
                        .error(R.drawable.default_image_holder), ((GuessLikeViewHolder) holder).ivStoneImage2, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        float startX;
                        float startY;

                        Matrix matrix = new Matrix();
                        float scale;

                        int surfaceViewWidth = ((GuessLikeViewHolder) holder).ivStoneImage2.getWidth();
                        int surfaceViewHeight = ((GuessLikeViewHolder) holder).ivStoneImage2.getHeight();
                        int imageHeight = resource.getHeight();
                        int imageWidth = resource.getWidth();

                        if (imageWidth <= surfaceViewWidth && imageHeight <= surfaceViewHeight) {
                            scale = 1f;
                        } else {
                            float scaleX = (float) surfaceViewWidth / (float) imageWidth;
                            float scaleY = (float) surfaceViewHeight / (float) imageHeight;
                            scale = Math.min(scaleX, scaleY);
                        }
                        startX = Math.round((surfaceViewWidth - imageWidth * scale) * 0.5f);
                        startY = Math.round((surfaceViewHeight - imageHeight * scale) * 0.5f);

                        matrix.setScale(scale, scale);
                        matrix.postTranslate(startX * 0, startY * 2);

                        ((GuessLikeViewHolder) holder).ivStoneImage2.setImageMatrix(matrix);

                        return false;
                    }
                });
                ((GuessLikeViewHolder) holder).tvStoneName2.setText(rightData.title);

                if (rightData.shopType != null) {
                    if (rightData.shopType.equals("Lszy")) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.img_price);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        ((GuessLikeViewHolder) holder).tvStoneName2.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        ((GuessLikeViewHolder) holder).tvStoneName2.setCompoundDrawables(null, null, null, null);
                    }
                } else {
                    ((GuessLikeViewHolder) holder).tvStoneName2.setCompoundDrawables(null, null, null, null);
                }
                ((GuessLikeViewHolder) holder).tvPrice2.setText(rightData.price);
                ((GuessLikeViewHolder) holder).tvTypes2.setText(rightData.blockNo);
                ((GuessLikeViewHolder) holder).tvArea3.setText(rightData.area + "㎡");
                ((GuessLikeViewHolder) holder).tvArea2.setText(rightData.fHeight + "mm");
                ((GuessLikeViewHolder) holder).tvShot2.setVisibility(rightData.commoditytype == 2 ? View.VISIBLE : View.GONE);
                ((GuessLikeViewHolder) holder).llRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", rightData.windowParams));
                    }
                });
            }
        } else if (holder instanceof ShopTitleTimeOutViewHolder) {
            ((ShopTitleTimeOutViewHolder) holder).tvShopName.setText(item.shopTitle.shopName);
        } else if (holder instanceof ComboTitleTimeOutViewHolder) {
            ((ComboTitleTimeOutViewHolder) holder).tvComboName.setText(item.comboTitle.comboName);
            ((ComboTitleTimeOutViewHolder) holder).tvComboPrice.setText("¥" + NumberUtil.stringValue(item.comboTitle.comboPrice, 2) + "/" + item.comboTitle.getUnit());
        } else if (holder instanceof ComboCommodityTimeOutViewHolder) {
            // Expired combo goods: name, expiry reason, original price with unit, block id and
            // image, plus a delete icon.
            CartViewItem.Goods commodity = item.commodity;
            ((ComboCommodityTimeOutViewHolder) holder).tvCommodityName.setText(item.commodity.goodsName);
            ((ComboCommodityTimeOutViewHolder) holder).tvTimeOutReason.setText(item.commodity.timeoutReason);
            String price = "¥" + NumberUtil.stringValue(commodity.originPrice, 2) + "/" + commodity.getUnit();
            ((ComboCommodityTimeOutViewHolder) holder).tvCommodityPrice.setText(price);
            ((ComboCommodityTimeOutViewHolder) holder).tvBlockId.setText(commodity.goodsId);
            // The next row decides the dividers: if it is missing or is not an expired goods row,
            // both lines are hidden; otherwise isLastChild picks the short or the long line.
            CartViewItem nextItem = ListUtil.get(getDataList(), position + 1);
            if (nextItem == null || (nextItem.type != CartViewItem.NORMAL_COMMODITY_TIME_OUT && nextItem.type != CartViewItem.COMBO_COMMODITY_TIME_OUT)) {
                ((ComboCommodityTimeOutViewHolder) holder).vLine.setVisibility(View.GONE);
                ((ComboCommodityTimeOutViewHolder) holder).vLongLine.setVisibility(View.GONE);
            } else {
                ((ComboCommodityTimeOutViewHolder) holder).vLine.setVisibility(item.commodity.isLastChild ? View.GONE : View.VISIBLE);
                ((ComboCommodityTimeOutViewHolder) holder).vLongLine.setVisibility(item.commodity.isLastChild ? View.VISIBLE : View.GONE);
            }
            ImageLoaderUtil.loadSimple(context, commodity.goodsImage, ((ComboCommodityTimeOutViewHolder) holder).ivCommodity);
            ((ComboCommodityTimeOutViewHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expired goods are deleted on tap, with no confirmation dialog.
                    deleteTimeoutComboCommodity(item);
                }
            });
        } else if (holder instanceof NormalCommodityTimeOutViewHolder) {
            // Expired single goods apply the same next-row test as expired combo goods, but
            // control only the short line.
            CartViewItem.Goods commodity = item.commodity;
            CartViewItem nextItem = ListUtil.get(getDataList(), position + 1);
            if (nextItem == null || (nextItem.type != CartViewItem.NORMAL_COMMODITY_TIME_OUT && nextItem.type != CartViewItem.COMBO_COMMODITY_TIME_OUT)) {
                ((NormalCommodityTimeOutViewHolder) holder).vLine.setVisibility(View.GONE);
            } else {
                ((NormalCommodityTimeOutViewHolder) holder).vLine.setVisibility(View.VISIBLE);
            }
            ((NormalCommodityTimeOutViewHolder) holder).tvCommodityName.setText(item.commodity.goodsName);
            ((NormalCommodityTimeOutViewHolder) holder).tvTimeOutReason.setText(item.commodity.timeoutReason);
            String price = "¥" + NumberUtil.stringValue(commodity.originPrice, 2) + "/" + commodity.getUnit();

            ((NormalCommodityTimeOutViewHolder) holder).tvCommodityPrice.setText(price);
            ((NormalCommodityTimeOutViewHolder) holder).tvBlockId.setText(commodity.goodsId);
            ImageLoaderUtil.loadSimple(context, commodity.goodsImage, ((NormalCommodityTimeOutViewHolder) holder).ivCommodity);
            ((NormalCommodityTimeOutViewHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteNormalTimeoutCommodity(item);
                }
            });
        } else if (holder instanceof CleanBtnViewHolder) {
            ((CleanBtnViewHolder) holder).tvClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One tap sends the ids of every expired goods in a single request.
                    cleanTimeoutCommodity();
                }
            });
        }
    }

    /**
     * Joins the ids of the shop's goods rows with commas. Example: ids 5 and 7 build "5,7," and
     * the trailing comma is cut, giving "5,7"; a shop with no goods gives "".
     */
    @NonNull
    private String getIds(CartViewItem.ShopTitle shopData) {
        String idStr = "";
        for (int a = 0; a < shopData.goodsList.size(); a++) {
            String s = shopData.goodsList.get(a).commodity.id + "";
            idStr += s;
            idStr += ",";
        }
        if (idStr.length() > 0) {
            idStr = idStr.substring(0, idStr.length() - 1);
        }
        return idStr;
    }

    private String getStatus(CartViewItem.ShopTitle shopData) {
        return shopData.shopStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A full bind comes with no payloads. A payload ("range" or "title") takes the branch
        // below, which rebinds only checkbox state, listeners and combo lines, leaving text and
        // images as they were.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            CartViewItem item = getItem(position);
            if (holder instanceof ShopTitleViewHolder) {
                ShopTitleViewHolder h = (ShopTitleViewHolder) holder;
                h.tvParent.setText(item.shopTitle.shopName);

                // Same detach-then-set pattern as in the full bind, so a recycled header's old
                // listener stays silent.
                h.cbParent.setOnCheckedChangeListener(null);
                h.cbParent.setChecked(item.shopTitle.check);

                h.cbParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        item.shopTitle.setCheck(b);
                        int range = item.shopTitle.getItemCount();
                        // Unlike the full bind, this notification carries no payload, so the goods
                        // rows below get a complete rebind.
                        CartAdapter.this.notifyItemRangeChanged(indexOf(item) + 1, range);
                        calculateTotalResult();
                    }
                });
                h.llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(item.shopTitle.shopStatus)) {
                            if (item.shopTitle.shopStatus.equals("DISABLED")||item.shopTitle.shopStatus.equals("DELETE")) {
                                new MessageDialog(activity, "抱歉您该商家已经停用/注销，请您到大板市 场中重新选择商品，给您带来不便请谅解").show();
                            }
                        }
                    }
                });


            } else if (holder instanceof NormalCommodityViewHolder) {

                ((NormalCommodityViewHolder) holder).cbChild.setOnCheckedChangeListener(null);
                ((NormalCommodityViewHolder) holder).cbChild.setChecked(item.commodity.check);
                ((NormalCommodityViewHolder) holder).cbChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        item.commodity.check = b;
                        item.commodity.judge();
                        int index = indexOf(item.commodity.shopTitle);
                        // Here the shop header is notified without a payload and rebinds in full,
                        // while the full-bind path uses "title".
                        notifyItemChanged(index);
                        calculateTotalResult();
                    }
                });

            } else if (holder instanceof ComboTitleViewHolder) {

                ((ComboTitleViewHolder) holder).cbCombo.setOnCheckedChangeListener(null);
                ((ComboTitleViewHolder) holder).cbCombo.setChecked(item.comboTitle.check);
                ((ComboTitleViewHolder) holder).cbCombo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        item.comboTitle.check = b;
                        item.comboTitle.setCheck(b);
                        item.comboTitle.shopTitle.shopTitle.judge();

                        int range = item.comboTitle.goodsList.size();
                        notifyItemChanged(indexOf(item.comboTitle.shopTitle), "title");
                        // The combo's goods rows are rebound in full here, with no payload; the
                        // shop header gets only "title".
                        CartAdapter.this.notifyItemRangeChanged(indexOf(item) + 1, range);
                        calculateTotalResult();
                    }
                });
            } else if (holder instanceof ComboCommodityViewHolder) {
                CartViewItem.Goods commodity = item.commodity;
                ((ComboCommodityViewHolder) holder).cbChild.setOnCheckedChangeListener(null);
                ((ComboCommodityViewHolder) holder).cbChild.setChecked(item.commodity.check);
                ((ComboCommodityViewHolder) holder).cbChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        item.commodity.check = b;
                        item.commodity.judge();
                        int index = indexOf(item.commodity.comboTitle);
                        // The combo title is rebound in full, with no payload; the shop header
                        // gets only "title".
                        notifyItemChanged(index);
                        notifyItemChanged(indexOf(item.commodity.shopTitle), "title");
                        calculateTotalResult();
                    }
                });

                ((ComboCommodityViewHolder) holder).vLine.setVisibility(item.commodity.isLastChild ? View.GONE : View.VISIBLE);
                ((ComboCommodityViewHolder) holder).vLongLine.setVisibility(item.commodity.isLastChild ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Full rebind followed by totals, for changes that touch many rows at once (edit mode, select
     * all).
     */
    private void onCheckChange() {
        super.notifyDataSetChanged();
        calculateTotalResult();
    }

    /**
     * Sums checked area, amount and count over the SHOP_TITLE rows only; other row types, expired
     * headers included, are skipped.
     */
    private void calculateTotalResult() {
        double totalArea = 0;
        double totalPrice = 0;
        int totalCount = 0;
        // Starts true, so a list without shop headers reports all checked; any unchecked header
        // turns it false. Example: headers checked, unchecked and checked give false.
        boolean isCheckAll = true;
        String title = "";
        for (int a = 0; a < getItemCount(); a++) {
            CartViewItem item = getItem(a);
            if (item.type == CartViewItem.SHOP_TITLE) {
                if (!item.shopTitle.check) {
                    isCheckAll = false;
                }


                // Example: two shops reporting checked areas 2.5 and 1.0 and counts 2 and 1 give
                // totalArea 3.5 and totalCount 3.
                totalArea += item.shopTitle.getCheckArea();
                totalPrice += item.shopTitle.getCheckAmount();
                totalCount += item.shopTitle.getCheckCount();
                // Ends as the name of the last shop header in the list, checked or not.
                title = item.shopTitle.shopName;
            }
        }
        if (mOnCalculateResultChangeListener != null) {
            mOnCalculateResultChangeListener.onChanged(totalArea, totalPrice, isCheckAll, totalCount, title);
        }
    }

    /**
     * Sends an all-zero, not-all-checked result with an empty name, without reading the list.
     */
    public void postEvent() {
        if (mOnCalculateResultChangeListener != null) {
            mOnCalculateResultChangeListener.onChanged(0, 0, false, 0, "");
        }
    }

    /**
     * Switching mode rebinds every row, so contact links and totals-row heights update, then
     * re-sends totals.
     */
    public void setEditMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
        onCheckChange();
    }

    /**
     * Applies the state to every row that carries a shopTitle, which includes expired shop
     * headers, then rebinds all rows and re-sends totals.
     */
    public void setCheckAll(boolean isCheckAll) {
        for (int a = 0; a < getItemCount(); a++) {
            if (getItem(a).shopTitle != null) {
                getItem(a).shopTitle.setCheck(isCheckAll);
            }
        }

        onCheckChange();
    }

    /**
     * Clears all expired entries with one request. The removal below relies on the expired block
     * being contiguous, running from the first expired shop header through the first clear button.
     */
    private void cleanTimeoutCommodity() {
        String idList = "";
        int index = -1;
        int startIndex = -1;
        for (int a = 0; a < getItemCount(); a++) {
            CartViewItem item = getItem(a);
            // Only the first expired header and the first clear button are recorded, as the two
            // ends of the block.
            if (item.type == CartViewItem.SHOP_TITLE_TIME_OUT && startIndex == -1) {
                startIndex = a;
            }
            if (item.type == CartViewItem.COMBO_COMMODITY_TIME_OUT || item.type == CartViewItem.NORMAL_COMMODITY_TIME_OUT) {
                idList += item.commodity.id + ",";
            }
            if (item.type == CartViewItem.CLEAN_BTN && index == -1) {
                index = a;
            }
        }
        // With no expired goods, no request is sent.
        if (idList.length() == 0) {
            return;
        }
        // Drops the trailing comma. Example: ids 12 and 15 collect "12,15," and send "12,15".
        idList = idList.substring(0, idList.length() - 1);
        int finalEndIndex = index;
        int finalStartIndex = startIndex;
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                // Removing at the same index over and over shifts the next row into place, so end
                // + 1 - start calls clear the block. Example: a header at 10 and the button at 15
                // remove 6 rows, positions 10 to 15.
                for (int a = 0; a < finalEndIndex + 1 - finalStartIndex; a++) {
                    remove(finalStartIndex);
                }
                // One range notification covers all the removals above.
                notifyItemRangeRemoved(finalStartIndex, finalEndIndex + 1 - finalStartIndex);
                // If no cart rows remain above the suggestions, the empty-cart row goes in at the
                // top.
                whetherAddEmptyItem();
            }
        };
        HttpUtil.getUtil().getService(HomeService.class).removeFromCart(new SimpleRequest("removeid", idList).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
    }

    /**
     * Looks for any expired header or goods; with none left it removes the clear button and
     * returns true, so the caller can count that row in its notification.
     */
    private boolean ifDelCleanBtn() {
        boolean isTimeout = false;
        for (int a = getItemCount() - 1; a >= 0; a--) {
            CartViewItem item = getItem(a);
            if (item.type == CartViewItem.NORMAL_COMMODITY_TIME_OUT || item.type == CartViewItem.COMBO_COMMODITY_TIME_OUT || item.type == CartViewItem.COMBO_TITLE_TIME_OUT || item.type == CartViewItem.SHOP_TITLE_TIME_OUT) {
                isTimeout = true;
            }
        }
        if (!isTimeout) {
            removeCleanBtn();
            return true;
        }
        return false;
    }

    /**
     * Removes the last clear button, scanning from the end, without notifying; the caller sends
     * the notification.
     */
    private void removeCleanBtn() {
        for (int a = getItemCount() - 1; a >= 0; a--) {
            CartViewItem item = getItem(a);
            if (item.type == CartViewItem.CLEAN_BTN) {
                remove(a);
                break;
            }
        }
    }

    /**
     * Removes one expired goods of a combo on the server, then breaks the combo up locally: its
     * other goods become expired single goods, and the combo title row goes.
     */
    private void deleteTimeoutComboCommodity(CartViewItem item) {
        // The position is read before the request and used in the callback.
        int index = indexOf(item);
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                // The combo's goods are retyped to NORMAL_COMMODITY_TIME_OUT and marked as not in
                // a combo, so on the next bind they use the expired single-goods layout.
                List<CartViewItem> list = item.commodity.comboTitle.comboTitle.goodsList;
                int comboTitleIndex = indexOf(item.commodity.comboTitle);
                int itemcount = list.size();
                for (int a = 0; a < itemcount; a++) {
                    list.get(a).type = CartViewItem.NORMAL_COMMODITY_TIME_OUT;
                    list.get(a).commodity.isCombo = false;
                }
                // resetLastOne() runs on the shop model, and the combo and this goods are taken
                // out of the shop's lists before their rows leave the adapter.
                item.commodity.shopTitle.shopTitle.resetLastOne();
                item.commodity.shopTitle.shopTitle.comboTitleList.remove(item.commodity.comboTitle.comboTitle);
                item.commodity.shopTitle.shopTitle.goodsList.remove(item);
                remove(item.commodity.comboTitle);
                remove(item);

                // The combo title sits above its goods, so notifying the higher position first
                // keeps the lower one valid. Example: title at 5 and goods at 8 are reported as 8,
                // then 5.
                notifyItemRemoved(index);
                notifyItemRemoved(comboTitleIndex);
                // The former combo goods now start at the old title position; itemcount - 1 of
                // them are rebound so they take their new type. Example: a combo of three, this
                // goods included, rebinds 2 rows.
                notifyItemRangeChanged(comboTitleIndex, itemcount - 1);
            }
        };
        // The request sends only this goods id under removeid.
        HttpUtil.getUtil().getService(HomeService.class).removeFromCart(new SimpleRequest("removeid", item.commodity.id).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
    }

    /**
     * Deletes one expired single goods. When it is the shop's last goods, the shop header goes
     * too, and so does the clear button when no expired rows remain.
     */
    private void deleteNormalTimeoutCommodity(CartViewItem item) {
        int index = indexOf(item);
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                // The header is removed, then the item; the range starts at index - 1, so the
                // header must sit directly above this row, and the count of 3 means the clear
                // button directly below. Example: header at 9 and goods at 10 give rows 9 to 11
                // with the button, 9 to 10 without.
                if (item.commodity.shopTitle.shopTitle.goodsList.size() == 1) {
                    remove(item.commodity.shopTitle);
                    remove(item);
                    if (ifDelCleanBtn()) {
                        notifyItemRangeRemoved(index - 1, 3);
                        whetherAddEmptyItem();
                    } else {
                        notifyItemRangeRemoved(index - 1, 2);
                    }
                } else {
                    // With other goods left, the row is taken out of the adapter and out of the
                    // shop model, and resetLastOne() runs on the shop.
                    remove(item);
                    item.commodity.shopTitle.shopTitle.goodsList.remove(item);
                    item.commodity.shopTitle.shopTitle.resetLastOne();
                    notifyItemRemoved(index);
                }
            }
        };
        HttpUtil.getUtil().getService(HomeService.class).removeFromCart(new SimpleRequest("removeid", item.commodity.id).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
    }

    /**
     * Deletes one goods from an active combo after confirmation. It lowers the stored cart count,
     * posts an event, turns the combo's other goods into single goods, removes the combo title and
     * this row, and refreshes the shop's totals row.
     */
    private void deleteComboCommodity(CartViewItem item) {
        int index = indexOf(item);
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                // The count under shopping_cart_number is read as an int, with 0 as the default,
                // and stored back one lower.
                SPUtils.put(context, "shopping_cart_number", (int)SPUtils.get(context, "shopping_cart_number", 0) - 1);
                // A ShoppingCartEvent tagged "cart" goes to the default EventBus, for subscribers
                // elsewhere in the app.
                EventBus.getDefault().post(new Events.ShoppingCartEvent("cart"));
                List<CartViewItem> list = item.commodity.comboTitle.comboTitle.goodsList;

                int comboTitleIndex = indexOf(item.commodity.comboTitle);
                int itemcount = list.size();
                // The totals row position is read before the two removals below, so afterwards the
                // row sits two places earlier. Example: totals at 12 before removal is at 10
                // afterwards, which is the row notified below.
                int shopSettleIndex = indexOf(item.commodity.shopTitle.shopTitle.shopSettle);
                for (int a = 0; a < list.size(); a++) {
                    list.get(a).type = CartViewItem.NORMAL_COMMODITY;
                    list.get(a).commodity.isCombo = false;
                }
                item.commodity.shopTitle.shopTitle.resetLastOne();
                item.commodity.shopTitle.shopTitle.comboTitleList.remove(item.commodity.comboTitle.comboTitle);
                item.commodity.shopTitle.shopTitle.goodsList.remove(item);
                // calculateAgain() runs on the totals model once this goods is out of the shop
                // list, before the totals row is rebound.
                item.commodity.shopTitle.shopTitle.shopSettle.shopSettle.calculateAgain();

                remove(item.commodity.comboTitle);
                remove(item);
                notifyItemRemoved(index);
                notifyItemRemoved(comboTitleIndex);
                // As in the expired case, the remaining former combo goods rebind under their new
                // NORMAL_COMMODITY type.
                notifyItemRangeChanged(comboTitleIndex, itemcount - 1);
                notifyItemChanged(shopSettleIndex - 2);
                calculateTotalResult();
            }
        };
        HttpUtil.getUtil().getService(HomeService.class).removeFromCart(new SimpleRequest("removeid", item.commodity.id).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
    }

    /**
     * Deletes a single goods after confirmation. As the shop's only goods, it takes the header and
     * totals rows with it; otherwise the shop model and its totals row are updated.
     */
    private void deleteNormalCommodity(CartViewItem item) {
        int index = indexOf(item);
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                // Same stored-count decrement and EventBus post as in deleteComboCommodity.
                SPUtils.put(context, "shopping_cart_number", (int)SPUtils.get(context, "shopping_cart_number", 0) - 1);
                EventBus.getDefault().post(new Events.ShoppingCartEvent("cart"));
                if (item.commodity.shopTitle.shopTitle.goodsList.size() == 1) {
                    remove(item.commodity.shopTitle);
                    remove(item.commodity.shopTitle.shopTitle.shopSettle);
                    remove(item);
                    // The range from index - 1 over 3 rows relies on header, goods and totals
                    // being adjacent. Example: header at 3, goods at 4 and totals at 5.
                    notifyItemRangeRemoved(index - 1, 3);
                    whetherAddEmptyItem();
                } else {
                    remove(item);
                    item.commodity.shopTitle.shopTitle.goodsList.remove(item);
                    item.commodity.shopTitle.shopTitle.resetLastOne();
                    item.commodity.shopTitle.shopTitle.shopSettle.shopSettle.calculateAgain();
                    notifyItemRemoved(index);
                    // Looked up after the removal, so this is the totals row's current position.
                    int shopTitleIndex = indexOf(item.commodity.shopTitle.shopTitle.shopSettle);
                    notifyItemChanged(shopTitleIndex);
                }
                // Totals are re-sent in both cases.
                calculateTotalResult();
            }
        };
        HttpUtil.getUtil().getService(HomeService.class).removeFromCart(new SimpleRequest("removeid", item.commodity.id).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
    }

    /**
     * Adds the empty-cart row at the top when the list is empty or begins with the suggestion
     * title, meaning no cart rows remain above it, and sends the zero signal to the listener.
     */
    private void whetherAddEmptyItem() {
        if (getItemCount() == 0 || getItem(0).type == CartViewItem.GUESS_LIKE_TITLE) {
            add(0, CartViewItem.newEmptyCartViewItem());
            notifyItemInserted(0);
            if (mOnCalculateResultChangeListener != null) {
                mOnCalculateResultChangeListener.onResultZero();
            }
        }
    }

    /**
     * Passing null stops all result callbacks.
     */
    public void setOnCalculateResultChangeListener(OnCalculateResultChangeListener onCalculateResultChangeListener) {
        mOnCalculateResultChangeListener = onCalculateResultChangeListener;
    }

    /**
     * Comma-joined ids of checked active goods, both single and combo; expired rows are never
     * included, and nothing checked gives an empty result.
     */
    public String getSelectedIds() {

        String ids = "";
        for (int a = 0; a < getItemCount(); a++) {
            if (getItem(a).type == CartViewItem.NORMAL_COMMODITY ||
                    getItem(a).type == CartViewItem.COMBO_COMMODITY) {
                if (getItem(a).commodity.check) {
                    ids += getItem(a).commodity.id + ",";
                }
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;

    }
    /**
     * One status per checked goods, in list order and comma-joined, so a shop with two checked
     * goods appears twice.
     */
    public String getShopStatus() {

        String ids = "";
        for (int a = 0; a < getItemCount(); a++) {
            if (getItem(a).type == CartViewItem.NORMAL_COMMODITY ||
                    getItem(a).type == CartViewItem.COMBO_COMMODITY) {
                if (getItem(a).commodity.check) {
                    ids += getItem(a).commodity.shopTitle.shopTitle.shopStatus + ",";
                }
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;

    }
    /**
     * Shop names of checked goods, one line per goods and joined by newlines, with the same
     * repetition as getShopStatus.
     */
    public String getShopTitle() {

        String ids = "";
        for (int a = 0; a < getItemCount(); a++) {
            if (getItem(a).type == CartViewItem.NORMAL_COMMODITY ||
                    getItem(a).type == CartViewItem.COMBO_COMMODITY) {
                if (getItem(a).commodity.check) {
                    ids += getItem(a).commodity.shopTitle.shopTitle.shopName + "\n";
                }
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;

    }

    /**
     * A shop counts when its header is checked or, failing that, when any goods in its goodsList
     * is checked; the scan returns true as soon as two shops count.
     */
    public boolean checkMultiShop() {
        int shopCount = 0;
        for (int a = 0; a < getItemCount(); a++) {
            if (getItem(a).type == CartViewItem.SHOP_TITLE) {
                if (!getItem(a).shopTitle.check) {//检查子项是否存在被勾选的
                    for (int b = 0; b < getItem(a).shopTitle.goodsList.size(); b++) {
                        if (getItem(a).shopTitle.goodsList.get(b).commodity.check) {
                            shopCount++;
                            break;
                        }
                    }
                } else {
                    shopCount++;
                }
                if (shopCount == 2) {
                    return true;
                }
            }
        }
        if (shopCount > 1) {
            return true;
        }
        return false;
    }

    /**
     * True when the checked selection mixes virtual and non-virtual entries. Example: one checked
     * virtual combo plus one checked ordinary goods give true, while only virtual or only ordinary
     * entries give false.
     */
    public boolean shouldBeSplit() {
        boolean hasVirComboCommodity = false;
        boolean hasComboCommodity = false;
        boolean hasVirCommodity = false;
        boolean hasCommodity = false;
        for (int a = 0; a < getItemCount(); a++) {
            if (getItem(a).type == CartViewItem.SHOP_TITLE) {
                // A shop with a non-null combo list is judged by its checked combos alone. Its
                // goods are examined only when that list is null, and then only goods not in a
                // combo.
                if (getItem(a).shopTitle.comboTitleList != null) {
                    for (int b = 0; b < getItem(a).shopTitle.comboTitleList.size(); b++) {
                        CartViewItem.ComboTitle combo = getItem(a).shopTitle.comboTitleList.get(b);
                        if (combo.check) {
                            if (combo.isVirtual) {
                                hasVirComboCommodity = true;
                            } else {
                                hasComboCommodity = true;
                            }
                        }
                    }
                } else {
                    for (int b = 0; b < getItem(a).shopTitle.goodsList.size(); b++) {
                        CartViewItem item = getItem(a).shopTitle.goodsList.get(b);
                        if (!item.commodity.isCombo && item.commodity.check) {
                            if (item.commodity.isVirtual) {
                                hasVirCommodity = true;
                            } else {
                                hasCommodity = true;
                            }
                        }
                    }
                }
            }
        }
        return (hasVirComboCommodity || hasVirCommodity) && (hasCommodity || hasComboCommodity);
    }

    /**
     * Image of the first checked active goods in list order, made into a full URL by
     * PathUtil.getUrl. A URL without "?" gets the scaling query appended, and one with a query is
     * returned unchanged.
     */
    public String getFirstSelectImage() {
        String realImage = "";
        for (int a = 0; a < getItemCount(); a++) {
            if (getItem(a).type == CartViewItem.COMBO_COMMODITY || getItem(a).type == CartViewItem.NORMAL_COMMODITY) {
                if (getItem(a).commodity.check) {
                    realImage = getItem(a).commodity.goodsImage;
                    break;
                }
            }
        }
        String url = PathUtil.getUrl(realImage);
        if (!url.contains("?")) {
            url += "?scaling=5,100,100";
        }
        return url;
    }

    /**
     * Scans from the end and returns true at the first suggestion title row it meets.
     */
    public boolean containsGuessTitleItem() {
        for (int a = getItemCount() - 1; a >= 0; a--) {
            if (getItem(a).type == CartViewItem.GUESS_LIKE_TITLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callback for the screen that shows the cart totals.
     */
    public interface OnCalculateResultChangeListener {
        /**
         * Called with the sums from calculateTotalResult, or with zeros from postEvent; shopNames
         * holds a single name, that of the last shop header, not a list.
         */
        void onChanged(double totalArea, double totalPrice, boolean isCheckAll, int totalCount, String shopNames);

        /**
         * Called right after the empty-cart row is inserted, when no cart rows remain.
         */
        void onResultZero();
    }
}
