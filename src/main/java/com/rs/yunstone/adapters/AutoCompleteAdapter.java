/*
 * Holds suggestion strings for a dropdown and draws each as a single TextView row. reset swaps in
 * a new list and shows it at once. The Filter copies the latest list, cuts it to maxMatch and
 * passes it to publishResults, which makes it the shown list. getView reads the bound TextView's
 * text each time a row is drawn to colour the match, so setTextView must be called before rows are
 * drawn for any colouring to appear.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.rs.yunstone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of an AutoCompleteTextView. The server already sends matches for the typed text,
 * so the filter keeps every suggestion, at most maxMatch of them (-1 keeps all). The typed text
 * of the bound TextView is drawn in red inside each suggestion.
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final int maxMatch;
    /**
     * Full list from the last reset. It is replaced as a whole rather than edited, so a filter
     * pass that already took the reference keeps working on one unchanged list.
     */
    private List<String> suggestions = new ArrayList<>();
    /**
     * Rows actually displayed; reset fills it directly and each filter pass replaces it.
     */
    private List<String> shown = new ArrayList<>();
    private TextView textView;
    private Filter filter;

    public AutoCompleteAdapter(Context context, int maxMatch) {
        this.context = context;
        this.maxMatch = maxMatch;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Replaces the suggestions; null clears them.
     */
    public void reset(List<String> list) {
        suggestions = list == null ? new ArrayList<>() : new ArrayList<>(list);
        shown = new ArrayList<>(suggestions);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public String getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflated layout's root has to be a TextView for this cast to hold.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.simple_list_item_for_autocomplete, parent, false));
        String item = getItem(position);
        SpannableString text = new SpannableString(item);
        String typed = textView == null ? null : textView.getText().toString();
        // Only the first case-sensitive occurrence is coloured: typed "ab" in "slab ab" gives
        // start 2, so characters 2 to 4 are coloured. No occurrence, or no typed text, leaves the
        // row plain.
        int start = TextUtils.isEmpty(typed) ? -1 : item.indexOf(typed);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDE4548")), start, start + typed.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(text);
        return tv;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> source = suggestions;
                    // The constraint is ignored. With maxMatch 5 and 8 suggestions the first 5 are
                    // kept, while maxMatch 0 or -1 keeps all 8.
                    List<String> result = new ArrayList<>(source);
                    if (maxMatch > 0 && result.size() > maxMatch) {
                        result = new ArrayList<>(result.subList(0, maxMatch));
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    shown = (List<String>) results.values;
                    // An empty result invalidates the data set instead of only reporting a change.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return filter;
    }
}
