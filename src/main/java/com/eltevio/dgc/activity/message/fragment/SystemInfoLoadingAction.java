/*
 * Runs when a system-notice load is subscribed and shows the fragment's loading dialog only when
 * asked; only initData's first load asks.
 */
package com.eltevio.dgc.activity.message.fragment;

import ibuger.kuailexuexiabc.R;

import rx.functions.Action0;

/**
 * 显示Loading对话框
 */
class SystemInfoLoadingAction implements Action0 {
    final SystemInfoFragment fragment;
    final boolean show;

    SystemInfoLoadingAction(SystemInfoFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void call() {
        if (show) {
            fragment.loadingDialog.showLoading(fragment.getString(R.string.oc_x_list_view_loading));
        }
    }
}
