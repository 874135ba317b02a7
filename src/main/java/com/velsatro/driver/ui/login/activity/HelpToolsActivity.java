/*
 * Builds a help screen at runtime on a LinearLayout root: one button opens the network test
 * screen, one asks the view model to upload results, and a text view collects results. When data
 * loads, the screen fires one request per gateway in a fixed list. Each result the view model
 * posts to resultLiveData is appended as a new line, so the text grows in whatever order the
 * replies arrive.
 */
package com.velsatro.driver.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.ActivityHelpToolsBinding;
import com.velsatro.driver.plugin.mine.activity.HelpNetworkActivity;
import com.velsatro.driver.plugin.mine.viewmodel.HelpToolsViewModel;
import com.velsatro.driver.ui.base.BaseActivity;

/**
 * 帮助与工具：检测各地网关的连通耗时，可上传检测结果
 */
public class HelpToolsActivity extends BaseActivity<ActivityHelpToolsBinding, HelpToolsViewModel> {
    private static final String[] GATEWAYS = {HelpToolsViewModel.URL_BJ, HelpToolsViewModel.URL_SH,
            HelpToolsViewModel.URL_SZ, HelpToolsViewModel.URL_HZ};
    private TextView tvResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_tools;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast holds only if the layout's root element is a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) binding.getRoot();
        root.addView(createButton("网络测试", v -> startActivity(new Intent(this, HelpNetworkActivity.class))));
        root.addView(createButton("上传检测结果", v -> viewModel.uploadLogInfo()));
        tvResult = new TextView(this);
        root.addView(tvResult);
    }

    @Override
    protected void initData() {
        // Four entries give four requests; the gateway string is passed as both of the first two
        // arguments.
        for (String gateway : GATEWAYS) {
            viewModel.requestUrl(gateway, gateway, HelpToolsViewModel.URL_PATH);
        }
    }

    @Override
    protected void initViewObservable() {
        // Appends rather than replaces. It relies on initView having created tvResult before the
        // first result is delivered.
        viewModel.resultLiveData.observe(this, entity -> tvResult.append(entity + "\n"));
    }

    private Button createButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
