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
import java.util.List;
import java.util.Map;

public class StubStore {
    final Seed seed;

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

    static class Seed {
        List<User> users = new ArrayList<>();
    }

    static class User {
        String uid;
        String name;
        String pwd;
        String tx_id;
    }
}
