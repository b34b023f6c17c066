/*
 * Collects stone search filters and opens the search results in a MultiWebActivity through a built
 * URL. The filters are a stone name, price and area ranges, thickness, length and width ranges,
 * and a region. onCreate reads the base URL and window parameters from the launching Intent, then
 * wires preset chips, numeric-field watchers and min/max focus checks. Chip taps, custom panels
 * and the region picker all write into shared string fields, and each empty string means "no
 * bound". On the title's right button, startSearch re-reads the visible fields, rejects any range
 * whose minimum exceeds its maximum, and puts every bound into one query string.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rs.yunstone.R;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.UrlUtil;
import com.rs.yunstone.view.FlowLayout;
import com.rs.yunstone.webkit.IAreaChooseCallback;

/**
 * The mContext, toast, hideKeyBord and showWheelWindow members used below are inherited, since no
 * other source for them appears here.
 */
public class AccurateSearchActivity extends BaseActivity {

    @BindView(R.id.etStoneName)
    EditText etStoneName;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etProductLocation)
    EditText etProductLocation;
    @BindView(R.id.tvCommodityCity)
    TextView tvCommodityCity;
    @BindView(R.id.flowThickness)
    FlowLayout flowThickness;
    @BindView(R.id.llThickness)
    LinearLayout llThickness;
    @BindView(R.id.etLeastThickness)
    EditText etLeastThickness;
    @BindView(R.id.etMostThickness)
    EditText etMostThickness;
    @BindView(R.id.flowWidth)
    FlowLayout flowWidth;
    @BindView(R.id.llWidth)
    LinearLayout llWidth;
    @BindView(R.id.flowLength)
    FlowLayout flowLength;
    @BindView(R.id.llLength)
    LinearLayout llLength;
    /**
     * Each entry except the last is "low-high" and is split on "-" by the click listeners. The
     * last entry is open-ended and is matched by index, with its lower bound hard-coded in the
     * listener ("25" for thickness, "3000" for width and length). Changing these arrays means
     * changing those literals too.
     */
    String[] thicknessArr = new String[]{"0-15", "15-18", "18-20", "20-25", "25以上"};
    String[] widthArr = new String[]{"0-1000", "1000-1500", "1500-2000", "2000-2500", "2500-3000", "3000以上"};
    String[] lengthArr = new String[]{"0-1000", "1000-1500", "1500-2000", "2000-2500", "2500-3000", "3000以上"};
    @BindView(R.id.etLeastPrice)
    EditText etLeastPrice;
    @BindView(R.id.etMostPrice)
    EditText etMostPrice;
    /**
     * Price and area bounds are overwritten from their fields on every startSearch, so these
     * initial values only matter for the URL if a search is never started.
     */
    String leastPrice = "";
    String mostPrice = "";

    @BindView(R.id.etLeastArea)
    EditText etLeastArea;
    @BindView(R.id.etMostArea)
    EditText etMostArea;
    String leastArea = "";
    String mostArea = "";

    /**
     * These bounds are set by chip taps and cleared when the matching custom panel closes.
     * startSearch overwrites them from the two fields only while that panel is visible; otherwise
     * the chip-derived values go into the URL as they stand.
     */
    String leastThickness = "";
    String mostThickness = "";

    @BindView(R.id.etLeastLength)
    EditText etLeastLength;
    @BindView(R.id.etMostLength)
    EditText etMostLength;
    String leastLength = "";
    String mostLength = "";

    @BindView(R.id.etLeastWidth)
    EditText etLeastWidth;
    @BindView(R.id.etMostWidth)
    EditText etMostWidth;
    String leastWidth = "";
    String mostWidth = "";

    @BindView(R.id.ivClearArea)
    ImageView ivClearArea;

    /**
     * The base URL and window parameters come from the Intent in onCreate. windowParams is reused,
     * and its webUrl is replaced on each search before it is passed on.
     */
    String url;
    WindowParams windowParams;
    String accountType;
    /**
     * pickCity fills the three codes and ivClearArea blanks them, but only mAreaCode reaches the
     * URL. It starts as "" so an unpicked region sends an empty areaCode, while the province and
     * city codes stay null until the first pick or clear.
     */
    String mProvinceCode;
    String mCityCode;
    String mAreaCode = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accurate_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read once, after super.onCreate, so the bound views and the base class
        // state exist before the listeners below use them.
        url = getIntent().getStringExtra("url");
        windowParams = getIntent().getParcelableExtra("params");
        accountType = getIntent().getStringExtra("accountType");

        flowThickness.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(FlowLayout parent, int position) {
                // Example: position 1 gives "15-18", which splits into leastThickness "15" and
                // mostThickness "18". Position 4 ("25以上") takes the first branch and gives "25"
                // with no upper bound.
                String text = thicknessArr[position];

                if(position == thicknessArr.length - 1){
                    leastThickness = "25";
                    mostThickness = "";
                }else {
                    String[] split = text.split("-");
                    leastThickness = split[0];
                    mostThickness = split[1];
                }

                // The bounds are set before select is called, and if select returns false they are
                // reset to empty, so the URL then carries no thickness filter.
                if(!flowThickness.select(position)) {
                    leastThickness = "";
                    mostThickness = "";
                }
                // Tapping a preset hides the custom panel, so startSearch uses these chip bounds
                // and ignores any text left in the custom fields.
                llThickness.setVisibility(View.GONE);
            }
        });

        flowLength.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(FlowLayout parent, int position) {
                String text = lengthArr[position];

                // The last length preset ("3000以上") gives a lower bound of 3000 and an empty upper
                // bound.
                if(position == lengthArr.length - 1){
                    leastLength = "3000";
                    mostLength = "";
                }else {
                    String[] split = text.split("-");
                    leastLength = split[0];
                    mostLength = split[1];
                }

                // Same rule as for thickness: a false result from select leaves no length bound.
                if(!flowLength.select(position)) {
                    leastLength = "";
                    mostLength = "";
                }

                llLength.setVisibility(View.GONE);
            }
        });

        flowWidth.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(FlowLayout parent, int position) {
                String text = widthArr[position];

                // The last width preset ("3000以上") gives a lower bound of 3000 and no upper bound.
                // Otherwise the label is split on "-", so "1500-2000" gives 1500 and 2000.
                if(position == lengthArr.length - 1){
                    leastWidth = "3000";
                    mostWidth = "";
                }else {
                    String[] split = text.split("-");
                    leastWidth = split[0];
                    mostWidth = split[1];
                }

                if(!flowWidth.select(position)) {
                    leastWidth = "";
                    mostWidth = "";
                }

                llWidth.setVisibility(View.GONE);
            }
        });

        // Each adapter takes its count and labels from the same array its click listener indexes,
        // so chip position n always maps to array entry n. getView inflates a fresh item view for
        // every call.
        flowThickness.setAdapter(new FlowLayout.Adapter() {
            @Override
            public int getCount() {
                return thicknessArr.length;
            }

            @Override
            public View getView(FlowLayout parent, int position) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.global_item_flow, null);
                TextView tvFlow = inflate.findViewById(R.id.tvFlow);
                tvFlow.setText(thicknessArr[position]);

                return inflate;
            }

            @Override
            public Object getItem(int position) {
                return thicknessArr[position];
            }

        });

        flowLength.setAdapter(new FlowLayout.Adapter() {
            @Override
            public int getCount() {
                return lengthArr.length;
            }

            @Override
            public View getView(FlowLayout parent, int position) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.global_item_flow, null);
                TextView tvFlow = inflate.findViewById(R.id.tvFlow);
                tvFlow.setText(lengthArr[position]);

                return inflate;
            }

            @Override
            public Object getItem(int position) {
                return lengthArr[position];
            }

        });

        flowWidth.setAdapter(new FlowLayout.Adapter() {
            @Override
            public int getCount() {
                return widthArr.length;
            }

            @Override
            public View getView(FlowLayout parent, int position) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.global_item_flow, null);
                TextView tvFlow = inflate.findViewById(R.id.tvFlow);
                tvFlow.setText(widthArr[position]);

                return inflate;
            }

            @Override
            public Object getItem(int position) {
                return widthArr[position];
            }

        });


        // All ten numeric inputs share the leading-zero watcher, so none of them can begin with 0.
        formatEditText(etLeastLength);
        formatEditText(etMostLength);
        formatEditText(etLeastWidth);
        formatEditText(etMostWidth);
        formatEditText(etLeastThickness);
        formatEditText(etMostThickness);

        formatEditText(etLeastPrice);
        formatEditText(etMostPrice);
        formatEditText(etLeastArea);
        formatEditText(etMostArea);

        // On focus loss, if both length fields hold text, they are compared as integers. If the
        // minimum is larger, a toast is shown and only the field being left is cleared. Example:
        // min 2000 and max 1500, leaving the min field, empties min and keeps 1500.
        etLeastLength.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastLength.length() > 0 && etMostLength.length() > 0){
                        Integer intLeft = Integer.valueOf(etLeastLength.getText().toString());
                        Integer intRight = Integer.valueOf(etMostLength.getText().toString());
                        if(intLeft.intValue() > intRight.intValue()){
                            toast("最小长度不能大于最大长度");
                            etLeastLength.setText("");
                        }
                    }
                }
            }
        });

        // This mirrors the check above, but it clears the maximum when its field loses focus with
        // a smaller value than the minimum.
        etMostLength.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastLength.length() > 0 && etMostLength.length() > 0){
                        Integer intLeft = Integer.valueOf(etLeastLength.getText().toString());
                        Integer intRight = Integer.valueOf(etMostLength.getText().toString());
                        if(intLeft.intValue() > intRight.intValue()){
                            toast("最大长度不能小于最小长度");
                            etMostLength.setText("");
                        }
                    }
                }
            }
        });

        // Width fields use the same focus-loss rule: the field just left is emptied when the pair
        // is out of order.
        etLeastWidth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastWidth.length() > 0 && etMostWidth.length() > 0){
                        Integer intLeft = Integer.valueOf(etLeastWidth.getText().toString());
                        Integer intRight = Integer.valueOf(etMostWidth.getText().toString());
                        if(intLeft.intValue() > intRight.intValue()){
                            toast("最小宽度不能大于最大宽度");
                            etLeastWidth.setText("");
                        }
                    }
                }
            }
        });

        etMostWidth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastWidth.length() > 0 && etMostWidth.length() > 0){
                        Integer intLeft = Integer.valueOf(etLeastWidth.getText().toString());
                        Integer intRight = Integer.valueOf(etMostWidth.getText().toString());
                        if(intLeft.intValue() > intRight.intValue()){
                            toast("最大宽度不能小于最小宽度");
                            etMostWidth.setText("");
                        }
                    }
                }
            }
        });

        // Thickness fields use the same focus-loss rule as length and width.
        etLeastThickness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastThickness.length() > 0 && etMostThickness.length() > 0){
                        Integer intLeft = Integer.valueOf(etLeastThickness.getText().toString());
                        Integer intRight = Integer.valueOf(etMostThickness.getText().toString());
                        if(intLeft.intValue() > intRight.intValue()){
                            toast("最小厚度不能大于最大厚度");
                            etLeastThickness.setText("");
                        }
                    }
                }
            }
        });

        etMostThickness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastThickness.length() > 0 && etMostThickness.length() > 0){
                        Integer intLeft = Integer.valueOf(etLeastThickness.getText().toString());
                        Integer intRight = Integer.valueOf(etMostThickness.getText().toString());
                        if(intLeft.intValue() > intRight.intValue()){
                            toast("最大厚度不能小于最小厚度");
                            etMostThickness.setText("");
                        }
                    }
                }
            }
        });

        etLeastPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastPrice.length() > 0 && etMostPrice.length() > 0){
                        // These locals shadow the leastPrice and mostPrice fields, so this check
                        // never changes the values startSearch uses; it reads both straight from
                        // the fields.
                        Integer leastPrice = Integer.valueOf(etLeastPrice.getText().toString());
                        Integer mostPrice = Integer.valueOf(etMostPrice.getText().toString());
                        if(leastPrice.intValue() > mostPrice.intValue()){
                            toast("最低价格不能高于最高价格");
                            etLeastPrice.setText("");
                        }
                    }
                }
            }
        });


        etMostPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastPrice.length() > 0 && etMostPrice.length() > 0){
                        Integer leastPrice = Integer.valueOf(etLeastPrice.getText().toString());
                        Integer mostPrice = Integer.valueOf(etMostPrice.getText().toString());
                        if(leastPrice.intValue() > mostPrice.intValue()){
                            toast("最高价格不能低于最低价格");
                            etMostPrice.setText("");
                        }
                    }
                }
            }
        });

        // Area fields follow the same pattern, and these locals also shadow the leastArea and
        // mostArea fields.
        etLeastArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastArea.length() > 0 && etMostArea.length() > 0){
                        Integer leastArea = Integer.valueOf(etLeastArea.getText().toString());
                        Integer mostArea = Integer.valueOf(etMostArea.getText().toString());
                        if(leastArea.intValue() > mostArea.intValue()){
                            toast("最小面积不能大于最大面积");
                            etLeastArea.setText("");
                        }
                    }
                }
            }
        });

        etMostArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(etLeastArea.length() > 0 && etMostArea.length() > 0){
                        Integer leastArea = Integer.valueOf(etLeastArea.getText().toString());
                        Integer mostArea = Integer.valueOf(etMostArea.getText().toString());
                        if(leastArea.intValue() > mostArea.intValue()){
                            toast("最大面积不能小于最小面积");
                            etMostArea.setText("");
                        }
                    }
                }
            }
        });

    }

    // Drops a leading zero from the numeric input
    private void formatEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting from the Editable changes the text again, which re-runs
                // afterTextChanged. So "007" becomes "7", and a lone "0" becomes empty, which
                // means 0 can never be entered as a bound.
                if(s.toString().startsWith("0")){
                    s.delete(0, 1);
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on all seven listed views here, and they are told apart by view
     * id.
     */
    @OnClick({R.id.btn_title_left,R.id.btn_title_right,R.id.tvCustomThickness,R.id.tvCustomWidth,R.id.tvCustomLength,R.id.tvCommodityCity,R.id.ivClearArea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                // Back finishes the screen without searching and then hides the soft keyboard.
                AccurateSearchActivity.this.finish();
                hideKeyBord();
                break;
            case R.id.btn_title_right:
                startSearch();
                break;
            case R.id.ivClearArea:
                // Clearing the region undoes pickCity. All three codes become empty strings, so
                // the next picker opens with no preselection and the URL sends an empty areaCode.
                // The label goes back to "所有地区" (all regions) in its initial color, and the clear
                // icon hides again.
                mProvinceCode = "";
                mCityCode = "";
                mAreaCode = "";
                tvCommodityCity.setText("所有地区");
                tvCommodityCity.setTextColor(Color.parseColor("#009a62"));
                ivClearArea.setVisibility(View.GONE);
                break;
            case R.id.tvCommodityCity:
                pickCity();
                break;
            case R.id.tvCustomThickness:
                // This toggles the custom thickness panel. Opening it calls select(-1) on the
                // presets, and from then on startSearch takes the bounds from the two fields.
                // Closing it empties those fields and the stored thickness bounds.
                llThickness.setVisibility(llThickness.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                if (llThickness.getVisibility() == View.VISIBLE) {
                    flowThickness.select(-1);
                }else {
                    etLeastThickness.setText("");
                    etMostThickness.setText("");
                    leastThickness = "";
                    mostThickness = "";
                }
                break;
            case R.id.tvCustomWidth:
                // The width toggle mirrors the thickness one above: opening it calls select(-1) on
                // the presets, and closing it empties the fields and the stored width bounds.
                llWidth.setVisibility(llWidth.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                if (llWidth.getVisibility() == View.VISIBLE) {
                    flowWidth.select(-1);
                }else {
                    etLeastWidth.setText("");
                    etMostWidth.setText("");
                    leastWidth = "";
                    mostWidth = "";
                }
                break;
            case R.id.tvCustomLength:
                // The length toggle follows the same open and close rules as thickness and width.
                llLength.setVisibility(llLength.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                if (llLength.getVisibility() == View.VISIBLE) {
                    flowLength.select(-1);
                }else {
                    etLeastLength.setText("");
                    etMostLength.setText("");
                    leastLength = "";
                    mostLength = "";
                }
                break;
        }
    }

    private void pickCity() {
        // The current codes are passed in, so a second pick receives the previous choice. The
        // callback replaces all three codes, even if only some of them change.
        showWheelWindow("156", 1, "/apis/baseData/getAreaList", "", mProvinceCode, mCityCode, mAreaCode, new IAreaChooseCallback() {
            @Override
            public void onAreaChoose(String callbackJs, String provinceCode, String provinceName, String cityCode, String cityName, String areaCode,String areaName) {
                mProvinceCode = provinceCode;
                mCityCode = cityCode;
                mAreaCode = areaCode;
                // The area name is appended to the label only when an area code came back.
                // Otherwise only the province and city names are shown.
                if(TextUtils.isEmpty(mAreaCode)) {
                    tvCommodityCity.setText(provinceName+","+cityName);
                }else {
                    tvCommodityCity.setText(provinceName+","+cityName+","+areaName);
                }
                // The chosen region gets the darker text color and a visible clear icon, which the
                // ivClearArea case reverses.
                tvCommodityCity.setTextColor(Color.parseColor("#333333"));
                ivClearArea.setVisibility(View.VISIBLE);
            }
        });
    }

    private void startSearch() {
        String stoneName = etStoneName.getText().toString().trim();
        etCompanyName.getText().toString().trim();
        etProductLocation.getText().toString().trim();

        // Validation runs in a fixed order: price, area, thickness, length, width. The first pair
        // with min > max shows its toast and returns before any Intent is sent. The fields are
        // assigned before the check, so a rejected search still leaves them holding the new text.
        leastPrice = etLeastPrice.getText().toString().trim();
        mostPrice = etMostPrice.getText().toString().trim();
        if(leastPrice.length() > 0 && mostPrice.length() > 0){
            if(Integer.valueOf(leastPrice).intValue() > Integer.valueOf(mostPrice).intValue()){
                toast("最低价格不能高于最高价格");
                return;
            }
        }

        // Area, like price, is always read from its fields, because it has no preset chips or
        // hidden panel.
        leastArea = etLeastArea.getText().toString().trim();
        mostArea = etMostArea.getText().toString().trim();
        if(leastArea.length() > 0 && mostArea.length() > 0){
            if(Integer.valueOf(leastArea).intValue() > Integer.valueOf(mostArea).intValue()){
                toast("最小面积不能大于最大面积");
                return;
            }
        }

        // When the custom panel is hidden, the chip values are kept. Example: with preset "18-20"
        // selected and the panel closed, the URL gets heightMin=18 and heightMax=20 whatever the
        // fields contain.
        if(llThickness.getVisibility() == View.VISIBLE){
            leastThickness = etLeastThickness.getText().toString().trim();
            mostThickness = etMostThickness.getText().toString().trim();
            if(leastThickness.length() > 0 && mostThickness.length() > 0){
                if(Integer.valueOf(leastThickness).intValue() > Integer.valueOf(mostThickness).intValue()){
                    toast("最小厚度不能大于最大厚度");
                    return;
                }
            }
        }

        // Length follows the same panel-visibility rule as thickness.
        if(llLength.getVisibility() == View.VISIBLE){
            leastLength = etLeastLength.getText().toString().trim();
            mostLength = etMostLength.getText().toString().trim();
            if(leastLength.length() > 0 && mostLength.length() > 0){
                if(Integer.valueOf(leastLength).intValue() > Integer.valueOf(mostLength).intValue()){
                    toast("最小长度不能大于最大长度");
                    return;
                }
            }
        }

        // Width follows the same panel-visibility rule as thickness.
        if(llWidth.getVisibility() == View.VISIBLE){
            leastWidth = etLeastWidth.getText().toString().trim();
            mostWidth = etMostWidth.getText().toString().trim();
            if(leastWidth.length() > 0 && mostWidth.length() > 0){
                if(Integer.valueOf(leastWidth).intValue() > Integer.valueOf(mostWidth).intValue()){
                    toast("最小宽度不能大于最大宽度");
                    return;
                }
            }
        }

        if(TextUtils.isEmpty(stoneName)){
            stoneName = "";
        }

        // Every filter parameter is always present, and unused ones have an empty value. For
        // example, the thickness preset "15-18" alone gives
        // "...&heightMin=15&heightMax=18&grain=..." with the price, length and width values empty.
        // %, & and # in the stone name are escaped so they stay part of searchTxt; the rest goes as typed.
        String webUrl = url + "?searchTxt="+UrlUtil.escapeQueryValue(stoneName)+"&officeCode=&typeCode=&areaCode="+mAreaCode+"&itemCode=&priceMin="+leastPrice+"&priceMax="+mostPrice+"&lengthMin="+leastLength+"&lengthMax="+mostLength+"&widthMin="+leastWidth+"&widthMax="+mostWidth+"&heightMin="+leastThickness+"&heightMax="+mostThickness+"&grain=&along=&pageIndex=&pageSize=";
        // The finished URL goes in the reused WindowParams, which is handed to MultiWebActivity
        // under the "window_params" key. This screen stays open underneath.
        windowParams.webUrl = webUrl;
        startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", windowParams));
    }


}
