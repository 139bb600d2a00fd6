/*
 * Loads the server's poverty map page in a web view and exposes this activity to the page's
 * JavaScript as the "android" object. The page can call goToVillageList to open the village list
 * for an id. The id string is passed on unchanged, so a "type" suffix in it selects the list's
 * detail mode.
 */
package com.dj.xx.xixian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JavascriptInterface;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.xx.R;
import com.dj.xx.xixian.util.HttpUtil;
import com.dj.xx.xixian.view.CustomWebView;

public class PoorVillageWebActivity extends AppCompatActivity {
    @Bind(R.id.webView)
    CustomWebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poor_village_web);
        ButterKnife.bind(this);
        // Registered before loadUrl so the object is available to the page's scripts.
        mWebview.addJavascriptInterface(this, "android");
        mWebview.loadUrl(HttpUtil.getDomain() + "/phoneTownController.do?povertyMap");
    }

    /**
     * Runs on a WebView background thread, not the UI thread; it only starts an activity.
     */
    @JavascriptInterface
    public void goToVillageList(String vllageId) {
        Intent intent = new Intent(this, PoorVillageListActivity.class);
        intent.putExtra(PoorVillageListActivity.VILLEGE_ID, vllageId);
        startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }
}
