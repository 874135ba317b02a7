/*
 * Turns printer and Bluetooth broadcasts into user feedback and shared printer state.
 * Connection-state broadcasts show toasts, post PrintStatusEvent updates on the event bus, and
 * save or clear the printer MAC address in DeliveryHelper. ACL disconnects are not handled inline:
 * they become a message to ConnectionStateHandler on the main looper, which closes the port in
 * slot 0 of the DeviceConnFactoryManager array. That handler also shows fixed toasts for other
 * message codes, and for code 9 it builds a WIFI connection from the message's Ip and Port, then
 * opens the port on the thread pool.
 */
package com.velsatro.driver.plugin.deliver.print.receive;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.DeliveryHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.printer.ThreadPool;
import com.velsatro.driver.plugin.deliver.print.event.PrintStatusEvent;
import com.velsatro.driver.plugin.deliver.print.utils.DeviceConnFactoryManager;
import com.velsatro.driver.ui.delivery.event.PrintFinishedEvent;
import com.velsatro.driver.ui.event.EventBusUtils;

/**
 * description:(打印业务广播)
 *
 */
public class PrinterStateChangedReceiver extends BroadcastReceiver{
    private static final int CONN_MOST_DEVICES = 0x11;
    /**
     * Slot of the DeviceConnFactoryManager array this receiver treats as its printer; disconnect
     * toasts are limited to this id, and the connected case reads this slot.
     */
    public static final int index = 0;
    public static final int CONN_PRINTER = 0x12;
    public static final int CONN_STATE_DISCONN = 0x007;
    public static final int PRINTER_COMMAND_ERROR = 0x008;
    private byte[] esc = new byte[]{0x10,0x04,0x02};
    private byte[] tsc = new byte[]{0x1b, '!', '?'};
    /**
     * Main-looper handler passed to ToastUtils.showToastSafe together with the receiving thread
     * id.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * ACL disconnects go through this handler's queue, so the port is closed on the main thread
     * after onReceive returns.
     */
    ConnectionStateHandler connHandler = new ConnectionStateHandler(Looper.getMainLooper());
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Thread id of the receiving thread, passed to every showToastSafe call below.
        int tid = android.os.Process.myTid();
        try {
            // A null action makes this String switch throw NullPointerException, which the catch
            // below absorbs.
            switch (action){
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    connHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
                    break;
                case "action_connect_state":
                    // Missing extras default to -1, which matches no state case, so such a
                    // broadcast does nothing; an id of -1 also never equals index.
                    int state = intent.getIntExtra("state", -1);
                    int deviceId = intent.getIntExtra("id", -1);
                    switch (state) {
                        // disconnected
                        case DeviceConnFactoryManager.CONN_STATE_DISCONNECT:
                            // Only the toast depends on the device id; the disconnect status event
                            // is posted for every id.
                            if (deviceId == index) {
                                ToastUtils.showToastSafe(context,tid,context.getString(R.string.str_conn_state_disconnect),handler,0);
                            }
                            // Status code 3 is posted for both disconnect and failure, 2 for
                            // connected and 1 for print done, each with a localized message.
                            EventBusUtils.getEventBus().post(new PrintStatusEvent(3,context.getResources().getString(R.string.deliver_tip_bluetooth_status_disconnect)));
                            LogUtils.d("Test", "蓝牙断开连接");
                            break;
                        // connecting
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTING:
                            ToastUtils.showToastSafe(context,tid,context.getString(R.string.str_conn_state_connecting),handler,0);
                            LogUtils.d("Test", "蓝牙正在连接");
                            break;
                        // connected
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTED:
                            // The MAC is always read from slot 0, whatever id the broadcast
                            // carried; a null slot throws and the catch skips the event and toast
                            // that follow.
                            DeliveryHelper.setPrinterMacAddress(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[index].getMacAddress());
                            EventBusUtils.getEventBus().post(new PrintStatusEvent(2,context.getResources().getString(R.string.deliver_tip_bluetooth_status_connect)));
                            ToastUtils.showToastSafe(context,tid,"已连接打印机,再次点击即可打印!",handler,0);
                            LogUtils.d("Test", "蓝牙已连接");
                            break;
                        // connection failed
                        case DeviceConnFactoryManager.CONN_STATE_FAILED:
                            // A failed connection clears the saved MAC, but only if one is stored.
                            if(!TextUtils.isEmpty(DeliveryHelper.getPrinterMacAddress())){
                                DeliveryHelper.setPrinterMacAddress("");
                            }

                            if(!TextUtils.isEmpty(DeliveryHelper.getPrinterMacAddress())){
                                DeliveryHelper.setPrinterMacAddress("");
                            }
                            EventBusUtils.getEventBus().post(new PrintStatusEvent(3,context.getResources().getString(R.string.str_conn_fail)));
                            ToastUtils.showToastSafe(context,tid,context.getString(R.string.str_conn_fail),handler,0);
                            LogUtils.d("Test", "蓝牙连接错误");
                            break;
                    }
                    break;
                case "action_query_printer_state":
                    // The finished event is posted before the done status on the same bus.
                    EventBusUtils.getEventBus().post(new PrintFinishedEvent());
                    EventBusUtils.getEventBus().post(new PrintStatusEvent(1,context.getResources().getString(R.string.deliver_tip_printer_done)));
                    LogUtils.d("Test", "打印完成");
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.d("DeliveryWaybillListFrag",e.getMessage());
        }
    }
    /**
     * Being static, it holds no reference to a receiver and takes its strings from MainApp rather
     * than a Context.
     */
    public static class ConnectionStateHandler extends Handler {

        public ConnectionStateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CONN_STATE_DISCONN:
                    // Slot 0 may be empty if no printer was ever built, so closePort is skipped
                    // then.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                    }
                    ToastUtils.showShortToast(MainApp.getInstance().getString(R.string.str_disconnect));
                    break;
                case PRINTER_COMMAND_ERROR:
                    ToastUtils.showShortToast(MainApp.getInstance().getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    ToastUtils.showShortToast(MainApp.getInstance().getString(R.string.str_cann_printer));
                    break;
                // connect to a printer over WIFI
                case 9:
                    // Port arrives as a string; parseInt below throws NumberFormatException on the
                    // main thread if it is absent or not numeric.
                    String ip = msg.getData().getString("Ip");
                    String port = msg.getData().getString("Port");
                    // The id set here is 0, the same slot the task below opens.
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp(ip)
                            .setId(0)
                            .setPort(Integer.parseInt(port))
                            .build();
                    // openPort is run on the thread pool so the main looper is not blocked while
                    // the network connection is made.
                    ThreadPool.getInstantiation().addTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                        }
                    });
                    break;
            }
        }
    }
}
