/*
 * Robolectric tests of the HTTP layer against a local StubServer, started and stopped around each
 * test, whose requests list holds each received request's parameters in order. They check the
 * session fields on a call made after signing in, the cache headers NetworkCacheInterceptor puts
 * on replies, a failed call that answers with only its status, the form field order of the IM host
 * call, and that an offline call with nothing cached fails with 504 and never reaches the server.
 */
package com.eltevio.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.EditText;

import com.eltevio.Fixtures;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.util.account.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import ibuger.kuailexuexiabc.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.observers.TestSubscriber;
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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSessionOfASignInReachesTheServerWithTheDevice() throws Exception {
        // Fixes the device id so the s_udid sent later can be compared exactly.
        Settings.Secure.putString(MainApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user)).setText("小明");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("xm123456");
        login.findViewById(R.id.btn_login).performClick();
        // Sign-in runs asynchronously; waiting for the login screen to finish makes request 0 the
        // sign-in itself, which goes out with an empty session id.
        Fixtures.waitFor(login::isFinishing);
        assertEquals("", server.requests.get(0).get("s_id"));
        // A call made after sign-in; its parameters are request 1 and must carry the session id
        // the account manager now holds, 36 characters long, plus the device, network, app kind,
        // version and client fields.
        ApiService.getInstance().getUserStatusAll("k", "1001").toBlocking().first();

        Map<String, String> params = server.requests.get(1);
        assertEquals(AccountManager.getInstance().getSessionId(), params.get("s_id"));
        assertEquals(36, params.get("s_id").length());
        assertEquals("a1b2c3d4", params.get("s_udid"));
        assertEquals("mobile", params.get("s_net_status"));
        assertEquals("kuailexuexiabc", params.get("s_ibg_kind"));
        assertEquals("1", params.get("s_ibg_ver"));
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
    public void aFailedBodilessCallAnswersWithItsStatus() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new NetworkCacheInterceptor()).build();
        // An action the stub server does not handle; execute must still return a response, with
        // code 404.
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.PORT + "/exampleapp?action=none").build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(404, response.code());
        }
    }

    @Test
    public void theImHostIsAskedForTheUser() throws Exception {
        Request[] sent = new Request[1];
        // The interceptor stores each outgoing request in the one-element array so the test can
        // read its form body afterwards.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(sent[0] = chain.request())).build();
        new Retrofit.Builder().baseUrl("http://127.0.0.1:" + StubServer.PORT + "/").client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(OpencomApiService.class).getImHost("k", "kuailexuexiabc", "1001").subscribe(new TestSubscriber<>());
        // uid must be the third form field, at index 2.
        assertEquals("uid", ((FormBody) sent[0].body()).name(2));
    }

    @Test
    public void offlineAnUncachedCallFailsWithoutReachingTheServer() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the login below must fail with HTTP 504, and the server must
        // record no request.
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
