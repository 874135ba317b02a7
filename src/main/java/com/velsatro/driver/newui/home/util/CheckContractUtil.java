/*
 * Decides whether the user may go ahead by reading the contract and certificate flags from
 * UserHelper, and shows a blocking dialog when an unsigned contract is pending. A user who already
 * holds a certificate is sent to the contract-signing web page. A user without one is first sent
 * to the certificate-request page, whose URL carries the user number and both flags. Both dialogs
 * open their page through the same ARouter webview route, passing the address under the extra_url
 * bundle key.
 */
package com.velsatro.driver.newui.home.util;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;

public class CheckContractUtil {

    /**
     * Returns true, so the caller may continue, whenever the unsigned-contract flag is anything
     * but 1 (for example 0). Only the value 1 shows a dialog and returns false.
     */
    public static boolean checkContract(Context context) {
        int unSignedContract = UserHelper.hasUnSignedContract();
        if (1 != unSignedContract) {
            return true;
        }

        // 是否申请过证书(1申请，0未申请)
        int hasCertificate = UserHelper.getHasCertificate();
        if (1 == hasCertificate) {
            //弹窗 跳转到申请合同
            checkContractDialog(context);
        } else {
            //弹窗申请证书
            checkCertificateDialog(context);
        }
        // False is returned as soon as the dialog is shown, without waiting for the user to tap
        // its button.
        return false;
    }

    // 申请证书弹窗
    public static void checkCertificateDialog(final Context context) {
        DialogUtilsOptimize.showAlertDialogSingleRightBtn(new DialogBuilder(context)
                .title("申请个人数字证书")
                .message("证书用于签署电子合同")
                .rightButtonText("申请")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        // The certificate URL is built when the button is tapped, so it reflects
                        // the UserHelper values at that moment rather than when the dialog opened.
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_url", createCertificateUrl());
                        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
                    }
                }));

    }

    //  签署合同弹窗
    public static void checkContractDialog(final Context context) {
        DialogUtilsOptimize.showAlertDialogSingleRightBtn(new DialogBuilder(context)
                .title("签署电子协议")
                .message("签署电子协议后才可以接单")
                .rightButtonText("签署")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_url", "https://h5.example/h5#/contract/TripartiteContract");
                        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
                    }
                }));
    }

    /**
     * Appends the user number and both flags as query parameters after the hash route. With
     * hasCertificate 0 and hasUnSignedContract 1, the tail reads
     * hasCertificate=0&hasUnSignedContract=1.
     */
    private static String createCertificateUrl() {
        return "https://h5.example/h5#/contract/RequestCertificateComponent?userNo=" + UserHelper.getUserNo() + "&" + "hasCertificate="
                + UserHelper.getHasCertificate() + "&" + "hasUnSignedContract=" + UserHelper.hasUnSignedContract();
    }

}
