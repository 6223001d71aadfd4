/*
 * Serves as the application object and a static handle to it, and opens two preference stores in
 * onCreate. The default store holds remote keyword values (ad unit ids, version strings, timing
 * strings), the cached server response and a freeze flag. The master store holds favorites, policy
 * acceptance, a code, an installed-app list and a version. saveKeywords writes server data in, and
 * the synchronized getters read it back, mostly with empty-string defaults. The class also builds
 * Retrofit clients for the app backend and a public IP lookup service, and reports network state
 * in two ways.
 */
package com.prinevia.cprogramming.app;

import static com.prinevia.cprogramming.app.AppConstants.*;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.cprogramming.server.AppApi;
import com.prinevia.cprogramming.server.AppModel;
import com.prinevia.cprogramming.server.DataModel;
import com.prinevia.cprogramming.server.HomeResponse;
import com.prinevia.cprogramming.server.HomeResponse.DataBean.KEYWORDBean;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubApp extends Application {
    /**
     * CONSTANT_KEYWORDS and CONSTANT_IS_FREEZE live in the default store, and CONSTANT_FAV in the
     * master store.
     */
    private static final String CONSTANT_KEYWORDS = "constant_keywords";
    private static final String CONSTANT_IS_FREEZE = "constant_is_freeze";
    private static final String CONSTANT_USER_API = "user_api";
    private static final String CONSTANT_MILLIS = "saved_millis";
    private static final String CONSTANT_FAV = "constant_fav";


    // Global variable
    private static SubApp mInstance;

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static synchronized SubApp getInstance() {
        return mInstance;
    }

    /**
     * Both stores are null until onCreate, so every getter and setter below needs onCreate to have
     * run first.
     */
    private SharedPreferences sharedPreferences, masterSharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // The default store is shared with the rest of the app's default preferences; the master
        // store is a separate private file named by MASTER_PERF.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        masterSharedPreferences = getSharedPreferences(MASTER_PERF, Context.MODE_PRIVATE);
    }

    /**
     * Walks every network the ConnectivityManager reports and returns true if any network typed
     * WIFI or MOBILE is connected. Other types are ignored, and a null or empty array gives false.
     */
    public boolean isInternetAvailable() {
        boolean haveWifi = false, haveMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        //noinspection all
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        if (netInfo != null && netInfo.length > 0) {
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        haveWifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        haveMobile = true;
            }
        }
        return haveWifi || haveMobile;
    }


    /**
     * Each of these getters returns the raw string stored by saveKeywords, or an empty string when
     * that keyword never arrived or has been removed.
     */
    public synchronized String getTopBannerAdId() {
        String adId = sharedPreferences.getString(KEYWORD_GOOGLE_BANNER_TOP, "");
        return adId;
    }

    public synchronized String getBottomFBBannerAdId() {
        String adId = sharedPreferences.getString(KEYWORD_FB_BANNER_BOTTOM, "");
        return adId;
    }


    public synchronized String getFullScreenAdId() {
        String adId = sharedPreferences.getString(KEYWORD_GOOGLE_FULLSCREEN, "");
        return adId;
    }

    public synchronized String getFullScreenVideoAdId() {
        String adId = sharedPreferences.getString(KEYWORD_GOOGLE_FULLSCREEN_VIDEO, "");
        return adId;
    }

    public synchronized String getFBFullScreenAdId() {
        String adId = sharedPreferences.getString(KEYWORD_FB_FULLSCREEN, "");
        return adId;
    }


    public synchronized String getBottomBannerAdId() {
        String adId = sharedPreferences.getString(KEYWORD_GOOGLE_BANNER_BOTTOM, "");
        return adId;
    }

    public synchronized String getHardUpdateVersion() {
        String adId = sharedPreferences.getString(KEYWORD_HARD_UPDATE_VERSION, "");
        return adId;
    }

    public synchronized String getCurrentVersion() {
        String adId = sharedPreferences.getString(KEYWORD_CURRENT_VERSION, "");
        return adId;
    }


    /**
     * Start and end times are kept as the server's text; nothing here parses them.
     */
    public synchronized String getStartTime() {
        String adId = sharedPreferences.getString(KEYWORD_TASK_START_TIME, "");
        return adId;
    }

    public synchronized String getEndTime() {
        String adId = sharedPreferences.getString(KEYWORD_TASK_END_TIME, "");
        return adId;
    }

    /**
     * The interval is also returned as unparsed text, e.g. "30" stays the string "30".
     */
    public synchronized String getFullScreenAdInterval() {
        String adId = sharedPreferences.getString(KEYWORD_GOOGLE_FULLSCREEN_INTERVAL, "");
        return adId;
    }


    /**
     * Unlike the other getters, this one defaults to "1" when the keyword has not been saved.
     */
    public synchronized String isGoogleAds() {
        String adId = sharedPreferences.getString(KEYWORD_IS_GOOGLE_ADS, "1");
        return adId;
    }


    /**
     * Clears the whole default store, including the cached response and the freeze flag, not just
     * the keyword values; the master store is untouched.
     */
    public synchronized void deleteKeywords() {
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Removes the two ids keyed by KEYWORD_GOOGLE_FULLSCREEN and KEYWORD_GOOGLE_FULLSCREEN_VIDEO
     * and sets the freeze flag; the KEYWORD_FB_FULLSCREEN id stays. Each change is applied as a
     * separate edit.
     */
    public synchronized void deleteFullScreenKeywords() {
        sharedPreferences.edit().remove(KEYWORD_GOOGLE_FULLSCREEN).apply();
        sharedPreferences.edit().remove(KEYWORD_GOOGLE_FULLSCREEN_VIDEO).apply();
        sharedPreferences.edit().putBoolean(CONSTANT_IS_FREEZE, true).apply();
    }

    /**
     * True after deleteFullScreenKeywords, or after saveKeywords with error code 4002. Only
     * deleteKeywords clears it again.
     */
    public synchronized boolean isBannerFreeze() {
        boolean isFreeze = sharedPreferences.getBoolean(CONSTANT_IS_FREEZE, false);
        return isFreeze;
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on every call, using Gson for JSON
     * conversion; nothing is cached between calls.
     */
    public synchronized AppApi getApi() {
        OkHttpClient client = new OkHttpClient.Builder().build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://backend.example/v1/child/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        AppApi api = retrofit.create(AppApi.class);
        return api;
    }

    /**
     * Builds a fresh client on each call. Interceptors run in the order they are added: the first
     * adds a Content-Type: application/json header, the second passes the request through
     * unchanged, and the logging interceptor runs last.
     */
    public synchronized AppApi getPublicIPApi() {

        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and bodies of both requests and responses.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("Content-Type", "application/json");

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        // interceptors() returns the same list that addInterceptor appends to, so this one sits
        // between the header interceptor and the logger.
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        });
        OkHttpClient client = builder.addInterceptor(interceptor).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.ipify.org/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        AppApi api = retrofit.create(AppApi.class);
        return api;
    }


    /**
     * Reads back the response cached by saveKeywords. A missing entry reaches Gson as null and
     * yields null, and any parse error is swallowed, so callers get null in both cases.
     */
    public synchronized HomeResponse getKeywords() {
        Gson gson = new Gson();
        HomeResponse user = null;
        try {
            user = gson.fromJson(sharedPreferences.getString(CONSTANT_KEYWORDS, null), HomeResponse.class);
        } catch (Exception e) {
        }
        return user;
    }

    /**
     * Caches the whole response as JSON, then copies selected keyword values into their own
     * entries; a null response changes nothing. Error code 4002 sets the freeze flag and skips the
     * three fullscreen ids, so any previously saved fullscreen ids remain. Banner, version, timing
     * and ad-type values are copied either way.
     */
    public synchronized void saveKeywords(HomeResponse keywordResponse, int errorCode) {
        if (keywordResponse != null) {
            Gson gson = new Gson();
            String threadJsonString = gson.toJson(keywordResponse);
            sharedPreferences.edit().putString(CONSTANT_KEYWORDS, threadJsonString).apply();
            if (errorCode == 4002){
                sharedPreferences.edit().putBoolean(CONSTANT_IS_FREEZE, true).apply();
            }

            //Save separate keywords
            if (keywordResponse.getData() != null && keywordResponse.getData().getKEYWORD() != null
                    && keywordResponse.getData().getKEYWORD().size() > 0) {
                // Matching ignores case. For example, a bean with keyword "kadsgoogletopbannerapp"
                // and value "X" is stored as "X" under "KAdsGoogleTopBannerApp". If a keyword
                // appears twice, the later bean's value overwrites the earlier one. A bean with a
                // null keyword throws at the first comparison.
                for (KEYWORDBean bean : keywordResponse.getData().getKEYWORD()) {
                    if (errorCode != 4002) {
                        if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_GOOGLE_FULLSCREEN))
                            sharedPreferences.edit().putString(KEYWORD_GOOGLE_FULLSCREEN, bean.getVALUE()).apply();
                        if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_FB_FULLSCREEN))
                            sharedPreferences.edit().putString(KEYWORD_FB_FULLSCREEN, bean.getVALUE()).apply();
                        if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_GOOGLE_FULLSCREEN_VIDEO))
                            sharedPreferences.edit().putString(KEYWORD_GOOGLE_FULLSCREEN_VIDEO, bean.getVALUE()).apply();
                    }
                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_GOOGLE_BANNER_TOP))
                        sharedPreferences.edit().putString(KEYWORD_GOOGLE_BANNER_TOP, bean.getVALUE()).apply();
                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_FB_BANNER_BOTTOM))
                        sharedPreferences.edit().putString(KEYWORD_FB_BANNER_BOTTOM, bean.getVALUE()).apply();
                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_GOOGLE_BANNER_BOTTOM))
                        sharedPreferences.edit().putString(KEYWORD_GOOGLE_BANNER_BOTTOM, bean.getVALUE()).apply();

                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_HARD_UPDATE_VERSION))
                        sharedPreferences.edit().putString(KEYWORD_HARD_UPDATE_VERSION, bean.getVALUE()).apply();
                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_CURRENT_VERSION))
                        sharedPreferences.edit().putString(KEYWORD_CURRENT_VERSION, bean.getVALUE()).apply();

                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_TASK_START_TIME))
                        sharedPreferences.edit().putString(KEYWORD_TASK_START_TIME, bean.getVALUE()).apply();
                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_TASK_END_TIME))
                        sharedPreferences.edit().putString(KEYWORD_TASK_END_TIME, bean.getVALUE()).apply();

                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_GOOGLE_FULLSCREEN_INTERVAL))
                        sharedPreferences.edit().putString(KEYWORD_GOOGLE_FULLSCREEN_INTERVAL, bean.getVALUE()).apply();

                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_IS_GOOGLE_ADS))
                        sharedPreferences.edit().putString(KEYWORD_IS_GOOGLE_ADS, bean.getVALUE()).apply();

                    // KVersion goes to the master store, so deleteKeywords does not remove it.
                    if (bean.getKEYWORD().equalsIgnoreCase(KEYWORD_VERSION))
                        masterSharedPreferences.edit().putString(KEYWORD_VERSION, bean.getVALUE()).apply();
                }
            }
        }
    }

    /**
     * Replaces the whole favorites list with its JSON, so an empty list is saved as "[]". Passing
     * null leaves the stored list unchanged.
     */
    public synchronized void saveFavs(ArrayList<DataModel> keywords) {
        if (keywords != null) {
            Gson gson = new Gson();
            String threadJsonString = gson.toJson(keywords);
            masterSharedPreferences.edit().putString(CONSTANT_FAV, threadJsonString).apply();
        }
    }

    /**
     * Parses the stored JSON as a list of DataModel. Returns null when nothing was saved or
     * parsing fails, printing the stack trace in the failure case.
     */
    public synchronized ArrayList<DataModel> getFavs() {
        Gson gson = new Gson();
        ArrayList<DataModel> user = null;
        try {
            user = gson.fromJson(masterSharedPreferences.getString(CONSTANT_FAV, null), new TypeToken<List<DataModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    public synchronized boolean isMasterInstalled() {
        return masterSharedPreferences.getBoolean(KEYWORD_MASTER_INSTALLED, false);
    }

    public synchronized void setIsMasterInstalled(boolean isMasterInstalled) {
        masterSharedPreferences.edit().putBoolean(KEYWORD_MASTER_INSTALLED, isMasterInstalled).apply();
    }


    /**
     * Reads the code twice, once to log it at error level and once to return it; the value is 0
     * when unset.
     */
    public synchronized int getCode() {
        Log.e("Code", masterSharedPreferences.getInt(KEYWORD_CODE, 0) + "");
        return masterSharedPreferences.getInt(KEYWORD_CODE, 0);
    }

    public synchronized void setCode(int code) {
        masterSharedPreferences.edit().putInt(KEYWORD_CODE, code).apply();
    }

    public synchronized boolean isPolicyAccepted() {
        return masterSharedPreferences.getBoolean(KEYWORD_IS_ACCEPTED, false);
    }

    public synchronized void setIsPolicyAccepted(boolean isAccepted) {
        masterSharedPreferences.edit().putBoolean(KEYWORD_IS_ACCEPTED, isAccepted).apply();
    }


    /**
     * Returns the raw JSON text written by setInstalledApps, or an empty string if it was never
     * written.
     */
    public synchronized String getInstalledApps() {
        String data = masterSharedPreferences.getString(KEYWORD_PACKAGE_SIZE, "");
        return data;
    }

    /**
     * Uses commit, which writes synchronously and blocks the calling thread, unlike the apply
     * calls used elsewhere in this class.
     */
    public synchronized void setInstalledApps(List<AppModel> appModels) {
        Gson gson = new Gson();
        String threadJsonString = gson.toJson(appModels);
        masterSharedPreferences.edit().putString(KEYWORD_PACKAGE_SIZE, threadJsonString).commit();
    }


    /**
     * WiFi is checked first, so it wins when both are up, and a connecting network counts as well
     * as a connected one. Unlike isInternetAvailable, this checks only the two fixed network types
     * and returns one of the AppConstants labels.
     */
    public synchronized String getConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobilenetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // getNetworkInfo returns null for network types the device does not support
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
            return AppConstants.WIFI;
        else if (mobilenetwork != null && mobilenetwork.isConnectedOrConnecting())
            return AppConstants.MOBILE_DATA;
        else
            return AppConstants.NO_NETWORK;
    }


}
