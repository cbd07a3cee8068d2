/*
 * Every OkHttp request passes through here. It appends session and client query parameters taken
 * from AccountManager, and forces a cache read when NetworkUtils reports no network. It then
 * proceeds and reports any non-2xx response to Bugly. Finally it rewrites the response's
 * Cache-Control so later offline calls can reuse it. Network availability is checked twice, before
 * and after proceeding, and the two results can differ.
 */
package com.eltevio.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.util.NetworkUtils;
import com.eltevio.dgc.util.account.AccountManager;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.waychel.tools.log.LogUtil;

import java.io.IOException;

/**
 * 网络拦截器，根据网络状态设置缓存数据，有网络即从网络重新获取，无网络直接读取缓存
 */
public class NetworkCacheInterceptor implements Interceptor {
    /**
     * Seconds a cached response may be served when offline: 60*60*24*28 = 2,419,200, which is 28
     * days.
     */
    int maxStale = 60 * 60 * 24 * 28;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends, so a parameter the caller already set ends up twice in the
        // URL; the int IBG version is turned into a string by concatenating it with "".
        request = request.newBuilder()
                .url(request.url().newBuilder().addQueryParameter("s_id", AccountManager.getInstance().getSessionId())
                        .addQueryParameter("s_udid", AccountManager.getInstance().getUdid())
                        .addQueryParameter("s_ibg_kind", AccountManager.getInstance().getIbgKind())
                        .addQueryParameter("s_ibg_ver", AccountManager.getInstance().getIbgVersion() + "")
                        .addQueryParameter("s_net_status", AccountManager.getInstance().getNetStatus())
                        .addQueryParameter("s_client", Constants.XQ_INNER_VER)
                        .build())
                .build();
        if (!NetworkUtils.isNetworkAvailable()) {
            // With FORCE_CACHE, OkHttp answers only from its cache and yields a 504 when nothing
            // is cached, so that case reaches the failure branch below.
            request = request.newBuilder()
                    .cacheControl(okhttp3.CacheControl.FORCE_CACHE)
                    .build();
            LogUtil.debug("No Network request");
        }

        Response originalResponse = chain.proceed(request);

        // isSuccessful is true only for codes 200 to 299.
        if(!originalResponse.isSuccessful()) {
            CrashReport.setUserSceneTag(MainApplication.getAppContext(), 11407);
            CrashReport.putUserData(MainApplication.getAppContext(), "url", request.url().url().toString());
            BuglyLog.i("Error_Code", originalResponse.code() + "");

            // Logs the names of the failed request's form fields, not their values, which may hold
            // passwords; a request without a form body logs none.
            StringBuilder fields = new StringBuilder();
            if (request.body() instanceof okhttp3.FormBody) {
                okhttp3.FormBody form = (okhttp3.FormBody) request.body();
                for (int i = 0; i < form.size(); i++) {
                    fields.append(form.name(i)).append(' ');
                }
            }

            BuglyLog.e("Error_Request", fields.toString());
        }


        if (NetworkUtils.isNetworkAvailable()) {
            LogUtil.debug(" Network request");
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 30)
                    .removeHeader("Pragma")
                    .build();
        } else {
            LogUtil.debug("No Network request");
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
