/*
 * Shared constants for the Bluetooth scan code: a fixed service UUID, Handler message codes such
 * as ACCEPTDATAS used by AcceptThread, and connection-mode numbers.
 */
package com.velsatro.driver.ui.scan;

import java.util.UUID;

public class Helper {
      public static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
      public static final int CONNECTSUCCESS = 119;
      public static final int ACCEPTDATAS = 1;
      public static final int CONNECTFAIL = 102;

      //连接模式
      /**
       * 传统蓝牙
       */
      public static final int SPP =0;
      /**
       * hid链接
       */
      public static final int HID = 1;
      /**
       * BLE低功耗链接
       */
      public static final int LE = 2;
}
