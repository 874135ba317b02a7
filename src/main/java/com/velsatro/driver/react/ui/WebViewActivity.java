/*
 * Shows a web page in a WebViewFrame, taking the URL and an optional title from the launching
 * intent's "url" and "title" extras. Lifecycle events, activity results and back presses are all
 * passed to the frame. The frame decides whether to step back in page history or close this
 * activity. A missing URL closes the screen at once.
 */
package com.velsatro.driver.react.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velsatro.driver.R;

public class WebViewActivity extends AppCompatActivity {

    WebViewFrame webViewFrame;
    RelativeLayout titleLayout;
    TextView tvWebTitle;
    String title;
    String url;
    /**
     * Defaults to false, which makes load choose loadUrl over postUrl.
     */
    Boolean postMethod = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // init runs before the extras are read because load uses titleLayout, tvWebTitle and
        // webViewFrame.
        init();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        load();

    }

    void init() {
        webViewFrame = findViewById(R.id.web_view_frame);
        titleLayout = findViewById(R.id.title_layout);
        tvWebTitle = findViewById(R.id.tv_web_title);
        ImageView imgBackReturn = findViewById(R.id.img_back_return);
        imgBackReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webViewFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewFrame.onWebBackPressed();
            }
        });
        // The frame uses this activity to finish it when history runs out and to start the image
        // pickers that report back through onActivityResult.
        webViewFrame.setActivity(this);
        // A back request from page JavaScript closes the activity directly.
        webViewFrame.setJsBackFun(new WebViewWidget.IjsInvoke() {
            @Override
            public void jsInvoke() {
                finish();
            }
        });
    }

    protected void load() {
        // A null or empty title hides the title bar altogether.
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            tvWebTitle.setText(title);
            titleLayout.setVisibility(View.VISIBLE);
        }
        // The title is handled before this check, but without a URL the activity just finishes.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webViewFrame.setUrl(url);
        if (postMethod) {
            webViewFrame.postUrl();
        } else {
            webViewFrame.loadUrl();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webViewFrame.onWebResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webViewFrame.onWebPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Pick and capture results must reach the frame so the page's pending file input gets its
        // answer.
        webViewFrame.onWebActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the frame either steps back in page history or
        // finishes the activity through onWebGoBackLast.
        webViewFrame.onWebBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webViewFrame != null) {
            webViewFrame.onWebDestroy();
        }
    }
}
