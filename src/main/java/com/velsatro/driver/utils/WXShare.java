/*
 * Shares text or an image to the app in WECHAT_PACKAGE through an ACTION_SEND intent aimed at that
 * package. shareUrl and shareImage build the intent and pass it to share. share reports onFail
 * when that app is not installed; otherwise it starts the app and reports onSuccess at once. The
 * listener is optional and unregister clears it.
 */
package com.velsatro.driver.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.velsatro.driver.common.utils.interf.OnResponseListener;
import com.velsatro.driver.common.utils.system.ApkUtil;
import com.velsatro.driver.ui.main.entity.EDMShareVerifyResult;

/**
 * 分享到微信: 通过系统分享交给微信(未安装微信时回调失败)
 */
public class WXShare {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private final Context context;
    private OnResponseListener listener;

    public WXShare(Context context) {
        this.context = context;
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /** 系统分享没有结果回传, 无需注册接收 */
    public void register() {
    }

    public void unregister() {
        listener = null;
    }

    public void shareUrl(EDMShareVerifyResult result) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the company name and the page URL on separate lines.
        intent.putExtra(Intent.EXTRA_TEXT, result.getCompany_name() + "\n" + result.getH5_url());
        share(intent);
    }

    public void shareImage(Bitmap bitmap) {
        // Saves the bitmap to the media store to get a content URI the other app can read; null
        // means saving failed and nothing is shared.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (url == null) {
            if (listener != null) listener.onFail("图片保存失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        share(intent);
    }

    private void share(Intent intent) {
        if (!ApkUtil.isAppAvilible(context, WECHAT_PACKAGE)) {
            if (listener != null) listener.onFail("未安装微信");
            return;
        }
        intent.setPackage(WECHAT_PACKAGE);
        // NEW_TASK allows the start from a context that may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Success means only that the other app was started, not that anything was sent.
        if (listener != null) listener.onSuccess();
    }
}
