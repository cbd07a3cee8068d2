package com.eltevio.api;

import android.content.Context;
import android.net.ConnectivityManager;

import com.eltevio.dgc.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;
import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkCacheInterceptorTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        MainApplication.getAppContext().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("sessionId", "s-42").putString("udid", "u-7").putString("netStatus", "wifi").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sessionParametersReachTheServer() {
        ApiService.getInstance().loginWebsite("小明", "xm123456", "k", "", "").toBlocking().first();

        Map<String, String> params = server.requests.get(0);
        assertEquals("s-42", params.get("s_id"));
        assertEquals("u-7", params.get("s_udid"));
        assertEquals("kuailexuexiabc", params.get("s_ibg_kind"));
        assertEquals("1", params.get("s_ibg_ver"));
        assertEquals("wifi", params.get("s_net_status"));
        assertEquals("android_1.0", params.get("s_client"));
    }

    @Test
    public void onlineRepliesMayBeCachedForThirtySeconds() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new NetworkCacheInterceptor()).build();
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.PORT + "/exampleapp?action=c/login_website")
                .header("Pragma", "no-cache")
                .post(new FormBody.Builder().add("user", "小红").add("pwd", "xh123456").build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals("public, max-age=30", response.header("Cache-Control"));
            assertNull(response.header("Pragma"));
        }
    }

    @Test
    public void offlineAnUncachedCallFailsWithoutReachingTheServer() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        try {
            ApiService.getInstance().loginWebsite("小明", "xm123456", "k", "", "").toBlocking().first();
            fail("answered without a cache");
        } catch (HttpException e) {
            assertEquals(504, e.code());
        }
        assertEquals(0, server.requests.size());
    }
}
