/*
 * Adds a dot indicator to the first two tabs of a ScrollTabsAdapter. As each tab view is built, it
 * keeps the dot image for positions 0 and 1, and the two setters show or hide those dots.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.eltevio.dgc.entity.ScrollTabsEntity;

import ibuger.kuailexuexiabc.R;

import java.util.List;

public class TabsReadDotAdapter extends ScrollTabsAdapter {

    private ImageView firstTabDot;
    private ImageView secondTabDot;

    public TabsReadDotAdapter(Context context, List<ScrollTabsEntity> tabsEntities) {
        super(context, tabsEntities);
    }

    @Override
    public View getTabView(int position) {
        View tabView = super.getTabView(position);

        // Later tabs are not tracked. If a tab view is rebuilt, the newer dot replaces the stored
        // one.
        if (position == 0) {
            firstTabDot = (ImageView) tabView.findViewById(R.id.tabs_read_dot_iv);
        } else if (position == 1) {
            secondTabDot = (ImageView) tabView.findViewById(R.id.tabs_read_dot_iv);
        }
        return tabView;
    }

    /**
     * 设置红点显示
     *
     * @param visible
     */
    public void setFirstDotVisible(boolean visible) {
        // A call made before the first tab view is built does nothing, and the requested state is
        // not remembered.
        if (firstTabDot != null) {
            firstTabDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置红点显示
     *
     * @param visible
     */
    public void setSecondDotVisible(boolean visible) {
        // Same as the first dot: this does nothing until the tab at position 1 has been built.
        if (secondTabDot != null) {
            secondTabDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
