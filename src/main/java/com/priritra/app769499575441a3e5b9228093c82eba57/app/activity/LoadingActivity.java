/*
 * A splash screen that shows a loading drawable, requests app index data and leaves after a fixed
 * delay. If this is the first launch it opens the direction screen, otherwise the main screen. The
 * response handler writes the logo, the bottom ad, navigation menu names and five focus-image ad
 * lists into static Globals. The timer does not wait for the request. The next screen sees
 * whatever the response has written to Globals by the time it reads them.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载界面，同时加载网络数据
 */
public class LoadingActivity extends BaseActivity {
    /**
     * Milliseconds to wait before moving on.
     */
    private static final long DELAY = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no setContentView, so the drawable is set on the window's content root.
        findViewById(android.R.id.content).setBackgroundResource(R.drawable.loading);

        // The request is sent before the timer is posted, and the two run independently.
        AppModelHttpClient.getAppIndex(appIndexHandler);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (CommonUtils.checkFirstLaunch(LoadingActivity.this)) {
                    ActivityJumper.jumpToDirectionActivity(LoadingActivity.this);
                } else {
                    ActivityJumper.jumpToMainActivity(LoadingActivity.this);
                }
                // Finishing keeps the back stack from returning to the splash.
                // overridePendingTransition must come right after it to apply the slide animation.
                LoadingActivity.this.finish();
                LoadingActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }, DELAY);

    }

    /**
     * The back key is ignored so the splash cannot be left early, and the posted timer still
     * fires.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only drops the field's reference. The handler object already passed to getAppIndex
        // is not changed by this assignment.
        appIndexHandler = null;
    }

    /**
     * This field is set up at construction, before onCreate passes it to the request.
     */
    private JsonHttpResponseHandler appIndexHandler = new SimpleJsonHttpResponseHandler() {
        @Override
        public void onSuccess(JSONObject response) {
            super.onSuccess(response);

            // A status of "0" means success. A missing status gives "" from optString, which fails
            // the check and shows the message toast.
            String status = response.optString("status");
            if (!status.equals("0")) {
                showShortToast(response.optString("message"));
            } else {
                JSONObject dataObj = response.optJSONObject("data");
                if (dataObj != null) {
                    // optString stores "" rather than null when the key is missing.
                    Globals.companyLogo = dataObj.optString("companyLogo");

                    // The bottom ad is created only when its key exists. Its link comes from the
                    // separate AdUrl key.
                    if (dataObj.has("ButtomAd")) {
                        Globals.bottomAd = new Ad(dataObj.optString("ButtomAd"), dataObj.optString("AdUrl"));
                    }

                    JSONArray menuArr = dataObj.optJSONArray("menu");
                    // Each name stays null unless its entry exists, so a short array leaves the
                    // later names null.
                    String menu1 = null, menu2 = null, menu3 = null, menu4 = null, menu5 = null;
                    if (menuArr != null) {

                        // optJSONObject returns null for an index past the end or for a non-object
                        // element.
                        JSONObject menu1Obj = menuArr.optJSONObject(0);
                        if (menu1Obj != null) {
                            menu1 = menu1Obj.optString("menuName");
                        }
                        JSONObject menu2Obj = menuArr.optJSONObject(1);
                        if (menu2Obj != null) {
                            menu2 = menu2Obj.optString("menuName");
                        }
                        JSONObject menu3Obj = menuArr.optJSONObject(2);
                        if (menu3Obj != null) {
                            menu3 = menu3Obj.optString("menuName");
                        }
                        JSONObject menu4Obj = menuArr.optJSONObject(3);
                        if (menu4Obj != null) {
                            menu4 = menu4Obj.optString("menuName");
                        }
                        JSONObject menu5Obj = menuArr.optJSONObject(4);
                        if (menu5Obj != null) {
                            menu5 = menu5Obj.optString("menuName");
                        }


                    }
                    // Server entries map to naviMenuList slots out of order: 1→0, 2→2, 3→3, 4→4,
                    // 5→1. For example, the fifth menuName renames slot 1. Null or empty names
                    // keep the slot's existing name.
                    if (!TextUtils.isEmpty(menu1)) {
                        Globals.naviMenuList.get(0).setName(menu1);
                    }
                    if (!TextUtils.isEmpty(menu2)) {
                        Globals.naviMenuList.get(2).setName(menu2);
                    }
                    if (!TextUtils.isEmpty(menu3)) {
                        Globals.naviMenuList.get(3).setName(menu3);
                    }
                    if (!TextUtils.isEmpty(menu4)) {
                        Globals.naviMenuList.get(4).setName(menu4);
                    }
                    if (!TextUtils.isEmpty(menu5)) {
                        Globals.naviMenuList.get(1).setName(menu5);
                    }

                    // 获取新闻焦点图
                    JSONArray newsAdArr = dataObj.optJSONArray("NewsAdList");
                    // Every ad list is appended to without being cleared first, and each element
                    // is read as an object with imageAdd and linkAdd.
                    if (newsAdArr != null) {
                        for (int i = 0; i < newsAdArr.length(); i++) {
                            JSONObject adObj = newsAdArr.optJSONObject(i);
                            Ad ad = new Ad();
                            ad.setImageAdd(adObj.optString("imageAdd"));
                            ad.setLinkAdd(adObj.optString("linkAdd"));
                            Globals.newsAdList.add(ad);
                        }
                    }

                    // 获取微博焦点图
                    JSONArray weiboAdArr = dataObj.optJSONArray("WeiBoImageList");
                    // Same shape as the news list, filling the weibo list.
                    if (weiboAdArr != null) {
                        for (int i = 0; i < weiboAdArr.length(); i++) {
                            JSONObject adObj = weiboAdArr.optJSONObject(i);
                            Ad ad = new Ad();
                            ad.setImageAdd(adObj.optString("imageAdd"));
                            ad.setLinkAdd(adObj.optString("linkAdd"));
                            Globals.weiboAdList.add(ad);
                        }
                    }

                    // 获取企业风采焦点图
                    JSONArray companyAdArr = dataObj.optJSONArray("CompanyAdList");
                    // Same shape, filling the company list.
                    if (companyAdArr != null) {
                        for (int i = 0; i < companyAdArr.length(); i++) {
                            JSONObject adObj = companyAdArr.optJSONObject(i);
                            Ad ad = new Ad();
                            ad.setImageAdd(adObj.optString("imageAdd"));
                            ad.setLinkAdd(adObj.optString("linkAdd"));
                            Globals.companyAdList.add(ad);
                        }
                    }

                    // 获取产品焦点图
                    JSONArray productAdArr = dataObj.optJSONArray("ProductAdList");
                    // Same shape, filling the product list.
                    if (productAdArr != null) {
                        for (int i = 0; i < productAdArr.length(); i++) {
                            JSONObject adObj = productAdArr.optJSONObject(i);
                            Ad ad = new Ad();
                            ad.setImageAdd(adObj.optString("imageAdd"));
                            ad.setLinkAdd(adObj.optString("linkAdd"));
                            Globals.productAdList.add(ad);
                        }
                    }

                    // 获取供应焦点图
                    JSONArray supplyAdArr = dataObj.optJSONArray("SellAdList");
                    // Same shape, filling the supply list from the SellAdList key.
                    if (supplyAdArr != null) {
                        for (int i = 0; i < supplyAdArr.length(); i++) {
                            JSONObject adObj = supplyAdArr.optJSONObject(i);
                            Ad ad = new Ad();
                            ad.setImageAdd(adObj.optString("imageAdd"));
                            ad.setLinkAdd(adObj.optString("linkAdd"));
                            Globals.supplyAdList.add(ad);
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable error, String content) {
            // On failure only a toast is shown, and the timer still navigates onward with whatever
            // Globals already hold.
            showShortToast(R.string.request_index_fail);
        }
    };
}
