/*
 * A single shared instance reads and writes the account's fields in the "account"
 * SharedPreferences file. Each getter supplies its own default: "0" for ids and coordinates, ""
 * for the address and session, null for the user name, and a resource string for the kind. The
 * device id and the network status come from the system instead of the file.
 */
package com.eltevio.dgc.util.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.eltevio.dgc.MainApplication;

import ibuger.kuailexuexiabc.R;

/**
 * The signed-in account and the session of this client, kept in SharedPreferences. A null user
 * name means nobody is signed in.
 */
public class AccountManager {
    /**
     * Created eagerly, so every caller shares this one instance.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fetched on each call and never cached in a field.
     */
    private SharedPreferences preferences() {
        return MainApplication.getAppContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    private String get(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    private void set(String key, String value) {
        // apply writes to disk asynchronously, but later reads in this process see the value at
        // once.
        preferences().edit().putString(key, value).apply();
    }

    public String getUid() {
        return get("uid", "0");
    }

    public void setUid(String uid) {
        set("uid", uid);
    }

    public String getUserName() {
        // Null is the default, so a null result means no user is signed in.
        return get("userName", null);
    }

    public void setUserName(String userName) {
        set("userName", userName);
    }

    public String getTxId() {
        return get("txId", "0");
    }

    public void setTxId(String txId) {
        set("txId", txId);
    }

    public String getLng() {
        return get("lng", "0");
    }

    public String getLat() {
        return get("lat", "0");
    }

    public String getAddress() {
        return get("address", "");
    }

    /**
     * Stored with putInt, so this key must never be read or written as a string.
     */
    public int getUnreadMsgCount() {
        return preferences().getInt("unreadMsgCount", 0);
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        preferences().edit().putInt("unreadMsgCount", unreadMsgCount).apply();
    }

    /**
     * The folder under the storage root that holds this account's downloads.
     */
    public String getAccountDirName() {
        // Unless a name has been stored, the default follows the current uid: uid "42" gives
        // "user_42".
        return get("accountDirName", "user_" + getUid());
    }

    public String getSessionId() {
        return get("sessionId", "");
    }

    public void setSessionId(String sessionId) {
        set("sessionId", sessionId);
    }

    /**
     * The device's own id.
     */
    public String getUdid() {
        // Read from the system settings each time, not from the preferences file.
        return Settings.Secure.getString(MainApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getIbgKind() {
        // The default comes from the ibg_kind string resource.
        return get("ibgKind", MainApplication.getAppContext().getString(R.string.ibg_kind));
    }

    public int getIbgVersion() {
        return preferences().getInt("ibgVersion", 1);
    }

    /**
     * The device's active network: wifi, mobile or none.
     */
    public String getNetStatus() {
        NetworkInfo info = ((ConnectivityManager) MainApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than wifi is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
