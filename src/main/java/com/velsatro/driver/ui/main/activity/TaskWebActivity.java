/*
 * Reuses WebActivity to show a task page. After the parent's onCreate sets up the views, it fills
 * the title from the title extra and loads the htmlUrl extra with a GET request.
 */
package com.velsatro.driver.ui.main.activity;

import android.os.Bundle;

import com.velsatro.driver.ui.legacy.activity.WebActivity;

/**
 * 任务H5页面(extra: title, htmlUrl)
 */
public class TaskWebActivity extends WebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getIntent().getStringExtra("title"));
        getH5ByGet(getIntent().getStringExtra("htmlUrl"), null);
    }
}
