/*
 * Writes log messages to file off the main thread: startServiceForMsg queues each message as an
 * intent, and onHandleIntent passes it to LoggerFileUtils.writeMsg only when external storage has
 * more usable space than the configured minimum. Otherwise the message is dropped without any log.
 */
package com.velsatro.driver.ui.logger.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.logger.util.LoggerConfig;
import com.velsatro.driver.ui.logger.util.LoggerConfigHelper;
import com.velsatro.driver.ui.logger.util.LoggerFileUtils;

public class WriteInIntentService extends IntentService {

    public static final String TAG = "WriteInIntentService";
    public static final String MSG_EXTRA = "MSG_EXTRA";

    public WriteInIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Space is rechecked for every message, so writing resumes once space frees up.
        if(haseUsableSpace()) {
            String msg = intent.getStringExtra(MSG_EXTRA);
            LogUtils.i("WriteInIntentService", "写入日志----->");
            LogUtils.i("WriteInIntentService", "日志内容----->" + msg);
            LoggerFileUtils.writeMsg(msg);
        }
    }

    private boolean haseUsableSpace() {
        long usableSpace = Environment.getExternalStorageDirectory().getUsableSpace();
        LoggerConfig loggerConfig = LoggerConfigHelper.getInstance();
        long minSDCardSpace = loggerConfig.getMinSDCard();
        // Strictly greater: usable space exactly equal to the minimum counts as too little.
        if(usableSpace > minSDCardSpace) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @param context 上下文
     */
    public static void startServiceForMsg(Context context, String msg) {
        try {
            Intent intent = new Intent(context, WriteInIntentService.class);
            intent.putExtra(MSG_EXTRA, msg);
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
