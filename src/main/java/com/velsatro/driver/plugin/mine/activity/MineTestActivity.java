/*
 * Debug screen whose rows open test tools: a bridge test page, a voice message service, the
 * default scan screen and an RN test route. It also shows the storage and upload counts read from
 * GlobalHelper. Scan results come back through onActivityResult, and a non-empty result is handed
 * to the router as a URL.
 */
package com.velsatro.driver.plugin.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalrelin.driver.scankit.McScanHelper;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.plugin.mine.Navigator;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.databinding.MineActivityTestBinding;
import com.velsatro.driver.plugin.mine.viewmodel.MyViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.voicefloat.service.VoiceMsgService;

public class MineTestActivity extends BaseActivity<MineActivityTestBinding, MyViewModel> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_test;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.mineSettingPageTitle.initTitle("测试页面");
        binding.tvSacnTest.setOnClickListener(this);
        binding.flMineTest.setOnClickListener(this);
        binding.flMineSettingToolsNewwork.setOnClickListener(this);
        binding.tvRnTest.setOnClickListener(this);
        // The counts are read once when the view is built and are not refreshed while the screen
        // is open.
        binding.tvStorageNum.setRightContent(String.valueOf(GlobalHelper.getStorageNum()));
        binding.tvUploadNum.setRightContent(String.valueOf(GlobalHelper.getUploadNum()));
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_mine_setting_tools_newwork) {
            Navigator.setting2BridgeTest(this);
        } else if (id == R.id.fl_mine_test) {
            VoiceMsgService.startService(this, "slientMessageId");
        } else if (id == R.id.tv_sacn_test) {
            McScanHelper.openDefaultScanActivity(this);
        } else if (id == R.id.tv_rn_test) {
            // Builds the RN URL for module "DRIVER" and route "TestRoute" with null parameters,
            // then navigates to it.
            String rnUrl = MCRouterUtils.createRnUrl(
                    "DRIVER", "TestRoute", null);
            MCRouterUtils.navigation(rnUrl);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // 扫码页返回
        if (requestCode == McScanHelper.REQUEST_CODE_SCAN) {
            // The scanned text is used directly as a router URI; an empty result does nothing.
            String uri = McScanHelper.onActivityResult(data);
            if (!TextUtils.isEmpty(uri)) {
                MCRouterUtils.navigation(uri);
            }
        }

    }

}
