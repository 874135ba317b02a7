package com.velsatro.driver.ui.logger;

import com.velsatro.driver.common.App;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.logger.service.WriteInIntentService;
import com.velsatro.driver.ui.logger.util.LoggerConfigHelper;
import com.velsatro.driver.ui.logger.util.LoggerUtils;

/**
 * Buffers log messages and hands them to {@link WriteInIntentService} once the buffer limit is reached.
 */
public class DiskLogStrategy implements LogStrategy {


  public static  StringBuilder bufferMsg = new StringBuilder();

  @Override
  public void log(int priority, String tag, String message) {
    LogUtils.i("DiskLogStrategy","写入文件内容的长度------>"+message.length());
    LoggerUtils.checkNotNull(message);
    if(message.length()>LoggerConfigHelper.getInstance().getBufferMaxSize()){
      String totalMsg = new StringBuilder().append(bufferMsg.toString()).append(message).toString();
      WriteInIntentService.startServiceForMsg(App.INSTANCE,totalMsg);
      bufferMsg.delete(0,bufferMsg.length());
    }else {
      bufferMsg.append(message);
      if (bufferMsg.toString().getBytes().length >= LoggerConfigHelper.getInstance().getBufferMaxSize()){
        WriteInIntentService.startServiceForMsg(App.INSTANCE,bufferMsg.toString());
        bufferMsg.delete(0,bufferMsg.length());
      }
    }

  }
}
