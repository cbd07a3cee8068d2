/*
 * Fragment that inflates the FM list layout, wraps its XListView in an XListViewHelper and gives
 * that helper to the base fragment. It adds nothing of its own to data loading, which stays with
 * the base class.
 */
package com.eltevio.dgc.FM;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.xiaonei.base.BaseFragment;
import com.eltevio.xiaonei.widget.XListViewHelper;
import com.waychel.tools.widget.listview.XListView;

import ibuger.kuailexuexiabc.R;

public class FmListFragment extends BaseFragment{
    private XListView listView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_fm, container, false);
    }
    @Override
    public void initView(View view) {
        listView = (XListView) view.findViewById(R.id.lv_fm);
        // The helper is set before super.initView(view) runs, so it is already in place during the
        // base class setup.
        setListViewHelper(new XListViewHelper(listView));
        super.initView(view);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    /**
     * Factory with no arguments bundle; the fragment needs no input to build its view.
     */
    public static FmListFragment newInstance() {
        return new FmListFragment();
    }
}
