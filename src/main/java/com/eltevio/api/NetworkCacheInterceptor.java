package com.eltevio.api;

import b.Interceptor;
import b.Request;
import b.Response;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.util.AppInfoProvider;
import com.eltevio.dgc.util.NetworkUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.waychel.tools.log.LogUtils;

import java.io.IOException;

/**
 * 网络拦截器，根据网络状态设置缓存数据，有网络即从网络重新获取，无网络直接读取缓存
 */
public class NetworkCacheInterceptor implements Interceptor {
    /**
     * 28 days in seconds: 60 * 60 * 24 * 28 = 2,419,200. Used as max-stale when offline.
     */
    int maxStale = 60 * 60 * 24 * 28;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Every request gets the session and client query parameters appended before it goes out,
        // including the offline cache lookups.
        request = request.newBuilder()
                .url(request.url().newBuilder().a("s_id", AppInfoProvider.AccountManager.getInstance().getSessionId())
                        .a("s_udid", AppInfoProvider.AccountManager.getInstance().getUdid())
                        .a("s_ibg_kind", AppInfoProvider.AccountManager.getInstance().getIbgKind())
                        .a("s_ibg_ver", AppInfoProvider.AccountManager.getInstance().getIbgVersion() + "")
                        .a("s_net_status", AppInfoProvider.AccountManager.getInstance().getNetStatus())
                        .a("s_client", Constants.XQ_INNER_VER)
                        .build())
                .build();
        // With no network, FORCE_CACHE makes the call answer only from the cache, so a request
        // with no cached response fails instead of trying the network.
        if (!NetworkUtils.isNetworkAvailable()) {
            request = request.newBuilder()
                    .cacheControl(b.CacheControl.FORCE_CACHE)
                    .build();
            LogUtils.log("No Network request");
        }

        Response originalResponse = chain.proceed(request);

        if(!originalResponse.d()) {
            CrashReport.setUserSceneTag(MainApplication.getAppContext(), 11407);
            CrashReport.putUserData(MainApplication.getAppContext(), "url", request.url().a().toString());
            BuglyLog.i("Error_Code", originalResponse.c() + "");

            // Writes the request body into a buffer so the failed request's form fields can be
            // logged. A GET or any request without a body would throw here.
            c.Buffer buffer = new c.Buffer();
            request.body().writeTo(buffer);

            BuglyLog.e("Error_Request", buffer.p());
        }


        if (NetworkUtils.isNetworkAvailable()) {
            LogUtils.log(" Network request");
            return originalResponse.newBuilder()
                    .a("Cache-Control", "public, max-age=" + 30)
                    .b("Pragma")
                    .build();
        } else {
            LogUtils.log("No Network request");
            return originalResponse.newBuilder()
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .b("Pragma")
                    .build();
        }
    }
}
