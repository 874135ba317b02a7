/*
 * Shows the return-goods list as a web page loaded by POST with signed user parameters, and adds a
 * header icon that opens RejectGoodsTransferActivity. onCreate sets up the header views first,
 * then sets the title and requests the page with the body built by buildParams.
 */
package com.velsatro.driver.ui.returngoods.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.ui.legacy.activity.WebActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.utils.TelbevikNative;

import java.util.Random;

/**
 * Registered with ARouter under RouterActivityPath.TH.MAIN, so it is opened by that route path.
 */
@Route(path = RouterActivityPath.TH.MAIN)
public class ReturnGoodsListActivity extends WebActivity {

    /**
     * Header views come from the layout set up by WebActivity, so they can only be looked up after
     * super.onCreate.
     */
    private LinearLayout mRight;
    private ImageView mRightImage;
    private ImageView mImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRight = (LinearLayout) findViewById(R.id.linear_right);
        mRightImage = (ImageView) findViewById(R.id.image_share_url);
        mImage = (ImageView) findViewById(R.id.image_share_img);

        // The right header area shows only the refund icon; the share-image view is hidden.
        mRight.setVisibility(View.VISIBLE);
        mRightImage.setVisibility(View.VISIBLE);
        mImage.setVisibility(View.GONE);
        Drawable refundDrawable = getResources().getDrawable(R.drawable.refund);
        mRightImage.setImageDrawable(refundDrawable);

        mRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ReturnGoodsListActivity.this, RejectGoodsTransferActivity.class);
                startActivity(i);
            }
        });

        setTitle("退货列表");
        // The form body from buildParams is sent as the POST payload.
        getH5ByPost("https://h5.example//returns/index", buildParams());
    }

    /**
     * Builds "cityId=..&clientId=..&userNo=..&sign=<digest>,<sv>,<millis>". The digest covers only
     * the three fields plus the salt; sv and the timestamp are appended after hashing.
     */
    private String buildParams() {
        StringBuilder builder = new StringBuilder();
        builder.append("cityId").append("=").append(UserHelper.getCityId());
        builder.append("&");

        // clientId
        builder.append("clientId").append("=").append(GlobalHelper.getClientId());
        builder.append("&");

        builder.append("userNo").append("=").append(UserHelper.getUserNo());

        Random random = new Random();
        // nextInt() % 100 ranges from -99 to 99, so abs gives 0 to 99; e.g. -1234567 % 100 = -67,
        // which becomes 67.
        int sv = Math.abs(random.nextInt() % 100);
        TelbevikNative nativeHelper = TelbevikNative.getInstance("mxsrelease");
        // The salt is picked by sv, and sv is also sent in the sign value, so the receiver can
        // tell which salt was used.
        String salt = nativeHelper.getSalt(sv);
        // The hashed text is the query string as built so far, with the salt appended directly and
        // no separator.
        String sign = DigestUtil.stringMD5(builder.toString() + salt);
        builder.append("&").append("sign").append("=").append(sign.toLowerCase()).append(",").append(sv).append
                (",").append(System.currentTimeMillis());
        return builder.toString();
    }

}
