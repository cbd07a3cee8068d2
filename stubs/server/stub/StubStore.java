/*
 * Stand-in for the app's backend (see StubServer): the data it serves, read from seed.json and
 * kept in memory with what is uploaded and posted.
 */
package stub;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubStore {
    final Seed seed;
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, byte[]> audios = new HashMap<>();
    private int imageCount;
    private int audioCount;

    StubStore() {
        try (Reader reader = new InputStreamReader(StubStore.class.getResourceAsStream("/stub/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Picture picture : seed.images) {
            images.put(picture.id, png(picture.w, picture.h, Integer.parseInt(picture.color.substring(1), 16)));
        }
        try {
            for (Post post : seed.posts) {
                listPictures(post);
                Matcher audio = Pattern.compile("\\[audio:([^\\]:]*):").matcher(String.valueOf(post.content));
                while (audio.find()) {
                    audios.put(audio.group(1), Mp3.silence(post.xlen));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A plain picture of one colour.
     */
    private static byte[] png(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    synchronized Map<String, Object> login(String name, String pwd) {
        for (User user : seed.users) {
            if (user.name.equals(name) && user.pwd.equals(pwd)) {
                Map<String, Object> reply = StubServer.reply(true, "");
                reply.put("uid", user.uid);
                reply.put("name", user.name);
                reply.put("tx_id", user.tx_id);
                reply.put("s_id", UUID.randomUUID().toString());
                return reply;
            }
        }
        return StubServer.reply(false, "用户名或密码错误");
    }

    synchronized Map<String, Object> saveImage(byte[] image) {
        if (image.length == 0) {
            return StubServer.reply(false, "图片为空");
        }
        String id;
        do {
            id = String.valueOf(++imageCount);
        } while (images.containsKey(id));
        images.put(id, image);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("img_id", id);
        return reply;
    }

    /**
     * Keeps the clip; its length comes from its own MP3 frames.
     */
    synchronized Map<String, Object> saveAudio(byte[] audio) {
        if (audio.length == 0) {
            return StubServer.reply(false, "音频文件为空");
        }
        String id;
        do {
            id = String.valueOf(++audioCount);
        } while (audios.containsKey(id));
        audios.put(id, audio);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("audio_id", id);
        reply.put("xlen", Mp3.durationMillis(audio));
        return reply;
    }

    /**
     * Lists every picture the post's content names, each with its stored width and height.
     */
    private void listPictures(Post post) throws IOException {
        Matcher image = Pattern.compile("\\[img:([^\\]:]*)\\]").matcher(String.valueOf(post.content));
        post.img_list = new ArrayList<>();
        while (image.find()) {
            String id = image.group(1);
            post.img_list.add(id);
            BufferedImage picture = images.containsKey(id) ? ImageIO.read(new ByteArrayInputStream(images.get(id))) : null;
            if (picture != null) {
                post.img_wh.put("w" + id, String.valueOf(picture.getWidth()));
                post.img_wh.put("h" + id, String.valueOf(picture.getHeight()));
            }
        }
        post.img_id = post.img_list.isEmpty() ? "0" : post.img_list.get(0);
    }

    synchronized Map<String, Object> newPost(Map<String, String> p) throws IOException {
        Post post = new Post();
        post.post_id = String.valueOf(seed.posts.size() + 1);
        post.kind = p.get("kind_id");
        post.uid = p.get("uid");
        post.user_name = userName(post.uid);
        post.subject = p.get("subject");
        post.content = p.get("content");
        post.simple = p.get("simple");
        post.xkind = p.get("xkind");
        post.xlen = Long.parseLong(p.get("xlen"));
        listPictures(post);
        seed.posts.add(post);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("post_id", post.post_id);
        return reply;
    }

    /**
     * The post with its neighbours in its channel: up is the one published before it, down the
     * one after, "0" where there is none.
     */
    synchronized Map<String, Object> postInfo(String postId) {
        for (Post post : seed.posts) {
            if (post.post_id.equals(postId)) {
                List<Post> channel = kindPosts(post.kind);
                int i = channel.indexOf(post);
                Map<String, Object> reply = StubServer.reply(true, "");
                reply.put("uid", post.uid);
                reply.put("user_name", post.user_name);
                reply.put("subject", post.subject);
                reply.put("content", post.content);
                reply.put("xlen", post.xlen);
                reply.put("up_post_id", i + 1 < channel.size() ? channel.get(i + 1).post_id : "0");
                reply.put("down_post_id", i > 0 ? channel.get(i - 1).post_id : "0");
                return reply;
            }
        }
        return StubServer.reply(false, "帖子不存在");
    }

    /**
     * The posts of a channel, newest first.
     */
    synchronized List<Post> kindPosts(String kind) {
        List<Post> posts = new ArrayList<>();
        for (Post post : seed.posts) {
            if (post.kind.equals(kind)) {
                posts.add(0, post);
            }
        }
        return posts;
    }

    /**
     * The picture stored under the id; null when there is none.
     */
    synchronized byte[] image(String id) {
        return images.get(id);
    }

    /**
     * The clip stored under the id; null when there is none.
     */
    synchronized byte[] audio(String id) {
        return audios.get(id);
    }

    synchronized List<SysInfo> sysInfos(String uid) {
        List<SysInfo> rows = new ArrayList<>();
        for (SysInfo info : seed.sys_infos) {
            if (info.uid.equals(uid)) {
                rows.add(info);
            }
        }
        return rows;
    }

    /**
     * A page of the user's trends of a kind ("praise" or "reply"); the rows sent count as read.
     */
    synchronized List<Trend> readTrends(String uid, String kind, String begin, String len) {
        List<Trend> rows = new ArrayList<>();
        for (Trend trend : seed.trends) {
            if (trend.uid.equals(uid) && trend.kind.equals(kind)) {
                rows.add(trend);
            }
        }
        rows = StubServer.page(rows, begin, len);
        for (Trend trend : rows) {
            trend.unread = false;
        }
        return rows;
    }

    synchronized int unreadTrends(String uid) {
        int unread = 0;
        for (Trend trend : seed.trends) {
            if (trend.uid.equals(uid) && trend.unread) {
                unread++;
            }
        }
        return unread;
    }

    /**
     * One row a friend the user has chatted with, newest first: the friend, the last message, and
     * how many messages to the user are unread.
     */
    synchronized List<Map<String, Object>> conversations(String uid) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (int i = seed.chats.size() - 1; i >= 0; i--) {
            Chat chat = seed.chats.get(i);
            String friend = chat.from.equals(uid) ? chat.to : chat.to.equals(uid) ? chat.from : null;
            if (friend == null) {
                continue;
            }
            Map<String, Object> row = rows.get(friend);
            if (row == null) {
                row = message(chat);
                row.put("uid", friend);
                row.put("name", userName(friend));
                row.put("tx_id", user(friend).tx_id);
                row.put("msg_new", 0);
                rows.put(friend, row);
            }
            if (chat.to.equals(uid) && chat.unread) {
                row.put("msg_new", (Integer) row.get("msg_new") + 1);
            }
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * A page of the messages between the user and a friend, oldest first; those to the user count
     * as read.
     */
    synchronized List<Map<String, Object>> readChat(String uid, String friend, String begin, String len) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Chat chat : seed.chats) {
            if (chat.from.equals(uid) && chat.to.equals(friend) || chat.from.equals(friend) && chat.to.equals(uid)) {
                Map<String, Object> row = message(chat);
                row.put("uid", chat.from);
                row.put("name", userName(chat.from));
                row.put("tx_id", user(chat.from).tx_id);
                rows.add(row);
                if (chat.to.equals(uid)) {
                    chat.unread = false;
                }
            }
        }
        return StubServer.page(rows, begin, len);
    }

    private static Map<String, Object> message(Chat chat) {
        Map<String, Object> row = new HashMap<>();
        row.put("msg", chat.msg);
        row.put("xid", chat.xid);
        row.put("xlen", chat.xlen);
        row.put("time", chat.time);
        return row;
    }

    synchronized List<Map<String, Object>> friendRequests(String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FriendRequest request : seed.friend_reqs) {
            if (request.uid.equals(uid)) {
                Map<String, Object> row = new HashMap<>();
                row.put("user_name", userName(request.from));
                row.put("tx_id", user(request.from).tx_id);
                row.put("flag", request.flag);
                row.put("time", request.time);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * A user's posts, newest first.
     */
    synchronized List<Post> userPosts(String uid) {
        List<Post> posts = new ArrayList<>();
        for (Post post : seed.posts) {
            if (post.uid.equals(uid)) {
                posts.add(0, post);
            }
        }
        return posts;
    }

    private User user(String uid) {
        for (User user : seed.users) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return new User();
    }

    String userName(String uid) {
        return user(uid).name;
    }

    static class Seed {
        List<User> users = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<SysInfo> sys_infos = new ArrayList<>();
        List<Trend> trends = new ArrayList<>();
        List<Chat> chats = new ArrayList<>();
        List<FriendRequest> friend_reqs = new ArrayList<>();
        List<Map<String, String>> channels = new ArrayList<>();
        List<Picture> images = new ArrayList<>();
    }

    static class Picture {
        String id;
        int w;
        int h;
        String color;
    }

    static class SysInfo {
        String uid;
        String content;
        long create_time_i;
    }

    static class Trend {
        String uid;
        String kind;
        boolean unread;
        String user_name;
        String msg;
        long time;
    }

    static class Chat {
        String from;
        String to;
        String msg;
        int xid;
        long xlen;
        long time;
        boolean unread;
    }

    static class FriendRequest {
        String uid;
        String from;
        int flag;
        long time;
    }

    static class Post {
        String post_id;
        String kind;
        String uid;
        String user_name;
        String subject;
        String content;
        String simple;
        String xkind;
        long xlen;
        String img_id;
        List<String> img_list;
        Map<String, String> img_wh = new HashMap<>();
        String praise_num = "0";
        String reply_num = "0";
    }

    static class User {
        String uid;
        String name = "";
        String pwd;
        String tx_id = "0";
    }
}
