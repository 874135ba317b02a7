/*
 * Displays the signed-in user's stored profile fields and offers two row actions. Tapping the
 * phone row shows the phone number as a QR code in a dialog. Tapping the car info row hands off to
 * Navigator.mine2WebPersonCarinfo. Values are read from UserHelper once, when the view is built,
 * and are not refreshed while the screen stays open. The activity is the click listener for both
 * rows and tells them apart by view id.
 */
package com.velsatro.driver.plugin.mine.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.QRCodeUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.plugin.mine.Navigator;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.databinding.MineActivityMyInfoBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dialog.BaseDialog;

public class UserInfoActivity extends BaseActivity<MineActivityMyInfoBinding, BaseViewModel> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_my_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.rlUserInfoTitleLayout.initTitle(getResources().getString(R.string.mine_user_info_title));
        binding.flUserInfoName.setRightContent(UserHelper.getUserName());
        binding.flUserInfoNo.setRightContent(UserHelper.getUserNo());
        // Only a sex value of exactly 1 shows as male; any other value, including 0, shows as
        // female.
        binding.flUserInfoSex.setRightContent((UserHelper.getSex() == 1 ? "男" : "女"));
        binding.flUserInfoPhone.setRightContent(UserHelper.getPhone());
        binding.flUserInfoPhone.setOnClickListener(this);
        binding.flUserInfoCarinfo.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_user_info_phone) {
            showQrcodeDialog();
        } else if (id == R.id.fl_user_info_carinfo) {
            Navigator.mine2WebPersonCarinfo(this);
        }
    }

    private void showQrcodeDialog() {
        String phone = UserHelper.getPhone();
        // With no stored phone number the tap does nothing, so no dialog and no QR code for an
        // empty string.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            protected View getView(Context ctx) {
                // The QR code is drawn square at 70% of the screen width, truncated to whole
                // pixels, e.g. 756 px on a 1080 px wide screen; it is built only when the dialog
                // asks for its view.
                int px = (int) (ScreenUtil.getScreenWidthPixels(ctx) * 0.7);
                Bitmap qrCode = QRCodeUtils.createQRCode(phone, px);

                ImageView imageView = new ImageView(ctx);
                imageView.setImageBitmap(qrCode);
                return imageView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        };
        // Lets the back key dismiss the dialog, which has no close button of its own.
        baseDialog.setCancelable(true);
        baseDialog.show();
    }

}
