/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers only the endpoints the app calls. It dispatches on the "action" query parameter of the
 * app's API paths, keeps what is uploaded and posted in StubStore, and reads its users, messages,
 * channels and requests from seed.json beside it. Run on its own with `main`.
 */
package stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

public class StubServer extends NanoHTTPD {
    /**
     * The port of the app's base url setting.
     */
    public static final int PORT = 18080;
    private static final Gson GSON = new Gson();

    public final StubStore store = new StubStore();
    /**
     * The parameters of every request served, oldest first.
     */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();

    public StubServer() {
        super("127.0.0.1", PORT);
    }

    public static void main(String[] args) throws IOException {
        new StubServer().start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("stub server on http://127.0.0.1:" + PORT + "/");
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        try {
            if (Method.POST.equals(session.getMethod())) {
                session.parseBody(files);
            }
            for (Map.Entry<String, List<String>> entry : session.getParameters().entrySet()) {
                params.put(entry.getKey(), entry.getValue().get(0));
            }
            requests.add(params);
            return dispatch(String.valueOf(params.get("action")), params, files);
        } catch (IOException | ResponseException | RuntimeException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    private Response dispatch(String action, Map<String, String> p, Map<String, String> files) throws IOException {
        switch (action) {
            case "c/login_website":
                return json(store.login(p.get("user"), p.get("pwd")));
            case "comm/comm_up_img":
                return json(store.saveImage(read(files.get("img"))));
            case "comm/up_audio":
                return json(store.saveAudio(read(files.get("audio"))));
            case "lbbs/new_post_plus":
                return json(store.newPost(p));
            case "lbbs/post_info2":
                return json(store.postInfo(p.get("post_id")));
            case "lbbs/new_bbs_posts":
                Map<String, Object> page = reply(true, "");
                page.put("posts", page(store.kindPosts(p.get("id")), p.get("begin"), p.get("plen")));
                return json(page);
            case "sys_info/user_sys_info_list":
                return json(list(page(store.sysInfos(p.get("uid")), p.get("begin"), p.get("plen"))));
            case "c/user_praise_aware":
                return json(list(store.readTrends(p.get("uid"), "praise", p.get("begin"), p.get("plen"))));
            case "c/user_reply_aware":
                return json(list(store.readTrends(p.get("uid"), "reply", p.get("begin"), p.get("plen"))));
            case "comm/user_status_all":
                Map<String, Object> state = reply(true, "");
                state.put("aware_num", store.unreadTrends(p.get("uid")));
                return json(state);
            case "sns/user_msgs":
                return json(list(page(store.conversations(p.get("uid")), p.get("begin"), p.get("plen"))));
            case "sns/get_msgs":
                return json(list(store.readChat(p.get("uid"), p.get("to_uid"), p.get("begin"), p.get("plen"))));
            case "sns/get_mkf_reqs":
                return json(list(page(store.friendRequests(p.get("uid")), p.get("begin"), p.get("len"))));
            case "pindao/get_tj_huashuo_pd":
                return json(list(store.seed.channels));
            case "sns/get_user_info_xq":
                Map<String, Object> profile = reply(true, "");
                profile.put("user_name", store.userName(p.get("to_uid")));
                return json(profile);
            case "lbbs/user_posts":
                Map<String, Object> posts = reply(true, "");
                posts.put("posts", page(store.userPosts(p.get("uid")), p.get("begin"), p.get("plen")));
                return json(posts);
            case "sns/get_audio":
                return bytes("audio/mpeg", store.audio(p.get("id")));
            case "comm/cut_img":
                return bytes("image/png", store.image(p.get("img_id")));
            default:
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "unknown action " + action);
        }
    }

    /**
     * The bytes of an uploaded part, none when it was empty; NanoHTTPD deletes its file once the
     * reply is sent.
     */
    private static byte[] read(String path) throws IOException {
        return path == null || path.isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(path));
    }

    /**
     * A stored file, or 404 when there is none under that id.
     */
    private static Response bytes(String mime, byte[] data) {
        if (data == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such file");
        }
        return newFixedLengthResponse(Response.Status.OK, mime, new java.io.ByteArrayInputStream(data), data.length);
    }

    private static Response json(Object reply) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", GSON.toJson(reply));
    }

    /**
     * A reply of ret and msg, to which the endpoint adds its own fields.
     */
    static Map<String, Object> reply(boolean ret, String msg) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("ret", ret);
        reply.put("msg", msg);
        return reply;
    }

    /**
     * A reply that holds rows as its list.
     */
    static Map<String, Object> list(List<?> rows) {
        Map<String, Object> reply = reply(true, "");
        reply.put("list", rows);
        return reply;
    }

    /**
     * The rows from begin, at most len of them.
     */
    static <T> List<T> page(List<T> rows, String begin, String len) {
        int from = Math.min(rows.size(), Integer.parseInt(begin));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + Integer.parseInt(len))));
    }
}
