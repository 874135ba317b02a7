/*
 * Runs all device checks in sequence on TPMUtils.EXECUTOR and reports the outcome through the
 * listener. startCheckInformation queues a task that takes the instance lock, stores the context
 * and listener in fields and then calls run. Queued checks on the same object therefore run one at
 * a time and cannot overwrite each other's fields mid-run. run builds a SplitMonitorBean, derives
 * the abnormal flag and passes the accumulated finding text wrapped in a DivideOneSelfException.
 */
package com.telbevik.android.sdk.mcsplitmonitor.control;

import android.content.Context;

import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfConfig;
import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfException;
import com.telbevik.android.sdk.mcsplitmonitor.config.SplitMonitorBean;
import com.telbevik.android.sdk.mcsplitmonitor.listener.SplitMonitorListener;
import com.telbevik.android.sdk.mcsplitmonitor.utils.TPMUtils;

import java.util.List;

public class CheckInformation implements Runnable {

    private Context mContext;
    private SplitMonitorListener mListener;
    public void startCheckInformation(Context context, SplitMonitorListener listener) {
        final Context taskContext = context;
        final SplitMonitorListener taskListener = listener;
        TPMUtils.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (CheckInformation.this) {
                    mContext = taskContext;
                    mListener = taskListener;
                    CheckInformation.this.run();
                }
            }
        });

    }

    /**
     * Reads mContext and mListener, so it depends on startCheckInformation having set them;
     * calling it directly first would hit null fields.
     */
    @Override
    public void run() {
        SplitMonitorBean itemBean = checkSplitMonitorInformation();
        boolean isAbnormalPhone = isAbnormalPhone(itemBean);
        mListener.checkResultCallback(isAbnormalPhone, itemBean, new DivideOneSelfException(getException()));
    }

    private SplitMonitorBean checkSplitMonitorInformation() {
        SplitMonitorBean splitMonitorBean = new SplitMonitorBean();
        // Each detector appends to the shared finding text when it flags something, so the order
        // of these calls is the order of lines in the reported exception message.
        boolean abnormalAppDividePath = new CheckPhoneFilePath().isVirtualApp(mContext);
        splitMonitorBean.setAbnormalAppDividePath(abnormalAppDividePath);
        boolean abnormalAppFilePath = new CheckPhoneFilePath().checkVirtualApp(mContext);
        splitMonitorBean.setAbnormalAppFilePath(abnormalAppFilePath);
        boolean androidUID = new CheckPhoneUID().checkByHasSameUid();
        splitMonitorBean.setAndroidUID(androidUID);
        boolean isRoot = new CheckPhoneRoot().isRoot();
        splitMonitorBean.setRoot(isRoot);
        boolean isSimulator = new CheckEmulator().checkCurrentPhone(mContext);
        splitMonitorBean.setSimulator(isSimulator);
        return splitMonitorBean;
    }

    private boolean isAbnormalPhone(SplitMonitorBean itemBean) {
        // Root and emulator results are left out, so a rooted device or an emulator alone gives
        // false.
        boolean isAbnormalPhone = itemBean.isAbnormalAppDividePath() || itemBean.isAbnormalAppFilePath() || itemBean.isAndroidUID();// 是否存在异常
        return isAbnormalPhone;
    }

    private String getException() {
        return DivideOneSelfConfig.getException();
    }

    public List<String> getDivideMsgArray() {
        return DivideOneSelfConfig.divideMsgArray;
    }
}
