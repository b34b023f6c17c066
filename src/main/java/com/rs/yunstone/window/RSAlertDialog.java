/*
 * Builds a styled modal dialog from a fluent Builder whose settings decide which pieces appear: a
 * title, one content block (message, input field or item list), an optional custom view, a close
 * icon and a row of one to three buttons. build() hands the Builder to a private constructor whose
 * init() inflates the root layout and makes all layout choices once, so every Builder setting has
 * to be made before build(). For lists, the inner DialogAdapter renders rows in one of three modes
 * picked from whichever list callback was set, and keeps the selection state that getSelectedIndex
 * and getSeletedIndics read back.
 */
package com.rs.yunstone.window;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.listener.TextWatchImpl;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class RSAlertDialog extends Dialog {
    /**
     * Set only by the Builder constructor path; the public constructors leave context, builder and
     * contentView null, so setOnClickListener, findView and getInputEditText need a dialog made by
     * Builder.build().
     */
    private Context context;
    private Builder builder;
    private View contentView;
    /**
     * Created only when the inflated view tree contains a view with id recycler; otherwise it
     * stays null, which getSelectedIndex and getSeletedIndics check before reading selection
     * state.
     */
    private DialogAdapter adapter;

    public interface OnDialogBtnClickListener {
        void onClick(RSAlertDialog dialog);
    }

    public interface ListCallback {
        void onSelection(RSAlertDialog dialog, View itemView, int position, CharSequence text);
    }

    /**
     * The adapter ignores the returned boolean; the row becomes selected and the dialog stays open
     * whatever the callback returns.
     */
    public interface ListCallbackSingleChoice {
        boolean onSelection(RSAlertDialog dialog, View itemView, int position, CharSequence text);

    }

    /**
     * Indices arrive in the order rows were toggled, not sorted, and text[i] is the item at
     * position[i]; the returned boolean is ignored.
     */
    public interface ListCallbackMultiChoice {
        boolean onSelection(RSAlertDialog dialog, Integer[] position, CharSequence[] text);
    }

    /**
     * Called from a TextWatcher after every edit with the live Editable, so the text should be
     * copied if it is kept past the call.
     */
    public interface InputCallback {
        void onInput(RSAlertDialog dialog, CharSequence text);
    }

    public RSAlertDialog(Context context) {
        this(context, R.style.dialog_style);
    }

    public RSAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Looks the id up in the whole inflated dialog, including custom views and the button row; the
     * id must exist there or the lookup result is null and setting the listener throws. The
     * listener does not dismiss the dialog.
     */
    public void setOnClickListener(int viewId, final OnDialogBtnClickListener clickListener) {
        View view = contentView.findViewById(viewId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(RSAlertDialog.this);
            }
        });
    }


    /**
     * Chains to the one-argument constructor so the dialog_style theme applies, then builds the
     * whole view tree immediately.
     */
    private RSAlertDialog(Builder builder) {
        this(builder.context);
        this.builder = builder;
        this.context = builder.context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(builder.res, null);
        // Width is 58/75 (about 77%) of the screen; multiplying before dividing keeps precision,
        // e.g. 1080 * 58 = 62640, / 75 = 835 px after integer division.
        int w = ScreenUtil.getScreenWidth(context) * 58 / 75;
        setContentView(contentView, new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        // Every root layout given through res() must contain ivClose and llDialogLayout, because
        // both are used without null checks.
        View ivClose = contentView.findViewById(R.id.ivClose);
        ivClose.setVisibility(builder.withCloseBtn ? View.VISIBLE : View.GONE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout llDialogLayout = contentView.findViewById(R.id.llDialogLayout);
        // Only FrameLayout and LinearLayout parents get the 11dp side margins; the params object
        // is changed in place before the first layout, so no setLayoutParams call is needed.
        if (builder.withCloseBtn) {
            ViewGroup.LayoutParams layoutParams = llDialogLayout.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                frameLayoutParams.leftMargin = DensityUtils.dp2px(context, 11);
                frameLayoutParams.rightMargin = DensityUtils.dp2px(context, 11);
            } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
                linearLayoutParams.leftMargin = DensityUtils.dp2px(context, 11);
                linearLayoutParams.rightMargin = DensityUtils.dp2px(context, 11);
            }
        }

        TextView tvTitle = contentView.findViewById(R.id.tvDialogTitle);
        if (tvTitle != null) {
            tvTitle.setText(builder.title);
            // Null and empty titles are treated alike: the title view is removed from layout and a
            // 6dp top padding is put on the body instead.
            if (TextUtils.isEmpty(builder.title)) {
                tvTitle.setVisibility(View.GONE);
                llDialogLayout.setPadding(0, DensityUtils.dp2px(context, 6), 0, 0);
            }
        }

        LinearLayout llContent = contentView.findViewById(R.id.llContent);
        // Init the content view
        View contentViewSub = null;
        // Only one content sub-layout is added, chosen by priority: a message wins over input, and
        // input wins over a list. For example, setting both content() and items() shows only the
        // message, and input is chosen as soon as the original text or hint is non-empty or an
        // input callback is set.
        if (!TextUtils.isEmpty(builder.content)) {
            contentViewSub = inflater.inflate(R.layout.dialog_content_view, llContent, false);
        } else if (!TextUtils.isEmpty(builder.originContent) || !TextUtils.isEmpty(builder.inputHint) || builder.inputCallback != null) {
            contentViewSub = inflater.inflate(R.layout.dialog_input_view, llContent, false);
        } else if (builder.items != null) {
            //list
            contentViewSub = inflater.inflate(R.layout.dialog_list_view, llContent, false);
        }
        if (contentViewSub != null) {
            llContent.addView(contentViewSub);
        }

        // The lookups below are null-checked because each view exists only if the chosen
        // sub-layout, the root layout or the custom view provides it.
        TextView tvDialogContent = contentView.findViewById(R.id.tvDialogContent);
        if (tvDialogContent != null) {
            tvDialogContent.setText(builder.content);
        }

        final TextView etDialogContent = contentView.findViewById(R.id.etDialogContent);
        if (etDialogContent != null) {
            // -1 means no upper limit, so only a real maximum gets a length filter
            if (builder.inputMaxLength > -1) {
                etDialogContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.inputMaxLength)});
            }
            // TextView.setText runs the installed filters, so an original text longer than the
            // maximum is cut: with a max of 5, "abcdefg" is shown as "abcde".
            etDialogContent.setText(builder.originContent);
            etDialogContent.setHint(builder.inputHint);

            if (builder.inputCallback != null) {
                // The watcher is attached after setText and setHint, so filling in the original
                // text does not fire the input callback.
                etDialogContent.addTextChangedListener(new TextWatchImpl() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        builder.inputCallback.onInput(RSAlertDialog.this, s);
                    }
                });
            }
        }
        //custom view
        View customView = builder.customView;
        if (customView != null) {
            // A view can have only one parent and addView throws if it still has one, so the
            // custom view is detached first; this lets the same view be reused by a new dialog.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            // Added after the content sub-layout, so the custom view sits below any message, input
            // or list.
            llContent.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        final RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            int padding = DensityUtils.dp2px(context, 5);
            recyclerView.setPadding(0, padding, 0, padding);
            // setCallbacks runs after setAdapter, but the mode it sets still applies because view
            // holders are created only in the later layout pass.
            adapter = new DialogAdapter(context, this, builder.items);
            adapter.setGravity(builder.gravity);
            recyclerView.setAdapter(adapter);
            adapter.setCallbacks(builder.listCallback, builder.listCallbackSingleChoice, builder.listCallbackMultiChoice);
            // Toggles the two list dividers from the scroll position: divider1 shows once the list
            // is scrolled off its top, and divider2 hides at the bottom. Both ids must exist in
            // the root layout whenever a list is scrolled.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                int dis = 0;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    dis += dy;

                    int extent = recyclerView.computeVerticalScrollExtent();
                    int offset = recyclerView.computeVerticalScrollOffset();
                    int range = recyclerView.computeVerticalScrollRange();

                    // The one-pixel slack absorbs rounding: with range 1000 and extent 400, any
                    // offset from 599 up counts as the bottom.
                    if (offset >= range - extent - 1) {
                        contentView.findViewById(R.id.divider2).setVisibility(View.GONE);
                    } else {
                        contentView.findViewById(R.id.divider2).setVisibility(View.VISIBLE);
                    }
                    contentView.findViewById(R.id.divider1).setVisibility(offset != 0 ? View.VISIBLE : View.GONE);
                }

            });
        }
        // setSelecteds always allocates the list (empty for null input), so multi-choice binding
        // can call contains() without a null check.
        if (builder.items != null && adapter != null) {
            adapter.setSelectedIndex(builder.selectedIndex);
            adapter.setSelecteds(builder.selectedIndices);
            adapter.setData(builder.items);
        }

        View buttonsView = null;
        boolean hasPositive = !TextUtils.isEmpty(builder.positiveLabel);
        boolean hasNeutral = !TextUtils.isEmpty(builder.neutralLabel);
        boolean hasNegative = !TextUtils.isEmpty(builder.negativeLabel);
        // The button layout follows the richest label present: a neutral label selects the
        // three-button layout, otherwise a negative label the two-button one, otherwise a positive
        // label the single one. With all labels null or empty, no button row is added.
        if (hasNeutral) {
            buttonsView = inflater.inflate(R.layout.dialog_option_layout_3, null);
        } else if (hasNegative) {
            buttonsView = inflater.inflate(R.layout.dialog_option_layout_2, null);
        } else if (hasPositive) {
            buttonsView = inflater.inflate(R.layout.dialog_option_layout_1, null);
        }
        // Init the buttons view
        if (buttonsView != null) {
            // With both a list and buttons, the content gets 28dp top padding, and after the first
            // layout the list's parent is capped at 288dp. For example, a list laid out 400dp tall
            // gets a 288dp parent and scrolls, while a 200dp list keeps its height.
            if (adapter != null) {
                llContent.setPadding(0, DensityUtils.dp2px(context, 28), 0, 0);
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing itself on the first call makes the height cap run once; later
                        // global layouts are not measured again.
                        recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        ViewGroup parent = (ViewGroup) recyclerView.getParent();
                        if (recyclerView.getHeight() >= DensityUtils.dp2px(context, 288)) {
                            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                            layoutParams.height = DensityUtils.dp2px(context, 288);
                            parent.setLayoutParams(layoutParams);
                        }
                    }
                });
            }

            // Each button is null-checked, so a button layout that lacks one of these ids simply
            // skips that button.
            TextView tvNeutral = buttonsView.findViewById(R.id.tvDialogNeutralBtn);
            TextView tvNegative = buttonsView.findViewById(R.id.tvDialogNegativeBtn);
            TextView tvPositive = buttonsView.findViewById(R.id.tvDialogPositiveBtn);

            if (tvPositive != null) {
                tvPositive.setText(builder.positiveLabel);
                tvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The positive callback runs on every click, before validation; if the
                        // field is empty while empty input is disallowed, the dialog stays open
                        // after the callback. The minimum length matters only through
                        // inputAllowEmpty, so with inputRange(3, 10) a two-character entry still
                        // dismisses.
                        if (builder.positiveCallback != null) {
                            builder.positiveCallback.onClick(RSAlertDialog.this);
                        }
                        if (etDialogContent != null) {
                            if (!builder.inputAllowEmpty && TextUtils.isEmpty(etDialogContent.getText().toString())) {
                                return;
                            }
                            // A maxLength of -1 means unbounded; otherwise the dialog closes only
                            // if the text length is within the maximum.
                            if (builder.inputMaxLength == -1 || etDialogContent.length() <= builder.inputMaxLength) {
                                dismiss();
                            }
                        } else {
                            dismiss();
                        }
                    }
                });
            }

            if (tvNeutral != null) {
                tvNeutral.setText(builder.neutralLabel);
                tvNeutral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Neutral and negative dismiss first and then call back, the reverse of
                        // the positive button, so their callbacks see an already dismissed dialog.
                        dismiss();
                        if (builder.neutralCallback != null) {
                            builder.neutralCallback.onClick(RSAlertDialog.this);
                        }
                    }
                });
            }

            if (tvNegative != null) {
                tvNegative.setText(builder.negativeLabel);
                tvNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (builder.negativeCallback != null) {
                            builder.negativeCallback.onClick(RSAlertDialog.this);
                        }
                    }
                });
            }

            // The button row is appended to llDialogLayout, after the title and content already in
            // it.
            llDialogLayout.addView(buttonsView);
        }

    }

    /**
     * 自定义view的查找方式
     */
    public <T extends View> T findView(int viewId) {
        // The generic return type lets callers skip the cast; a wrong T fails at the assignment
        // site, and a missing id returns null.
        return contentView.findViewById(viewId);
    }

    /**
     * Returns the selected index of a single choice list, or -1 if there is no list.
     */
    public int getSelectedIndex() {
        if (adapter != null) {
            // Holds the initial index from itemsCallbackSingleChoice until a row is tapped, then
            // the last tapped position.
            return adapter.selectedIndex;
        }
        return -1;
    }

    /**
     * Returns the sorted selected indices of a multi choice list, or null if there is none.
     */
    public Integer[] getSeletedIndics() {
        if (adapter != null && adapter.selecteds != null) {
            // Sorts the adapter's own list in place, so later multi-choice callbacks see the
            // sorted prefix followed by newly toggled rows: taps on 3 then 1 give [3, 1], and
            // after this call [1, 3].
            Collections.sort(adapter.selecteds);
            return adapter.selecteds.toArray(new Integer[adapter.selecteds.size()]);
        }
        return null;
    }

    public EditText getInputEditText() {
        // Returns null when no input field is present, and throws ClassCastException if a custom
        // layout uses this id for a view that is not an EditText.
        return (EditText) contentView.findViewById(R.id.etDialogContent);
    }


    /**
     * The adapter used to show items in list selection dialogs.
     */
    class DialogAdapter extends RecyclerView.Adapter {
        /**
         * Row modes; mode defaults to 0, so a list with no callback set renders as single-choice
         * radio rows.
         */
        static final int SINGLE_CHOICE = 0;
        static final int MULTI_CHOICE = 1;
        static final int LIST = 2;

        /**
         * -1 checks no radio button; the value is never range-checked against items.
         */
        private int selectedIndex = -1;
        private ArrayList<Integer> selecteds;
        private int mode;
        private int gravity = Gravity.CENTER_VERTICAL;
        private ListCallback listCallback;
        private ListCallbackSingleChoice listCallbackSingleChoice;
        private ListCallbackMultiChoice listCallbackMultiChoice;
        CharSequence[] items;
        Context context;
        private final RSAlertDialog dialog;

        public DialogAdapter(Context context,RSAlertDialog dialog, CharSequence[] items) {
            this.items = items;
            this.dialog = dialog;
            this.context = context;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The mode, not viewType, decides the layout, so every row in a list uses the same
            // item layout.
            if (mode == SINGLE_CHOICE) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_choice_item, parent, false);
                return new SingleChoiceViewHolder(view);
            } else if (mode == LIST) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_item, parent, false);
                return new ListViewHolder(view);
            } else if (mode == MULTI_CHOICE) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_multi_choice_item, parent, false);
                return new MultiChoiceViewHolder(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SingleChoiceViewHolder) {
                SingleChoiceViewHolder viewHolder = ((SingleChoiceViewHolder) holder);
                // Clicks read getLayoutPosition() when they happen instead of a captured position,
                // so the index and text stay right after rows are rebound.
                viewHolder.tvItem.setText(items[holder.getLayoutPosition()]);
                viewHolder.tvItem.setGravity(gravity);
                viewHolder.radioBtn.setChecked(holder.getLayoutPosition() == selectedIndex);
                // The radio button is made non-clickable so taps reach the row listener, keeping
                // selectedIndex the only source of the checked state.
                viewHolder.radioBtn.setClickable(false);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listCallbackSingleChoice != null) {
                            // The callback runs before selectedIndex changes, so
                            // getSelectedIndex() inside it still returns the previous choice.
                            listCallbackSingleChoice.onSelection(dialog, view, holder.getLayoutPosition(), items[holder.getLayoutPosition()]);
                        }
                        selectedIndex = holder.getLayoutPosition();
                        // Rebinding every row is what unchecks the previously selected radio
                        // button.
                        notifyDataSetChanged();
                    }
                });
            } else if (holder instanceof ListViewHolder) {
                ListViewHolder viewHolder = ((ListViewHolder) holder);
                viewHolder.tvItem.setText(items[holder.getLayoutPosition()]);
                viewHolder.tvItem.setGravity(gravity);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Plain lists close the dialog on a tap and then report the row, so the
                        // callback runs on a dismissed dialog.
                        dialog.dismiss();
                        if (listCallback != null) {
                            listCallback.onSelection(dialog, view, holder.getLayoutPosition(), items[holder.getLayoutPosition()]);
                        }
                    }
                });
            } else if (holder instanceof MultiChoiceViewHolder) {
                MultiChoiceViewHolder viewHolder = ((MultiChoiceViewHolder) holder);
                viewHolder.tvItem.setText(items[holder.getLayoutPosition()]);
                viewHolder.tvItem.setGravity(gravity);
                viewHolder.checkBox.setChecked(selecteds.contains(holder.getLayoutPosition()));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selecteds.contains(holder.getLayoutPosition())) {
                            // Integer.valueOf forces remove(Object); remove(int) would treat the
                            // position as a list index, so for selecteds [5] a tap on row 5 would
                            // try to remove index 5 and throw.
                            selecteds.remove(Integer.valueOf(holder.getLayoutPosition()));
                        } else {
                            selecteds.add(holder.getLayoutPosition());
                        }
                        notifyDataSetChanged();
                        // Unlike single choice, this callback runs after the change. For items {A,
                        // B, C}, tapping C then A reports [2, 0] and [C, A].
                        if (listCallbackMultiChoice != null) {
                            Integer[] integers = selecteds.toArray(new Integer[selecteds.size()]);
                            CharSequence[] selects = new CharSequence[integers.length];
                            for (int i = 0; i < integers.length; i++) {
                                selects[i] = items[integers[i]];
                            }
                            listCallbackMultiChoice.onSelection(dialog, integers, selects);
                        }
                    }
                });
            }

        }

        class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
            RadioButton radioBtn;
            TextView tvItem;

            public SingleChoiceViewHolder(View view) {
                super(view);
                radioBtn = view.findViewById(R.id.radioBtn);
                tvItem = view.findViewById(R.id.tvItem);
            }

        }

        class ListViewHolder extends RecyclerView.ViewHolder {
            TextView tvItem;

            public ListViewHolder(View view) {
                super(view);
                tvItem = view.findViewById(R.id.tvItem);
            }

        }

        class MultiChoiceViewHolder extends RecyclerView.ViewHolder {
            TextView tvItem;
            CheckBox checkBox;

            public MultiChoiceViewHolder(View view) {
                super(view);
                tvItem = view.findViewById(R.id.tvItem);
                checkBox = view.findViewById(R.id.checkBox);
            }
        }

        @Override
        public int getItemCount() {
            // Null items give an empty list instead of failing.
            return items == null ? 0 : items.length;
        }

        public void setData(CharSequence[] items) {
            this.items = items;
        }


        public void setCallbacks(ListCallback listCallback, ListCallbackSingleChoice listCallbackSingleChoice,
                                 ListCallbackMultiChoice listCallbackMultiChoice) {
            // All three callbacks are stored, but the mode follows the first non-null one in the
            // order list, single, multi; the Builder's callback setters clear the other two, so
            // normally only one is non-null.
            this.listCallback = listCallback;
            this.listCallbackSingleChoice = listCallbackSingleChoice;
            this.listCallbackMultiChoice = listCallbackMultiChoice;

            if (listCallback != null) {
                mode = LIST;
            } else if (listCallbackSingleChoice != null) {
                mode = SINGLE_CHOICE;
            } else if (listCallbackMultiChoice != null) {
                mode = MULTI_CHOICE;
            }

        }

        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
        }

        public void setSelecteds(Integer[] indices) {
            // Builds a new list on each call, dropping earlier selections; null gives an empty
            // list.
            selecteds = new ArrayList<>();
            if (indices == null) return;
            for (int i : indices) {
                selecteds.add(i);
            }
        }
    }

    public static class Builder {
        private String content;
        private boolean canceledOnTouchOutside = true;
        private InputCallback inputCallback;
        private String inputHint;
        private boolean inputAllowEmpty = true;
        private String originContent;
        private int inputMinLength = -1;
        /**
         * -1 means no maximum: no LengthFilter is installed and the positive button's length check
         * is skipped.
         */
        private int inputMaxLength = -1;
        private OnDialogBtnClickListener positiveCallback;
        private String positiveLabel;
        private OnDialogBtnClickListener neutralCallback;
        private String neutralLabel;
        private OnDialogBtnClickListener negativeCallback;
        private String negativeLabel;
        private String title;
        public View customView;
        protected CharSequence[] items;
        private ListCallback listCallback;
        private ListCallbackSingleChoice listCallbackSingleChoice;
        private ListCallbackMultiChoice listCallbackMultiChoice;
        /**
         * Default single-choice selection; -1 leaves every radio unchecked.
         */
        private int selectedIndex = -1;
        private Integer[] selectedIndices;
        private boolean withCloseBtn = false;
        public int gravity = Gravity.CENTER_VERTICAL;
        private final Context context;
        /**
         * Default root layout; a replacement set with res() needs the ids init() uses without null
         * checks.
         */
        private int res = R.layout.dialog_alert_layout;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets the min and max length of the input; a min length above 0 disallows empty input.
         */
        public Builder inputRange(int minLength, int maxLength) {
            // Only the minimum is validated; maxLength is stored as given, so -1 keeps the input
            // unbounded.
            if (minLength < 0) {
                throw new IllegalArgumentException("Min length for input dialogs cannot be less than 0.");
            }
            inputMinLength = minLength;
            inputMaxLength = maxLength;

            // A minimum of 0 leaves inputAllowEmpty unchanged rather than resetting it to true,
            // and a later input(..., allowEmptyInput, ...) call overrides this setting either way.
            if (inputMinLength > 0) inputAllowEmpty = false;
            return this;
        }

        public Builder res(int res) {
            this.res = res;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder listGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder customView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder title(int title) {
            // Resource-id overloads resolve the string immediately via getString, which throws
            // Resources.NotFoundException for an unknown id.
            return title(this.context.getResources().getString(title));
        }

        /**
         * Pass false to make the dialog not close when touching outside of it.
         */
        public Builder canceledOnTouchOutside(boolean val) {
            this.canceledOnTouchOutside = val;
            return this;
        }

        /**
         * Sets whether the close button is shown.
         */
        public Builder withCloseBtn(boolean val) {
            this.withCloseBtn = val;
            return this;
        }

        /**
         * Sets the label of the positive dialog button.
         */
        public Builder positiveText(String message) {
            this.positiveLabel = message;
            return this;
        }

        /**
         * Sets the label of the positive dialog button.
         */
        public Builder positiveText(int message) {
            return positiveText(this.context.getResources().getString(message));
        }

        /**
         * Sets the callback of the positive dialog button.
         */
        public Builder onPositive(OnDialogBtnClickListener dialog) {
            this.positiveCallback = dialog;
            return this;
        }

        /**
         * Sets the label of the negative dialog button.
         */
        public Builder negativeText(String message) {
            this.negativeLabel = message;
            return this;
        }

        /**
         * Sets the label of the negative dialog button.
         */
        public Builder negativeText(int message) {
            return negativeText(this.context.getResources().getString(message));
        }

        /**
         * Sets the callback of the negative dialog button.
         */
        public Builder onNegative(OnDialogBtnClickListener dialog) {
            this.negativeCallback = dialog;
            return this;
        }

        /**
         * Sets the label of the neutral dialog button.
         */
        public Builder neutralText(String message) {
            this.neutralLabel = message;
            return this;
        }

        /**
         * Sets the label of the neutral dialog button.
         */
        public Builder neutralText(int message) {
            return neutralText(this.context.getResources().getString(message));
        }

        /**
         * Set the callback of the neutral dialog button.
         */
        public Builder onNeutral(OnDialogBtnClickListener dialog) {
            this.neutralCallback = dialog;
            return this;
        }

        /**
         * Sets the message content of the dialog.
         */
        public Builder content(String message) {
            this.content = message;
            return this;
        }

        /**
         * Sets the message content of the dialog.
         */
        public Builder content(int message) {
            return content(this.context.getResources().getString(message));
        }

        /**
         * Creates the dialog instance without displaying it.
         */
        public RSAlertDialog build() {
            // The whole view tree is built here, so settings changed on this Builder afterwards no
            // longer affect which views exist.
            return new RSAlertDialog(this);
        }

        /**
         * Creates the dialog instance and displays it.
         */
        public RSAlertDialog show() {
            RSAlertDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * 输入框的展示
         */
        public Builder input(String originMessage, String hint, InputCallback inputCallback) {
            // Leaves inputAllowEmpty as it was; the input layout is chosen only if the original
            // text or hint is non-empty or the callback is non-null.
            this.inputCallback = inputCallback;
            this.inputHint = hint;
            this.originContent = originMessage;
            return this;
        }

        /**
         * 输入框的展示
         */
        public Builder input(String originMessage, String hint, boolean allowEmptyInput, InputCallback inputCallback) {
            this.inputCallback = inputCallback;
            this.inputHint = hint;
            this.originContent = originMessage;
            this.inputAllowEmpty = allowEmptyInput;
            return this;
        }

        /**
         * Sets the items to be displayed in a list.
         * <p>
         * Do not call {@link #customView(View)} if you're using this method, only one or the other can be used, not both.
         */
        public Builder items(Collection items) {
            // Each element becomes its toString() text, so a null element throws; an empty
            // collection leaves any earlier items in place, or none, so no list is shown.
            if (items.size() > 0) {
                final String[] arr = new String[items.size()];
                int i = 0;
                for (Object ln : items) {
                    arr[i] = ln.toString();
                    i++;
                }
                items(arr);
            }

            return this;
        }

        /**
         * Sets the items to be displayed in a list.
         * <p>
         * Do not call {@link #customView(View)} if you're using this method, only one or the other can be used, not both.
         */
        public Builder items(int itemsArrayRes) {
            return items(context.getResources().getTextArray(itemsArrayRes));
        }

        /**
         * Sets the items to be displayed in a list.
         * <p>
         * Do not call {@link #customView(View)} if you're using this method, only one or the other can be used, not both.
         */
        public Builder items(CharSequence... items) {
            // Only a custom view that is already set is detected; calling customView() after
            // items() is not checked, and both are then added.
            if (this.customView != null)
                throw new IllegalStateException("You cannot set items() when you're using a custom view.");
            this.items = items;
            return this;
        }

        /**
         * The callback used when using a list of normal list items. Intended to be used with {@link #items(CharSequence...)}.
         */
        public Builder itemsCallback(ListCallback callback) {
            // Each callback setter clears the other two, so the last one called decides the list
            // mode.
            this.listCallback = callback;
            this.listCallbackSingleChoice = null;
            this.listCallbackMultiChoice = null;
            return this;
        }

        /**
         * The callback used when using a list of single choice list items. Intended to be used with {@link #items(CharSequence...)}.
         *
         * @param selectedIndex Optional, can be use default -1
         * @param callback      selection callback
         */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            // The index is not checked against the items; -1 or an out-of-range value just leaves
            // every radio unchecked.
            this.selectedIndex = selectedIndex;
            this.listCallback = null;
            this.listCallbackSingleChoice = callback;
            this.listCallbackMultiChoice = null;
            return this;
        }

        /**
         * The callback used when using a list of multi choice list items (checkboxes). Intended to be used with {@link #items(CharSequence...)}.
         *
         * @param callback selection callback
         */
        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, ListCallbackMultiChoice callback) {
            // The array is copied into the adapter's list when the dialog is built, so changing it
            // afterwards does not change the checked rows.
            this.selectedIndices = selectedIndices;
            this.listCallback = null;
            this.listCallbackSingleChoice = null;
            this.listCallbackMultiChoice = callback;
            return this;
        }
    }


}
