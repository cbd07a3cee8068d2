package com.eltevio.xiaonei.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.xiaonei.widget.XListViewHelper;

/**
 * Base of a fragment that shows a list through an XListViewHelper: the view comes from
 * createView, initView attaches the helper and loadData loads the first page.
 */
public abstract class BaseFragment extends Fragment {
    private XListViewHelper listViewHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setListViewHelper must be called by this point, for example in createView, because
        // initView and loadData both use the helper.
        View view = createView(inflater, container);
        // Attaches the helper before the first refresh; an override of initView should call super.
        initView(view);
        loadData();
        return view;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public void initView(View view) {
        listViewHelper.attach();
    }

    public void loadData() {
        listViewHelper.onRefresh();
    }

    public void setListViewHelper(XListViewHelper listViewHelper) {
        this.listViewHelper = listViewHelper;
    }
}
