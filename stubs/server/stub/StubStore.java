/*
 * Stand-in for the app's backend (see StubServer): the data it serves, read from seed.json and
 * kept in memory with what is uploaded and posted.
 */
package stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubStore {
    final Seed seed;
    final List<byte[]> images = new ArrayList<>();
    final List<byte[]> audios = new ArrayList<>();

    StubStore() {
        try (Reader reader = new InputStreamReader(StubStore.class.getResourceAsStream("/stub/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized Map<String, Object> login(String name, String pwd) {
        for (User user : seed.users) {
            if (user.name.equals(name) && user.pwd.equals(pwd)) {
                Map<String, Object> reply = StubServer.reply(true, "");
                reply.put("uid", user.uid);
                reply.put("name", user.name);
                reply.put("tx_id", user.tx_id);
                return reply;
            }
        }
        return StubServer.reply(false, "用户名或密码错误");
    }

    synchronized Map<String, Object> saveImage(byte[] image) {
        if (image.length == 0) {
            return StubServer.reply(false, "图片为空");
        }
        images.add(image);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("img_id", String.valueOf(images.size()));
        return reply;
    }

    /**
     * Keeps the clip; its length comes from its own MP3 frames.
     */
    synchronized Map<String, Object> saveAudio(byte[] audio) {
        if (audio.length == 0) {
            return StubServer.reply(false, "音频文件为空");
        }
        audios.add(audio);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("audio_id", String.valueOf(audios.size()));
        reply.put("xlen", Mp3.durationMillis(audio));
        return reply;
    }

    synchronized Map<String, Object> newPost(Map<String, String> p) {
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
        Matcher image = Pattern.compile("\\[img:([^\\]:]*)\\]").matcher(String.valueOf(post.content));
        post.img_id = image.find() ? image.group(1) : "0";
        post.img_list = new ArrayList<>();
        post.img_list.add(post.img_id);
        seed.posts.add(post);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("post_id", post.post_id);
        return reply;
    }

    /**
     * The post with its neighbours in publishing order: up is the one before, down the one after,
     * "0" where there is none.
     */
    synchronized Map<String, Object> postInfo(String postId) {
        for (int i = 0; i < seed.posts.size(); i++) {
            Post post = seed.posts.get(i);
            if (post.post_id.equals(postId)) {
                Map<String, Object> reply = StubServer.reply(true, "");
                reply.put("uid", post.uid);
                reply.put("user_name", post.user_name);
                reply.put("subject", post.subject);
                reply.put("content", post.content);
                reply.put("xlen", post.xlen);
                reply.put("up_post_id", i > 0 ? seed.posts.get(i - 1).post_id : "0");
                reply.put("down_post_id", i + 1 < seed.posts.size() ? seed.posts.get(i + 1).post_id : "0");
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
     * The file stored under a numeric id (1 is the first), or null.
     */
    synchronized byte[] file(List<byte[]> files, String id) {
        int index = Integer.parseInt(id) - 1;
        return index >= 0 && index < files.size() ? files.get(index) : null;
    }

    String userName(String uid) {
        for (User user : seed.users) {
            if (user.uid.equals(uid)) {
                return user.name;
            }
        }
        return "";
    }

    static class Seed {
        List<User> users = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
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
        String name;
        String pwd;
        String tx_id;
    }
}
