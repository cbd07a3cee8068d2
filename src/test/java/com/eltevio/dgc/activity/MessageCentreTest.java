package com.eltevio.dgc.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.Fixtures;
import com.eltevio.dgc.activity.message.adapter.ChatFriendAdapter;
import com.eltevio.dgc.activity.message.adapter.SystemInfoAdapter;
import com.eltevio.dgc.adapter.ChatMsgAdapter;
import com.eltevio.dgc.adapter.FriendMsgAdapter;
import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.entity.SystemInfo;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.fragment.chat.FriendMsgActivity;
import com.eltevio.dgc.util.account.AccountManager;
import com.google.gson.Gson;
import com.waychel.tools.widget.listview.XListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ibuger.kuailexuexiabc.R;
import ibuger.lbbs.LbbsPostViewActivity;
import stub.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Covers the message centre tabs of MainActivity, their adapters, and the chat, profile, login and
 * channel screens they open, against StubServer.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        // The signed-in uid that the uid fields asserted below must carry.
        AccountManager.getInstance().setUid("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Tab indexes as the tests use them: 0 chats, 1 replies, 3 praise, 4 system messages, 5
     * channels, 6 friend requests. Idling lets the switch settle.
     */
    private MainActivity open(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tabs_layout)).getChildAt(tab).performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Every tab's list shares this id, so callers look it up again after a tab switch.
     */
    private static XListView list(MainActivity activity) {
        return (XListView) activity.findViewById(R.id.section_list_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sends DOWN, MOVE and UP, then idles so posted scroll or swipe work finishes before
     * asserting.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns the newest request with that action. If there is none, it fails with the action
     * named.
     */
    private Map<String, String> lastRequest(String action) {
        for (int i = server.requests.size() - 1; i >= 0; i--) {
            if (action.equals(server.requests.get(i).get("action"))) {
                return server.requests.get(i);
            }
        }
        throw new AssertionError("no " + action + " request");
    }

    @Test
    public void systemMessagesLinkTheirTagsPageAndComeFromTheCacheFirst() throws Exception {
        MainActivity activity = open(4);
        XListView list = list(activity);
        Fixtures.waitFor(() -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getCount());
        TextView content = (TextView) list.getChildAt(0).findViewById(R.id.message_content_tv);
        assertEquals("你的帖子晨间新闻被小红推荐，奖励积分", content.getText().toString());
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(3, spans.length);
        // Span 0 opens the post and span 1 opens the profile of user 1002.
        spans[0].onClick(content);
        assertEquals(LbbsPostViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        spans[1].onClick(content);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalMainActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1002", profile.getStringExtra("user_id"));

        // Paging sends begin equal to the rows already shown: 10 after the first page, 0 on
        // refresh.
        list.setSelection(9);
        shadowOf(getMainLooper()).idle();
        drag(list, 10, 400, 10, 100);
        Fixtures.waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("10", lastRequest("sys_info/user_sys_info_list").get("begin"));
        list.setSelection(0);
        shadowOf(getMainLooper()).idle();
        drag(list, 10, 100, 10, 400);
        Fixtures.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("0", lastRequest("sys_info/user_sys_info_list").get("begin"));

        // Loads a second page again, then leaves the tab and comes back. The list must be back at
        // the first 10 rows.
        list(activity).setSelection(9);
        shadowOf(getMainLooper()).idle();
        drag(list(activity), 10, 400, 10, 100);
        Fixtures.waitFor(() -> list(activity).getAdapter().getCount() == 12);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs_layout);
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(4).performClick();
        Fixtures.waitFor(() -> list(activity).getChildCount() > 0);
        assertEquals(10, list(activity).getAdapter().getCount());

        // With the stub stopped, a new activity must still show 10 rows from the cache.
        server.stop();
        XListView cached = list(open(4));
        Fixtures.waitFor(() -> cached.getAdapter().getCount() == 10);
    }

    @Test
    public void aSystemMessageLinksTagsInAnyOrderAndNamesWithSigns() {
        SystemInfoAdapter adapter = new SystemInfoAdapter(RuntimeEnvironment.getApplication());
        // The Java literal's \\\\ is \\ in the JSON, which decodes to one backslash. Both $ and \
        // in names must come through literally.
        adapter.setItems(Arrays.asList(new Gson().fromJson("[{\"content\": \"[currency:7:金$1]给[user:1002:小\\\\红]的[post:1:晨间新闻]\", "
                + "\"create_time_i\": 1765000000}]", SystemInfo[].class)));
        TextView content = (TextView) adapter.getView(0, null, null).findViewById(R.id.message_content_tv);
        Spanned text = (Spanned) content.getText();
        assertEquals("金$1给小\\红的晨间新闻", text.toString());
        List<String> linked = new ArrayList<>();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            linked.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        // The expected order is the order getSpans returns, not the order of the tags in the text.
        assertEquals(Arrays.asList("晨间新闻", "小\\红", "金$1"), linked);
    }

    @Test
    public void praiseAndReplyTrendsComeFromTheirOwnLists() throws Exception {
        XListView praise = list(open(3));
        Fixtures.waitFor(() -> praise.getChildCount() == 2);
        // Each trend tab fetches its own action with the signed-in uid.
        assertEquals("1001", lastRequest("c/user_praise_aware").get("uid"));
        assertEquals("小红 赞了你的帖子《晨间新闻》", text(praise.getChildAt(0), R.id.message_content_tv));

        XListView replies = list(open(1));
        Fixtures.waitFor(() -> replies.getChildCount() == 1);
        assertEquals("1001", lastRequest("c/user_reply_aware").get("uid"));
        assertEquals("小红 评论了你的帖子：讲得真好", text(replies.getChildAt(0), R.id.message_content_tv));
    }

    @Test
    public void theChatListOpensChatsAndProfilesAndSwipesToDelete() throws Exception {
        MainActivity activity = open(0);
        XListView list = list(activity);
        Fixtures.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("小红", text(first, R.id.name_item));
        assertEquals("看看这张[图片]", text(first, R.id.id_item));
        // The first row's badge matches the account's unread total, and the second row has no
        // badge.
        assertEquals("2", text(first, R.id.msg_new));
        assertEquals("[语音]", text(second, R.id.id_item));
        assertEquals(View.GONE, second.findViewById(R.id.msg_new).getVisibility());
        assertEquals(2, AccountManager.getInstance().getUnreadMsgCount());
        int served = server.requests.size();
        // Dragging down from the first row refreshes, and the first new request must be the chat
        // list.
        drag(list, 10, first.getTop() + 10, 10, first.getTop() + 400);
        Fixtures.waitFor(() -> server.requests.size() > served);
        assertEquals("sns/user_msgs", server.requests.get(served).get("action"));

        // Opening a chat clears the account's unread count and the row's badge.
        first.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendMsgActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("uid"));
        assertEquals(0, AccountManager.getInstance().getUnreadMsgCount());
        assertEquals(View.GONE, first.findViewById(R.id.msg_new).getVisibility());

        second.findViewById(R.id.imageView_item).performClick();
        assertEquals("1003", shadowOf(activity).getNextStartedActivity().getStringExtra("user_id"));

        // A leftward drag slides the row's content (child 1) left to reveal delete.
        drag(list.getChildAt(0), 300, 30, 50, 30);
        View content = ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        assertTrue(content.getTranslationX() < 0);
        // Delete must report through a toast and slide the content back to zero offset.
        list.getChildAt(0).findViewById(R.id.delete_ll).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("0:"));
        assertEquals(0, ((ViewGroup) list.getChildAt(0)).getChildAt(1).getTranslationX(), 0);
    }

    @Test
    public void aRowReboundToSomeoneWithoutAvatarShowsNoneOfTheLast() throws Exception {
        // Row 0 has avatar id "9" and row 1 has "0".
        List<ChatMsgEntity> two = Arrays.asList(new Gson().fromJson("[{\"uid\": \"1002\", \"tx_id\": \"9\", \"msg\": \"\"}, "
                + "{\"uid\": \"1003\", \"tx_id\": \"0\", \"msg\": \"\"}]", ChatMsgEntity[].class));
        ChatFriendAdapter chats = new ChatFriendAdapter(RuntimeEnvironment.getApplication());
        chats.setEntities(two);
        FriendMsgAdapter messages = new FriendMsgAdapter(RuntimeEnvironment.getApplication());
        messages.setItems(two);
        ChatMsgAdapter others = new ChatMsgAdapter(RuntimeEnvironment.getApplication());
        others.setItems(two);
        for (BaseAdapter adapter : Arrays.asList(chats, messages, others)) {
            // For each adapter, draw row 0, wait for its avatar, then rebind the same view to row
            // 1. The recycled view must not keep the previous avatar.
            View row = adapter.getView(0, null, null);
            ImageView avatar = (ImageView) row.findViewById(R.id.imageView_item);
            Fixtures.waitFor(() -> avatar.getDrawable() != null && !(avatar.getDrawable() instanceof BitmapDrawable));
            adapter.getView(1, row, null);
            assertNull(avatar.getDrawable());
        }
    }

    @Test
    public void aChatAndAProfileShowTheirContent() throws Exception {
        FriendMsgActivity chat = Robolectric.buildActivity(FriendMsgActivity.class,
                new Intent().putExtra("uid", "1002").putExtra("name", "小红")).setup().get();
        ListView messages = (ListView) chat.findViewById(R.id.lv_msgs);
        Fixtures.waitFor(() -> messages.getAdapter().getCount() == 3);
        assertEquals("你好", text(messages.getAdapter().getView(0, null, messages), R.id.id_item));

        PersonalMainActivity profile = Robolectric.buildActivity(PersonalMainActivity.class,
                new Intent().putExtra("user_id", "1003")).setup().get();
        ListView posts = (ListView) profile.findViewById(R.id.lv_posts);
        Fixtures.waitFor(() -> posts.getAdapter().getCount() == 2);
        assertEquals("小刚", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        // One picture and two pictures use separate layouts, and each row must hide the other one.
        View onePicture = posts.getAdapter().getView(0, null, posts);
        assertEquals(View.VISIBLE, onePicture.findViewById(R.id.posts_item_simple_one_pic_iv1).getVisibility());
        assertEquals(View.GONE, onePicture.findViewById(R.id.posts_item_simple_two_pic).getVisibility());
        View twoPictures = posts.getAdapter().getView(1, null, posts);
        assertEquals(View.GONE, twoPictures.findViewById(R.id.posts_item_simple_one_pic_iv1).getVisibility());
        assertEquals(View.VISIBLE, twoPictures.findViewById(R.id.posts_item_simple_two_pic).getVisibility());
    }

    @Test
    public void followingAChannelAsksToSignInFirstAndThenPersists() throws Exception {
        MainActivity activity = open(5);
        XListView list = list(activity);
        Fixtures.waitFor(() -> list.getChildCount() == 3);
        // Despite the uid set in setUp, following first opens LoginActivity.
        TextView follow = (TextView) list.getChildAt(0).findViewById(R.id.gz_text);
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginActivity.findViewById(R.id.et_user)).setText("小明");
        ((EditText) loginActivity.findViewById(R.id.et_pwd)).setText("wrong");
        loginActivity.findViewById(R.id.btn_login).performClick();
        // A wrong password keeps the login screen open.
        Fixtures.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loginActivity.isFinishing());
        ((EditText) loginActivity.findViewById(R.id.et_pwd)).setText("xm123456");
        loginActivity.findViewById(R.id.btn_login).performClick();
        Fixtures.waitFor(loginActivity::isFinishing);
        assertEquals("小明", AccountManager.getInstance().getUserName());

        // Once signed in, the same view toggles to followed. A fresh activity must show that for
        // row 0 only.
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        XListView again = list(open(5));
        Fixtures.waitFor(() -> again.getChildCount() == 3);
        assertEquals("已关注", text(again.getChildAt(0), R.id.gz_text));
        assertEquals("+关注", text(again.getChildAt(1), R.id.gz_text));
    }

    @Test
    public void friendRequestsTellNetFriendsFromFriends() throws Exception {
        XListView list = list(open(6));
        Fixtures.waitFor(() -> list.getChildCount() == 2);
        assertEquals("小红", text(list.getChildAt(0), R.id.req_name));
        // The flag text tells a net-friend request apart from a friend request.
        assertEquals("请求加你为网友", text(list.getChildAt(0), R.id.req_flag));
        assertEquals("请求加你为好友", text(list.getChildAt(1), R.id.req_flag));
        assertFalse(text(list.getChildAt(1), R.id.req_titme).isEmpty());
    }

    @Test
    public void theMessageAndTrendTabsShowUnreadDots() throws Exception {
        MainActivity activity = open(0);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs_layout);
        assertEquals("消息", text(tabs.getChildAt(0), R.id.tabs_title_tv));
        assertEquals("动态", text(tabs.getChildAt(1), R.id.tabs_title_tv));
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab is 48 dp tall; at density 2.0 that is 96 px.
            assertEquals(Math.round(48 * activity.getResources().getDisplayMetrics().density), tabs.getChildAt(i).getHeight());
        }
        View firstDot = tabs.getChildAt(0).findViewById(R.id.tabs_read_dot_iv);
        View secondDot = tabs.getChildAt(1).findViewById(R.id.tabs_read_dot_iv);
        Fixtures.waitFor(() -> firstDot.getVisibility() == View.VISIBLE && secondDot.getVisibility() == View.VISIBLE);
        // This is asserted without waiting, so the dot must already be updated when post returns.
        AccountManager.getInstance().setUnreadMsgCount(0);
        EventBus.getDefault().post(new DynamicInfoEvent());
        assertEquals(View.GONE, firstDot.getVisibility());

        // The trend dot is expected gone after both the reply (1) and praise (3) lists have
        // loaded.
        tabs.getChildAt(1).performClick();
        Fixtures.waitFor(() -> list(activity).getChildCount() == 1);
        tabs.getChildAt(3).performClick();
        Fixtures.waitFor(() -> list(activity).getChildCount() == 2);
        EventBus.getDefault().post(new DynamicInfoEvent());
        Fixtures.waitFor(() -> secondDot.getVisibility() == View.GONE);
    }
}
