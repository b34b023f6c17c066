/*
 * Exercises the app's custom views one at a time on the application context, with no activity
 * around them. Each test builds a view, drives it through its public setters or raw touch events,
 * and checks both its state and the listener calls it makes. Header and Footer are empty trigger
 * views that give SwipeToLoadLayout the header and footer types it needs.
 */
package com.rs.yunstone.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void swipeToLoadLayoutFiresRefreshAndLoadMoreOnce() {
        SwipeToLoadLayout layout = new SwipeToLoadLayout(context, null);
        layout.setSwipTargetView(new View(context));
        layout.setRefreshHeaderView(new Header(context));
        layout.setLoadMoreFooterView(new Footer(context));
        // A two-slot array lets the lambdas count calls: slot 0 counts refreshes, slot 1 counts
        // load-more calls.
        final int[] calls = new int[2];
        layout.setOnRefreshListener(() -> calls[0]++);
        layout.setOnLoadMoreListener(() -> calls[1]++);

        layout.setRefreshing(true);
        // A second refresh request while one is already running must not fire the listener again,
        // and load more is refused while a refresh is running.
        layout.setRefreshing(true);
        layout.setLoadingMore(true);
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        assertTrue(layout.isRefreshing());

        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
        // Advances the main looper one second, so work posted after the refresh ended has run
        // before load more is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.setLoadingMore(true);
        assertEquals(1, calls[1]);
        assertTrue(layout.isLoadingMore());
    }

    @Test
    public void flowLayoutChildrenAreAdapterItems() {
        final List<String> items = Arrays.asList("a", "b", "c");
        FlowLayout flow = new FlowLayout(context, null);
        final List<Integer> clicked = new ArrayList<>();
        flow.setOnItemClickListener((parent, position) -> clicked.add(position));
        flow.setAdapter(new FlowLayout.Adapter() {
            public int getCount() {
                return items.size();
            }

            public View getView(FlowLayout parent, int position) {
                TextView view = new TextView(context);
                view.setText(items.get(position));
                return view;
            }

            public Object getItem(int position) {
                return items.get(position);
            }
        });
        // setAdapter creates one child per item, in adapter order.
        assertEquals(3, flow.getChildCount());
        assertEquals("b", ((TextView) flow.getChildAt(1)).getText().toString());
        flow.getChildAt(2).performClick();
        // The click listener receives the position of the child that was tapped.
        assertEquals(Arrays.asList(2), clicked);
        assertTrue(flow.select(2));
        // Selecting the already selected position returns false and clears the selection, which
        // leaves -1.
        assertFalse(flow.select(2));
        assertEquals(-1, flow.getSelectedItem());
    }

    @Test
    public void phoneNumbersAreGrouped344() {
        ZpPhoneEditText editText = new ZpPhoneEditText(context, null);
        editText.setText("13812345678");
        // Eleven digits are shown in groups of 3, 4 and 4, which adds two spaces for a length of
        // 13; getPhoneText gives back the bare digits.
        assertEquals("138 1234 5678", editText.getText().toString());
        assertEquals(13, editText.length());
        assertEquals("13812345678", editText.getPhoneText());

        PhoneTextView textView = new PhoneTextView(context, null);
        textView.setText("13812345678");
        assertEquals("138 1234 5678", textView.getText().toString());
        // Text that is not a plain phone number is shown unchanged.
        textView.setText("+86 phone");
        assertEquals("+86 phone", textView.getText().toString());
    }

    @Test
    public void wheelPickerSelectsPositionAndTellsListener() {
        WheelPicker picker = new WheelPicker(context, null);
        picker.setData(Arrays.asList("x", "y", "z"));
        final List<Object> selected = new ArrayList<>();
        picker.setOnItemSelectedListener((p, data, position) -> selected.add(data + "@" + position));
        // Setting the position programmatically still reports the data and position to the
        // listener.
        picker.setSelectedItemPosition(2);
        assertEquals(Arrays.asList("z@2"), selected);
        assertEquals(2, picker.getCurrentItemPosition());
        assertEquals("z", picker.getSelectedData());
        // Shrinking the data to two items moves the current position from 2 to 1 without another
        // listener call, so the list still holds one entry.
        picker.setData(Arrays.asList("x", "y"));
        assertEquals(1, picker.getCurrentItemPosition());
        assertEquals(1, selected.size());
    }

    @Test
    public void letterViewMapsTouchToLetter() {
        LetterView letterView = new LetterView(context, null);
        letterView.setLetters(new String[]{"A", "B", "C", "D"});
        // With four letters on a 400 px tall view, each letter gets 100 px; y = 250 falls in the
        // 200–300 band, which is index 2, "C".
        letterView.layout(0, 0, 20, 400);
        final List<String> events = new ArrayList<>();
        letterView.setOnLetterClickListener(new LetterView.OnLetterEventListener() {
            public void onLetterClick(String letter) {
                events.add("click " + letter);
            }

            public void onLetterTouch(String letter) {
                events.add("touch " + letter);
            }

            public void onEventCancel() {
                events.add("cancel");
            }
        });
        letterView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 250, 0));
        letterView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 250, 0));
        // A down event reports a touch; the matching up event reports a click on the same letter
        // and then a cancel.
        assertArrayEquals(new String[]{"touch C", "click C", "cancel"}, events.toArray());
    }

    /**
     * No-op header; it only supplies the refresh trigger type.
     */
    static class Header extends FrameLayout implements SwipeTrigger, SwipeRefreshTrigger {
        Header(Context context) {
            super(context);
        }

        public void onRefresh() {
        }

        public void onPrepare() {
        }

        public void onMove(int y, boolean isComplete, boolean automatic) {
        }

        public void onRelease() {
        }

        public void onComplete() {
        }

        public void onReset() {
        }
    }

    /**
     * No-op footer; it only supplies the load-more trigger type.
     */
    static class Footer extends FrameLayout implements SwipeTrigger, SwipeLoadMoreTrigger {
        Footer(Context context) {
            super(context);
        }

        public void onLoadMore() {
        }

        public void onPrepare() {
        }

        public void onMove(int y, boolean isComplete, boolean automatic) {
        }

        public void onRelease() {
        }

        public void onComplete() {
        }

        public void onReset() {
        }
    }
}
