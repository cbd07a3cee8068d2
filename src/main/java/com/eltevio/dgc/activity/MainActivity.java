package com.eltevio.dgc.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.FM.FmListFragment;
import com.eltevio.dgc.FM.MusicService;
import com.eltevio.dgc.FM.PlayControlFragment;
import com.eltevio.dgc.FM.PostFmActivity;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.activity.message.fragment.ChannelListFragment;
import com.eltevio.dgc.activity.message.fragment.ChatListFragment;
import com.eltevio.dgc.activity.message.fragment.FriendReqFragment;
import com.eltevio.dgc.activity.message.fragment.SystemInfoFragment;
import com.eltevio.dgc.activity.message.fragment.TrendsFragment;
import com.eltevio.dgc.adapter.TabsReadDotAdapter;
import com.eltevio.dgc.entity.ScrollTabsEntity;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.util.account.AccountManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ibuger.kuailexuexiabc.R;

/**
 * The start: a tab strip over the message centre's pages and the FM list, the player bar, and a
 * button to record a clip. It starts the playback service, and the first two tabs show read dots
 * for unread messages and unread trends.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
    TabsReadDotAdapter tabsAdapter;
    private ViewGroup tabsLayout;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_post_fm).setOnClickListener(this);
        List<ScrollTabsEntity> tabs = new ArrayList<>();
        // The tab order comes from R.array.main_tabs, and newPage must use the same positions.
        for (String title : getResources().getStringArray(R.array.main_tabs)) {
            tabs.add(new ScrollTabsEntity(title));
        }
        tabsAdapter = new TabsReadDotAdapter(this, tabs);
        tabsLayout = (ViewGroup) findViewById(R.id.tabs_layout);
        for (int i = 0; i < tabs.size(); i++) {
            View tab = tabsAdapter.getTabView(i);
            // The tag holds the tab's position; onClick uses it to tell tabs apart from the post
            // button.
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabsLayout.addView(tab);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.play_control, new PlayControlFragment()).commit();
        // This must come after the tabs are added, because showPage marks the selected tab among
        // them.
        showPage(0);
    }

    @Override
    protected void initData() {
        // The service is started rather than bound, so playback goes on after this screen has
        // gone.
        startService(new Intent(this, MusicService.class));
        EventBus.getDefault().register(this);
        // This is called once by hand so the dots are set before any event arrives.
        onDynamicInfo(new DynamicInfoEvent());
    }

    void showPage(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setSelected(i == position);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, newPage(position)).commit();
    }

    /**
     * Each visit gets a new page that loads its first page again: a destroyed fragment's lifecycle
     * would end its new requests at once.
     */
    Fragment newPage(int position) {
        switch (position) {
            case 0:
                return new ChatListFragment();
            case 1:
                return TrendsFragment.newInstance(getString(R.string.xn_user_reply_aware_url));
            case 2:
                return FmListFragment.newInstance();
            case 3:
                return TrendsFragment.newInstance(getString(R.string.xn_user_praise_aware_url));
            case 4:
                return SystemInfoFragment.newInstance(getString(R.string.xn_sys_info_url));
            case 5:
                return new ChannelListFragment();
            default:
                // Any position past 5 gets the friend request page.
                return new FriendReqFragment();
        }
    }

    /**
     * Sets the read dots: unread messages from the account, unread trends from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicInfo(DynamicInfoEvent event) {
        // The first dot comes from the locally kept count, and the second from the server reply
        // handled in ReadDotSubscriber.
        tabsAdapter.setFirstDotVisible(AccountManager.getInstance().getUnreadMsgCount() > 0);
        ApiService.getInstance().getUserStatusAll(getString(R.string.ibg_kind), AccountManager.getInstance().getUid())
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new ReadDotSubscriber(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            showPage((Integer) v.getTag());
        } else {
            // Any view without an Integer tag is the post button.
            startActivity(new Intent(this, PostFmActivity.class).putExtra("kind_id", getString(R.string.fm_kind_id)));
        }
    }

    @Override
    protected void onDestroy() {
        // This unregisters before super so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
