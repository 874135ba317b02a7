// Stand-in for the Shanyan one-click login SDK's ShanYanUIConfig (the look of its page, which never opens here).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    public static class Builder {
        public Builder setAuthNavHidden(boolean a0) {
            return this;
        }

        public Builder setLogoImgPath(Drawable a0) {
            return this;
        }

        public Builder setLogoWidth(int a0) {
            return this;
        }

        public Builder setLogoHeight(int a0) {
            return this;
        }

        public Builder setLogoOffsetY(int a0) {
            return this;
        }

        public Builder setLogoOffsetX(int a0) {
            return this;
        }

        public Builder setLogoHidden(boolean a0) {
            return this;
        }

        public Builder setNumberColor(int a0) {
            return this;
        }

        public Builder setNumberSize(int a0) {
            return this;
        }

        public Builder setNumFieldOffsetY(int a0) {
            return this;
        }

        public Builder setNumFieldOffsetX(int a0) {
            return this;
        }

        public Builder setNumFieldWidth(int a0) {
            return this;
        }

        public Builder setLogBtnText(String a0) {
            return this;
        }

        public Builder setLogBtnTextColor(int a0) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable a0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int a0) {
            return this;
        }

        public Builder setLogBtnTextSize(int a0) {
            return this;
        }

        public Builder setLogBtnHeight(int a0) {
            return this;
        }

        public Builder setLogBtnWidth(int a0) {
            return this;
        }

        public Builder setSloganTextColor(int a0) {
            return this;
        }

        public Builder setSloganTextSize(int a0) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int a0) {
            return this;
        }

        public Builder setSloganHidden(boolean a0) {
            return this;
        }

        public Builder setPrivacyText(String a0, String a1, String a2, String a3, String a4) {
            return this;
        }

        public Builder setPrivacyTextSize(int a0) {
            return this;
        }

        public Builder setAppPrivacyOne(String a0, String a1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String a0, String a1) {
            return this;
        }

        public Builder setAppPrivacyColor(int a0, int a1) {
            return this;
        }

        public Builder setPrivacyOffsetY(int a0) {
            return this;
        }

        public Builder setPrivacyOffsetX(int a0) {
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean a0) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable a0) {
            return this;
        }

        public Builder setCheckedImgPath(Drawable a0) {
            return this;
        }

        public Builder setPrivacyState(boolean a0) {
            return this;
        }

        public Builder addCustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
