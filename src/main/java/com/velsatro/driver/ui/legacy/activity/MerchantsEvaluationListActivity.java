/*
 * Shows a customer's evaluations in a web page, titled with the receiving customer's name from the
 * "info" extra. The query string carries the user data and the customer id. It is signed as in
 * FinancialPaymentActivity: the MD5 of the parameters plus a salt chosen by a random number in
 * 0..99, with that number and the current time appended. The right title button opens
 * MerchantsEvaluationActivity with the same info, so the driver can add an evaluation.
 */
package com.velsatro.driver.ui.legacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.ui.legacy.entity.DepartureDetailsListInfo;
import com.velsatro.driver.utils.TelbevikNative;

import java.util.Random;

/**
 * des:   商家评价列表
 */

public class MerchantsEvaluationListActivity extends WebActivity implements View.OnClickListener {

    private DepartureDetailsListInfo info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (DepartureDetailsListInfo) getIntent().getSerializableExtra("info");
        setTitle(info.getReceiveCustomerName());
        getH5ByGet("https://driver-h5.example//customerLabel/customer/index", buildParams());
        rlRight.setVisibility(View.VISIBLE);
        rlRight.setOnClickListener(this);
        tvRight.setText("评价");
    }

    private String buildParams() {
        // Without info, the page is requested with no parameters.
        if (info == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("cityId").append("=").append(UserHelper.getCityId());
        builder.append("&").append("clientId").append("=").append(GlobalHelper.getClientId());
        builder.append("&").append("userNo").append("=").append(UserHelper.getUserNo());
        builder.append("&").append("phone").append("=").append(UserHelper.getPhone());
        builder.append("&").append("customerId").append("=").append(info.getReceiveCustomerId());

        int rand = Math.abs(new Random().nextInt() % 100);
        TelbevikNative security = TelbevikNative.getInstance("mxsrelease");
        String salt = security.getSalt(rand);
        String sign = DigestUtil.stringMD5(builder.toString() + salt);
        // The digest covers only the parameters before sign. rand is sent along so the matching
        // salt can be found again.
        builder.append("&").append("sign").append("=").append(sign.toLowerCase()).append(",").append(rand).append(",").append(System.currentTimeMillis());

        return builder.toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_right) {
            Intent intent = new Intent(this, MerchantsEvaluationActivity.class);
            intent.putExtra("info", info);
            startActivity(intent);
        }
    }

    /**
     * When the page calls this, WebView runs it off the main thread, so onBackPressed is posted to
     * handler to run on the UI thread.
     */
    @JavascriptInterface
    public void back(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }
}
