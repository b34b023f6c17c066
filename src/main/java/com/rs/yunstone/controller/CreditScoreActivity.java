/*
 * Shows two swipeable pages, deduction details at index 0 and recharge details at index 1, under
 * two text tabs. A ViewPager change listener marks the tab that matches the selected page, and tab
 * clicks move the pager, so both paths end in the same selected-state update. The two page
 * fragments are kept in activity fields and created lazily by the inner adapter.
 */
package com.rs.yunstone.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rs.yunstone.R;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.fragment.DeductionDetailsFragment;
import com.rs.yunstone.fragment.RechargeDetailsFragment;

public class CreditScoreActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tvDeductionDetails)
    TextView tvDeductionDetails;
    @BindView(R.id.tvRechargeDetails)
    TextView tvRechargeDetails;

    DeductionDetailsFragment deductionDetailsFragment;
    RechargeDetailsFragment rechargeDetailsFragment;
    private PageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so it must already have inflated the
        // layout from getLayoutResId and bound the fields.
        super.onCreate(savedInstanceState);
        mAdapter = new PageAdapter(getSupportFragmentManager());
        // With only two pages, a limit of 3 keeps both fragments attached, so swiping never
        // destroys and recreates either one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For position 0 or 1 exactly one tab ends up selected.
                tvDeductionDetails.setSelected(position == 0);
                tvRechargeDetails.setSelected(position == 1);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // onPageSelected is not called for the initial page, so the first tab's selected state is
        // set here by hand.
        tvDeductionDetails.setSelected(true);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_credit_score;
    }

    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for a position other than 0 or 1; getCount returning 2 keeps the pager
            // from asking for one.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    // The null check reuses the fragment already held in the field if the adapter
                    // asks for the same position again.
                    if (deductionDetailsFragment == null)
                        deductionDetailsFragment = DeductionDetailsFragment.newInstance();
                    fragment = deductionDetailsFragment;
                    break;
                case 1:
                    if (rechargeDetailsFragment == null)
                        rechargeDetailsFragment = RechargeDetailsFragment.newInstance();
                    fragment = rechargeDetailsFragment;
                    break;
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return 2;
        }
    }

    @OnClick({R.id.tvDeductionDetails, R.id.tvRechargeDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDeductionDetails:
                // setCurrentItem fires onPageSelected, which updates both tabs' selected state, so
                // the click needs no selection code of its own.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tvRechargeDetails:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
