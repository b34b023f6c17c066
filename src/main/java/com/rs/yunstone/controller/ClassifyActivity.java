/*
 * Shows a two-pane category screen: a list of category types and, in a container beside it, a
 * content fragment for the selected type. On creation it requests the classify data from the home
 * service off the main thread. When the data arrives, the list is filled, the first type is
 * selected and its detail fragment is loaded. Tapping a row moves the selection and swaps in a new
 * fragment for that item. The title buttons go back or open the search or shopping-cart pages,
 * which need the loaded data.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rs.yunstone.R;
import com.rs.yunstone.adapters.ClassifyAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.fragment.ClassifyContentFragment;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.ClassifyData;
import com.rs.yunstone.model.ClassifyDataItem;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassifyActivity extends BaseActivity {

    @BindView(R.id.listClassify)
    ListView listClassify;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    private ClassifyContentFragment classifyContentFragment;
    private ClassifyAdapter classifyAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getClassify();

        // The adapter starts with no data and the network result fills it later. Creating it after
        // getClassify() still works because observeOn(mainThread) delivers onNext as a posted
        // task, after onCreate has returned.
        classifyAdapter = new ClassifyAdapter(mContext, null);
        listClassify.setAdapter(classifyAdapter);

        listClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classifyAdapter.setSelectIndex(position);
                requestDetailData((ClassifyDataItem) classifyAdapter.getItem(position));
            }
        });
    }

    /**
     * Holds the last loaded response. It is null until onNext runs, so the title-button handlers
     * check it before use.
     */
    ClassifyData classifyData;

    private void getClassify() {
        Subscriber<? super ClassifyData> subscriber = new CallBack<ClassifyData>() {

            @Override
            public void _onError(String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void onNext(ClassifyData classifyData) {
                ClassifyActivity.this.classifyData = classifyData;
                classifyAdapter.setDataList(classifyData.typeList);
                // An empty type list gives index -1, so no detail request is made. Otherwise the
                // first type, at index 0, is selected and shown at once.
                classifyAdapter.setSelectIndex(classifyData.typeList.size() > 0 ? 0 : -1);
                int selectIndex = classifyAdapter.getSelectIndex();
                if (selectIndex >= 0) {
                    requestDetailData(classifyData.typeList.get(selectIndex));
                }
            }
        };

        addRequest(subscriber);

        // Runs on the io scheduler; the flatMap through Transformer yields the ClassifyData that
        // onNext receives, and failures reach _onError and show as a toast.
        HttpUtil
                .getUtil()
                .getService(HomeService.class)
                .getClassifyData(new SimpleRequest().build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void requestDetailData(ClassifyDataItem classifyDataItem) {
        // The fragment takes its type in its arguments, so each selection shows a new one.
        // commitAllowingStateLoss avoids an exception if state was already saved.
        classifyContentFragment = ClassifyContentFragment.newInstance(classifyDataItem);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, classifyContentFragment).commitAllowingStateLoss();
    }

    @OnClick({R.id.btn_title_left,R.id.btn_title, R.id.btn_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                onBackPressed();
                break;
            case R.id.btn_title:
                // Each button opens MultiWebActivity only when the matching window parameters came
                // back in the data, so a tap before loading finishes does nothing.
                if(classifyData != null && classifyData.openSearchPagePars != null)
                startActivity(new Intent(mContext,MultiWebActivity.class).putExtra("window_params", classifyData.openSearchPagePars));
                break;
            case R.id.btn_title_right:
                if(classifyData != null && classifyData.openShoppingCartPars != null)
                    startActivity(new Intent(mContext,MultiWebActivity.class).putExtra("window_params", classifyData.openShoppingCartPars));
                break;
        }

    }
}
