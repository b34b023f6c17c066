/*
 * Tracks base fragments and, separately, web fragments in opening order, giving each web fragment
 * a window id one above the largest id held. Callers use those ids to pick a window to resume or
 * to run JavaScript in. A marked call source takes priority over the newest fragment in
 * getCallSource. The single instance comes from a holder class.
 */
package com.rs.yunstone.helper;

import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.app.IWebFragment;
import com.rs.yunstone.app.WindowParamsWebFragment;
import com.rs.yunstone.util.Logger;

import java.util.ArrayList;
import java.util.LinkedList;

public class FragmentStack {
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public static FragmentStack get() {
        return FragmentStackHolder.instance;
    }

    public void push(BaseFragment fragment) {
        fragments.add(fragment);
    }

    public void pull(BaseFragment fragment) {
        fragments.remove(fragment);
    }

    LinkedList<IWebFragment> iWebFragments = new LinkedList<>();

    /**
     * Joins the window ids with ";" in opening order, so ids 0, 1 and 3 give "0;1;3". Returns an
     * empty string when no web fragment is held.
     */
    public String getAllWindowId(){
        if(iWebFragments.size() == 0){
            return "";
        }
        StringBuilder windowIds = new StringBuilder();
        for (int i = 0; i < iWebFragments.size(); i++) {
            IWebFragment w = iWebFragments.get(i);
            windowIds.append(w.getWindowId());
            if(i !=  iWebFragments.size()-1){
                windowIds.append(";");
            }
        }
        return windowIds.toString();
    }

    /**
     * The fragment is added before the scan, so its own current id counts toward the maximum. For
     * example, held ids 0 and 2 plus a new fragment at 0 give the new fragment id 3, and a lone
     * fragment whose id is 0 receives 1.
     */
    public void add(IWebFragment fragment){
        iWebFragments.add(fragment);
        int max=-1;
        for (IWebFragment f: iWebFragments) {
            if(f.getWindowId()>max){
                max = f.getWindowId();
            }
        }
        max++;
        Logger.debug("添加webFragment时候配置的id："+max);
        fragment.setWindowId(max);
    }

    /**
     * Also clears the call source if it is this fragment, so getCallSource falls back to the
     * newest fragment.
     */
    public void remove(IWebFragment fragment){
        iWebFragments.remove(fragment);
        if(fragment == callSource){
            callSource = null;
        }
    }

    IWebFragment callSource = null;

    /**
     * 标记发起callSource
     * 可以通过getCallSource获取
     */
    public void markCallSource(WindowParamsWebFragment fragment) {
        callSource = fragment;
    }

    /**
     * 返回调用源如果有的话,如果没有则返回最新打开的
     *
     * @return
     */
    public IWebFragment getCallSource() {
        if (callSource != null) return callSource;
        if(iWebFragments.size()==0)return null;
        return iWebFragments.getLast();
    }

    public void callAllWebFragmentPerformJs(String js){
        for (int i = 0; i < iWebFragments.size(); i++) {
            IWebFragment w = iWebFragments.get(i);
            w.performJsMethod(js);
        }
    }


    private static class FragmentStackHolder {
        public static FragmentStack instance = new FragmentStack();
    }

    /**
     * Returns the id of the fragment opened just before the newest, or -1 when only one is held.
     * With none held, get(-2) throws.
     */
    public int getLastWindowId() {
        if(iWebFragments.size()==1){
            return -1;
        }
        return iWebFragments.get(iWebFragments.size()-2).getWindowId();
    }

    /**
     * Every fragment with a matching id is resumed, not only the first one.
     */
    public void resumeWindowById(int id) {
        Logger.debug("resumeWindowById() id="+id);
        for (IWebFragment f:iWebFragments) {
            Logger.debug("resumeWindowById() 已有id分别为="+f.getWindowId());

            if (f.getWindowId() == id) {
                Logger.debug("resumeWindowById(1)");

                f.resumeSelf();
            }
        }
    }

    /**
     * Runs the script in the second-newest fragment, and does nothing when only one is held.
     */
    public void callLastWindowInvokeJsMethod(String js) {
        if(iWebFragments.size()==1){
            return;
        }
        iWebFragments.get(iWebFragments.size()-2).performJsMethod(js);
    }

    public void callWindowInvokeJsMethodById(int id, String js) {
        for (IWebFragment f:iWebFragments) {
            if (f.getWindowId() == id) {
                f.performJsMethod(js);
            }
        }
    }

    /**
     * 彻底删除所有的WebFragment
     */
    public void clearCacheFragment() {
        // The for-each iterator throws ConcurrentModificationException if removeSelf changes this
        // list during the loop.
        for (IWebFragment f : iWebFragments) {
            f.removeSelf();
        }
    }

    public void clearCacheFragmentWithout(IWebFragment excludeWebFragment) {
        for (IWebFragment f : iWebFragments) {
            if (f == excludeWebFragment) continue;
            f.removeSelf();
        }
    }
}
