/*
 * Background reader for a connected Bluetooth socket. It reads the socket's input stream into a
 * 1024-byte buffer and posts each chunk to a Handler with what set to Helper.ACCEPTDATAS and a new
 * byte array as obj. Reading ends when read returns -1 or throws, and the stream is then closed.
 * cancel() closes the socket from another thread, which aborts a blocked read and lets the thread
 * finish.
 */
package com.velsatro.driver.ui.scan;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import com.velsatro.driver.common.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;

public class AcceptThread extends Thread {
      private BluetoothSocket socket = null;
      private Handler mHandler;

      /**
       * Static, so clearing it stops every AcceptThread instance, while cancelled stops only this
       * one. Both are checked only before the single pass, not during a blocking read.
       */
      public static volatile boolean flag = true;
      private volatile boolean cancelled = false;

      public AcceptThread(BluetoothSocket socket,Handler mHandler){
            this.socket = socket;
            this.mHandler = mHandler;
      }

      @Override
      public void run() {
            // Runs at most once because of the break at its end; all reading happens in the inner
            // loop.
            while (flag && !cancelled) {
                  LogUtils.e("lanya","AcceptThread run()...");
            InputStream is = null;

                  if (socket != null) {
                        int bytes;
                        byte[] buffer = new byte[1024];
                        try {
                              is = socket.getInputStream();
                              while ((bytes = is.read(buffer))!=-1) {
                                    Message message = new Message();
                                    message.what = Helper.ACCEPTDATAS;
                                    // Copies exactly the bytes read, so the message owns its data;
                                    // buffer is reused by the next read before the handler may
                                    // have run.
                                    byte[] tmp = new byte[bytes];
                                    for (int i=0;i<bytes;i++){
                                          tmp[i] = buffer[i];
                                    }
                                    message.obj = tmp;
                                    mHandler.sendMessage(message);
                              }
                        } catch (IOException e) {
                              e.printStackTrace();
                        }finally {
                              if (is!=null){
                                    try {
                                          is.close();
                                    } catch (IOException e) {
                                          e.printStackTrace();
                                    }
                              }
                        }

                  }
                  break;
            }
      }

      public void cancel() {
            // Set before the socket is closed, so a later loop check sees it; an IOException from
            // close is ignored.
            cancelled = true;
            try {
                  if(socket != null)
                        socket.close();
            } catch (IOException e) { }
      }

}
