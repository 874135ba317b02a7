/*
 * Shows one message's detail page in the inherited web view. It sets the title and reads the URL
 * the list screen passed under EXTRA_MESSAGE_URL. It loads that URL with a GET request and
 * registers itself with page script as JsObject, so the page can close the screen by calling
 * back().
 */
package com.velsatro.driver.ui.message.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.ui.legacy.activity.WebActivity;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_MESSAGE_CONTENTDETAIL, url = "https://tms-gateway.example/message/contentdetail")
public class MessageDetailActivity extends WebActivity {

    public static final String EXTRA_MESSAGE_URL = "intent_key";

    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(getString(R.string.indicator_late_message_detail));
        mUrl = getIntent().getStringExtra(EXTRA_MESSAGE_URL);
        // The interface must be added before the page loads, so that script on the first page load
        // can already reach back().
        webView.addJavascriptInterface(this,"JsObject");
        getH5ByGet(mUrl,null);
    }

    @JavascriptInterface
    public void back() {
        finish();
    }
}
