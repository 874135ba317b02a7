/*
 * Builds the ShanYanUIConfig that styles and extends the OneKeyLoginManager authorization page,
 * based on an OneLoginReqBean and the shared Global settings. The bean's authType picks the button
 * title and which custom views are added. Private factories create those views, each with
 * RelativeLayout parameters. Their click handlers close the auth page, record analytics and route
 * to LoginActivity pages. finishShanYanAuth is the shared way to close that page.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.activity.MCWebViewActivity;
import com.telbevik.loginlibrary.widgets.CircleRoundDrawable;
import com.telbevik.loginlibrary.widgets.OtherLoginView;

public class ConfigUtils {
    private static final String TAG = "ConfigUtils";
    /**
     * @function 自动绑定手机号文本，根据自己需求设置
     */
    private static TextView getTvBindPhone(Context mActivity, String title) {
        // Large 32sp fake-bold header placed 25dp from the left and 64dp from the top.
        TextView tvBindPhone = new TextView(mActivity);
        tvBindPhone.setText(title);
        tvBindPhone.setTextColor(Color.parseColor("#333333"));
        tvBindPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        tvBindPhone.getPaint().setFakeBoldText(true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(AbScreenUtils.dp2px(mActivity, 25), AbScreenUtils.dp2px(mActivity, 64), 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tvBindPhone.setLayoutParams(lp);
        return tvBindPhone;
    }

    /**
     * @function 切换账号按钮
     */
    private static TextView getTvSwitchPhone(Context mActivity) {
        TextView tvSwitchPhone = new TextView(mActivity);
        tvSwitchPhone.setText("切换号码");
        tvSwitchPhone.setTextColor(Global.THEME_COLOR);
        tvSwitchPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred horizontally and pushed 275dp down from the top.
        lp.setMargins(0, AbScreenUtils.dp2px(mActivity, 275), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvSwitchPhone.setLayoutParams(lp);
        return tvSwitchPhone;
    }

    /**
     * @function 跳转自己的账号密码登录界面
     */
    private static OtherLoginView getOtherLoginView(Context mActivity) {
        OtherLoginView view = new OtherLoginView(mActivity, null, 4);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligned to the bottom of the page with a 60dp bottom margin.
        lp.setMargins(0, 0, 0,
                AbScreenUtils.dp2px(mActivity, 60));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(lp);
        return view;
    }

    private static TextView getTvQA(Context mActivity) {
        TextView tvQA = new TextView(mActivity);
        tvQA.setText("遇到问题");
        tvQA.setTextColor(mActivity.getResources().getColor(R.color.common_black));
        tvQA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, AbScreenUtils.dp2px(mActivity, 10), AbScreenUtils.dp2px(mActivity, 16), 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvQA.setLayoutParams(lp);
        // Shown only when Global.QA_ENTRANCE_VISIBLE is set. It is also added only for quick
        // login.
        tvQA.setVisibility(Global.QA_ENTRANCE_VISIBLE ? View.VISIBLE : View.GONE);
        return tvQA;
    }

    private static ImageView getIvClose(Context mActivity) {
        ImageView ivClose = new ImageView(mActivity);
        ivClose.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.passport_img_close));
        // Hidden under forced login, so the user cannot leave the page that way.
        ivClose.setVisibility(Global.isForceLogin ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(AbScreenUtils.dp2px(mActivity, 16), AbScreenUtils.dp2px(mActivity, 10), 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ivClose.setLayoutParams(lp);
        return ivClose;
    }

    static ShanYanUIConfig getCJSConfig(Context mActivity, OneLoginReqBean bean) {
        // authType 1 means quick login. Types 2 and 3 get the bind and confirm titles. Any other
        // value gives an empty title.
        final Boolean isQuickLogin = bean.getAuthType() == 1 ? true : false;
        String title = bean.getAuthType() == 1 ? "手机号快捷登录"
            : bean.getAuthType() == 2 ? "绑定手机号" : bean.getAuthType() == 3 ? "确认账号" : "";
        // logo 比例大小
        CircleRoundDrawable logoDrawable = null;
        // A positive icon resource takes priority over the app bitmap. If neither is available, a
        // null logo drawable goes to the builder.
        if (Global.getLoginUserIcon() > 0) {
            logoDrawable = new CircleRoundDrawable(mActivity, Global.getLoginUserIcon());
        } else {
            Bitmap logoBmp = MCAppUtils.getBitmap(mActivity);
            if (logoBmp != null) {
                logoDrawable = new CircleRoundDrawable(logoBmp);
            }
        }
        // 登录按钮背景
        GradientDrawable loginDrawable = new GradientDrawable();
        loginDrawable.setCornerRadius(Global.btnCornerRadius);
        loginDrawable.setColor(Global.THEME_COLOR);
        // 勾选框图片
        Drawable unCheckedImgDrawable = mActivity.getResources().getDrawable(
            R.drawable.img_unselected);
        Drawable checkedImgDrawable = mActivity.getResources().getDrawable(
            R.drawable.img_selected);
        // Only the checked box is tinted with the theme colour; the unchecked image keeps its own
        // colours.
        checkedImgDrawable.setColorFilter(Global.THEME_COLOR, PorterDuff.Mode.SRC_ATOP);

        // The horizontal offsets centre each element around half the screen width. With a width of
        // 360, the logo X is 360/2-32 = 148 for its 64 width. The number field X is 360/2-90 = 90
        // for its 180 width. The button width is 360-40 = 320.
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder()
                .setAuthNavHidden(true)
            //logo
            .setLogoImgPath(logoDrawable)
            .setLogoWidth(64)
            .setLogoHeight(64)
            .setLogoOffsetY(163)
            .setLogoHidden(false)
            .setLogoOffsetX(AbScreenUtils.getScreenWidth(mActivity,true)/2-32)
            //号码
            .setNumberColor(0xFF333333)
            .setNumFieldOffsetY(245)
            .setNumFieldWidth(180)
            .setNumberSize(18)
            .setNumFieldOffsetX(AbScreenUtils.getScreenWidth(mActivity,true)/2-90)
            //登录按钮
            .setLogBtnText(title)
            .setLogBtnTextColor(0xFFFFFFFF)
            .setLogBtnImgPath(loginDrawable)
            .setLogBtnOffsetY(360)
            .setLogBtnTextSize(16)
            .setLogBtnHeight(44)
            .setLogBtnWidth(AbScreenUtils.getScreenWidth(mActivity,true)-40)
            //slogan
            .setSloganTextColor(Global.THEME_COLOR)
            .setSloganTextSize(13)
            .setSloganTextColor(Color.parseColor("#999999"))
            .setSloganOffsetBottomY(AbScreenUtils.dp2px(mActivity, 5))
            .setSloganHidden(false)
            //协议
            .setPrivacyText("同意", "", "", "", "并授权本应用获取本机号码")
            .setPrivacyTextSize(13)
        .addCustomView(getIvClose(mActivity), false, false, (context, view) -> {
            // Closing closes the auth page, logs the exit, finishes LoginActivity and reports that
            // the user closed login.
            finishShanYanAuth();
            AnalysisUtils.getInstance().analysisLeaveSDKPage(1);
            LoginActivity.finishActivity();
            Log.e(TAG, "dataProcessing: 用户取消登录");
            MCAuth.getInstance().closeLoginByUserSelf();
        });
        // The switch-number link is omitted when Global.supportLoginType is 2.
        if (Global.supportLoginType != 2) {
            builder.addCustomView(getTvSwitchPhone(mActivity), false, false, (context, view) -> {
                MCLogUtils.e("telbevik", "getCJSConfig: ======>切换账号");
                switch (bean.getAuthType()) {
                    case 1:
                        AnalysisUtils.getInstance().telAuthPageChangeTelNum(5);
                        // Its return value is discarded, so the call matters only for its effects
                        // before page 8 opens.
                        PriorityUtils.getDowngradeLoginType();
                        LoginActivity.show(mActivity, 8, null, false);
                        break;
                    case 2:
                        AnalysisUtils.getInstance().telAuthPageChangeTelNum(6);
                        // Bind flow: page 7 when the bean's type is 1, otherwise page 11. Both
                        // carry the oauth code and type.
                        LoginActivity.show(mActivity, bean.getType() == 1 ? 7 : 11, new PageParams().add("authcode", bean.getOauth_code()).add("type", bean.getType()), false);
                        break;
                    case 3:
                        AnalysisUtils.getInstance().telAuthPageChangeTelNum(7);
                        LoginActivity.show(mActivity, 12, new PageParams().add("phone", bean.getPhoneNum()), false);
                        break;
                }

                // Runs for every authType, so an unmatched type closes the auth page without
                // opening another.
                OneKeyLoginManager.getInstance().finishAuthActivity();
            });
        }
        if (isQuickLogin) {
            builder.addCustomView(getTvQA(mActivity), false, false, (context, view) -> {
                AnalysisUtils.getInstance().telAuthPageQA();
                Intent intent = new Intent();
                intent.putExtra("url", Global.QA_URL);
                intent.putExtra("isQAUrl", true);
                intent.setClass(mActivity, MCWebViewActivity.class);
                mActivity.startActivity(intent);
            });
            builder.addCustomView(getOtherLoginView(mActivity), false, false, null);
        } else {
            // For authType 3 the title is "确认账号", which is blanked here. The header stays empty
            // while the button keeps that text.
            builder.addCustomView(getTvBindPhone(mActivity, title.equals("确认账号") ? "" : title), false, false, null);
        }
        // Only the first two agreements are mapped into the privacy slots. An empty list adds
        // none, and any beyond two are ignored.
        if (Global.agreements.size() >= 1) {
            builder.setAppPrivacyOne(Global.agreements.get(0).title, Global.agreements.get(0).url);
        }
        if (Global.agreements.size() >= 2) {
            builder.setAppPrivacyTwo(Global.agreements.get(1).title, Global.agreements.get(1).url);
        }
        builder
            .setAppPrivacyColor(0xFF333333, Global.THEME_COLOR)//协议颜色
            .setPrivacyOffsetY(420)
            .setPrivacyOffsetGravityLeft(true)
            .setPrivacyOffsetX(10)
            .setUncheckedImgPath(unCheckedImgDrawable)
            .setCheckedImgPath(checkedImgDrawable)
            .setPrivacyState(Global.IS_AGREED);
        return builder.build();
    }

    public static void finishShanYanAuth() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }
}
