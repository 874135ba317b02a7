package com.velsatro.driver.print;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.velsatro.driver.R;
import com.velsatro.driver.common.constants.Constants;
import com.velsatro.driver.common.sp.DeliveryHelper;
import com.velsatro.driver.plugin.deliver.dao.TaskbillPrintTimesDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemPrintTimesDao;
import com.velsatro.driver.plugin.deliver.entity.BluetoothEntity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverBluetoothPrintActivity;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverTaskPrintActivity;
import com.velsatro.driver.plugin.deliver.print.receive.PrinterStateChangedReceiver;
import com.velsatro.driver.plugin.deliver.print.utils.DeviceConnFactoryManager;
import com.velsatro.driver.plugin.deliver.print.viewmodel.DeliverPrintViewModel;
import com.velsatro.driver.transfer.TransferTestBase;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import printer.EscPrinter;

import static backend.Backend.str;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest extends TransferTestBase {
    private static final String MAC = "00:11:22:AA:BB:CC";
    private static final Charset GBK = Charset.forName("GBK");

    private final EscPrinter printer = new EscPrinter();
    private BluetoothSocket socket;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The printer stand-in, paired with the phone over Bluetooth. */
    @Before
    public void pairPrinter() throws IOException {
        ShadowBluetoothDevice.reset(); // a new link to the printer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("GP-58 打印机");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        printer.serve(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
    }

    /** Opens a screen as Robolectric would; it is closed after the test (print screens stay subscribed to the printer's events until then). */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void stopPrinter() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] = null;
        }
        printer.stop();
        System.clearProperty("driver.printer.host");
        System.clearProperty("driver.printer.port");
    }

    @Test
    public void homeCardPrintsTheTaskBillsOnThePairedPrinter() {
        signIn("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> main.findViewById(R.id.ivItemTaskPrint) != null);
        main.findViewById(R.id.ivItemTaskPrint).performClick();
        DeliverBluetoothPrintActivity print = open(DeliverBluetoothPrintActivity.class, shadowOf(main).getNextStartedActivity());

        // no printer saved yet: the paired devices are offered; the driver picks the printer
        BaseQuickAdapter devices = deviceList();
        assertEquals("GP-58 打印机", ((BluetoothEntity) devices.getItem(0)).getName());
        devices.getOnItemClickListener().onItemClick(devices, null, 0);
        Button confirm = new Button(print);
        waitFor(() -> confirm.text().equals("打印") && print.viewModel.printTastLiveData.getValue() != null);
        assertTrue(texts(print).contains("蓝牙已连接"));
        assertEquals(MAC, DeliveryHelper.getPrinterMacAddress());

        // the task's two store bills go out one after the other, each answered by the printer before the next
        confirm.click();
        waitFor(() -> printer.queries() == 2);
        byte[] sent = printer.received();
        assertArrayEquals(new byte[]{0x1B, 0x40}, new byte[]{sent[0], sent[1]});
        assertEquals(2, printer.images());
        assertTrue(printer.dots() > 0);
        assertEquals("Completed!\r\nCompleted!\r\n", printer.text(GBK));
    }

    /** Each bill printed counts for its waybill; the task counts once all its bills are out, again on the next print. */
    @Test
    public void printCountsAreKeptPerWaybillAndTask() throws IOException {
        signIn("13800000001");
        DeliveryHelper.setPrinterMacAddress(MAC); // a printer chosen before: it is connected without asking
        for (int round = 1; round <= 2; round++) {
            ActivityController<DeliverTaskPrintActivity> c = Robolectric.buildActivity(DeliverTaskPrintActivity.class, taskPrintIntent()).setup();
            Button confirm = new Button(c.get());
            waitFor(() -> confirm.text().equals("打印"));
            confirm.click();
            int r = round;
            waitFor(() -> TaskbillPrintTimesDao.queryPrintTimesByTaskbillNo("T202406010001") == r
                    && WaybillItemPrintTimesDao.queryPrintTimesByWaybillNo("W240601000101") == r
                    && WaybillItemPrintTimesDao.queryPrintTimesByWaybillNo("W240601000102") == r);
            c.pause().stop().destroy(); // the screen closes its printer link and forgets the printer
            assertEquals("", DeliveryHelper.getPrinterMacAddress());
            DeliveryHelper.setPrinterMacAddress(MAC);
            pairPrinter();
        }
        assertEquals(4, printer.images());
    }

    /** A store's waybill (from the waybill's head) and a replenishment order (from the replenishment list) print the same way, one bill each. */
    @Test
    public void waybillAndReplenishmentBillsPrintFromTheirScreens() throws IOException {
        signIn("13800000001");
        String[][] bills = {{"2", "W240601000101"}, {"3", "R202406010001"}};
        for (int i = 0; i < bills.length; i++) {
            DeliveryHelper.setPrinterMacAddress(MAC);
            DeliverBluetoothPrintActivity print = open(DeliverBluetoothPrintActivity.class,
                    new Intent().putExtra("printType", bills[i][0]).putExtra("printOrderNo", bills[i][1]));
            Button confirm = new Button(print);
            waitFor(() -> confirm.text().equals("打印") && print.viewModel.printWaybillLiveData.getValue() != null);
            assertEquals(bills[i][1], print.viewModel.printWaybillLiveData.getValue().getWaybillNo());
            confirm.click();
            int n = i + 1;
            // the screen has taken the printer's answer (its loading closes) before it closes the link
            waitFor(() -> printer.images() == n && printer.queries() == n && !ShadowDialog.getLatestDialog().isShowing());
            opened.remove(opened.size() - 1).pause().stop().destroy(); // closes the link
            pairPrinter();
        }
        assertEquals("Completed!\r\nCompleted!\r\n", printer.text(GBK));
    }

    /** A waybill with no goods left still prints its head: store, waybill number, amounts and barcode. */
    @Test
    public void waybillWithoutGoodsStillPrintsItsHead() {
        signIn("13800000001");
        Iterator<JsonElement> items = backend.db.getAsJsonArray("waybillItems").iterator();
        while (items.hasNext()) {
            if ("W240601000101".equals(str(items.next().getAsJsonObject(), "waybillNo"))) items.remove();
        }
        DeliveryHelper.setPrinterMacAddress(MAC);
        DeliverBluetoothPrintActivity print = open(DeliverBluetoothPrintActivity.class,
                new Intent().putExtra("printType", "2").putExtra("printOrderNo", "W240601000101"));
        Button confirm = new Button(print);
        waitFor(() -> confirm.text().equals("打印") && print.viewModel.printWaybillLiveData.getValue() != null);
        assertTrue(print.viewModel.printWaybillLiveData.getValue().getOiList().isEmpty());
        confirm.click();
        waitFor(() -> printer.images() == 1 && printer.queries() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(printer.dots() > 0);
    }

    /** Printing again on the same screen prints the task's bills again (and closes its loading). */
    @Test
    public void printingAgainOnTheSameScreenPrintsTheBillsAgain() {
        signIn("13800000001");
        DeliveryHelper.setPrinterMacAddress(MAC);
        DeliverBluetoothPrintActivity print = open(DeliverBluetoothPrintActivity.class,
                new Intent().putExtra("printType", "1").putExtra("printOrderNo", "T202406010001"));
        Button confirm = new Button(print);
        waitFor(() -> confirm.text().equals("打印") && print.viewModel.printTastLiveData.getValue() != null);
        confirm.click();
        waitFor(() -> printer.images() == 2 && printer.queries() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        confirm.click();
        waitFor(() -> printer.images() == 4 && printer.queries() == 4 && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A printer that does not answer leaves the screen unconnected, forgets the printer and offers the devices again; nothing is printed. */
    @Test
    public void printerNotConnectedPrintsNothing() throws IOException {
        signIn("13800000001");
        shadowOf(socket).setConnectException(new IOException("printer off"));
        socket.close(); // the printer is off: its link cannot be opened
        DeliverBluetoothPrintActivity print = open(DeliverBluetoothPrintActivity.class,
                new Intent().putExtra("printType", "1").putExtra("printOrderNo", "T202406010001"));
        BaseQuickAdapter devices = deviceList();
        Dialog first = deviceDialog();
        devices.getOnItemClickListener().onItemClick(devices, null, 0);
        waitFor(() -> DeliveryHelper.getPrinterMacAddress().isEmpty() && !first.isShowing());
        Button confirm = new Button(print);
        waitFor(() -> texts(print).contains("蓝牙未连接") && confirm.text().equals("重新连接"));
        confirm.click();
        assertTrue(deviceDialog().isShowing());
        assertEquals(0, printer.received().length);

        // a saved printer that is no longer paired sends the driver to the Bluetooth settings
        DeliveryHelper.setPrinterMacAddress("00:11:22:33:44:99");
        Activity again = open(DeliverBluetoothPrintActivity.class,
                new Intent().putExtra("printType", "1").putExtra("printOrderNo", "T202406010001"));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
    }

    /** The Wi-Fi printer path connects to the printer the setting names, not the fixed address in the code. */
    @Test
    public void wifiPrinterIsReachedAtTheSetAddress() throws IOException {
        EscPrinter wifi = new EscPrinter();
        System.setProperty("driver.printer.host", "127.0.0.1");
        System.setProperty("driver.printer.port", String.valueOf(wifi.listen()));
        Message m = new Message();
        m.what = 9;
        Bundle data = new Bundle();
        data.putString("Ip", Constants.WIFI_DEFAULT_IP);
        data.putString("Port", String.valueOf(Constants.WIFI_DEFAULT_PORT));
        m.setData(data);
        new PrinterStateChangedReceiver.ConnectionStateHandler(android.os.Looper.getMainLooper()).handleMessage(m);
        waitFor(() -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState());
        new DeliverPrintViewModel(RuntimeEnvironment.getApplication()).sendData2Print(null);
        waitFor(() -> wifi.queries() == 1);
        assertEquals("Completed!\r\n", wifi.text(GBK));
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
        wifi.stop();
    }

    /** The printer going off while a job is being handed to the link ends that job quietly: the link is closed, nothing is thrown. */
    @Test
    public void aJobSentAsThePrinterGoesOffEndsQuietly() {
        DeviceConnFactoryManager conn = new DeviceConnFactoryManager.Build().setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(MAC).build();
        conn.openPort();
        waitFor(conn::getConnState);
        Vector<Byte> job = new Vector<Byte>(Arrays.asList((byte) 0x1B, (byte) 0x40)) {
            @Override
            public synchronized Byte get(int index) {
                if (index == 0) {
                    // the printer goes off: the phone's reader sees the link end and closes the port
                    try {
                        shadowOf(socket).getInputStreamFeeder().close();
                    } catch (IOException e) {
                        throw new AssertionError(e);
                    }
                    waitFor(PrintTest::disconnected);
                }
                return super.get(index);
            }
        };
        conn.sendDataImmediately(job);
        assertFalse(conn.getConnState());
    }

    /** The link to the printer has been reported closed. */
    private static boolean disconnected() {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (DeviceConnFactoryManager.ACTION_CONN_STATE.equals(i.getAction())
                    && i.getIntExtra(DeviceConnFactoryManager.STATE, -1) == DeviceConnFactoryManager.CONN_STATE_DISCONNECT) return true;
        }
        return false;
    }

    /** The two store bills of the seeded task, as the task list hands them to the print screen. */
    private static Intent taskPrintIntent() {
        List<PrintReceiveBillInfo> bills = new ArrayList<>();
        for (String no : new String[]{"W240601000101", "W240601000102"}) {
            bills.add(new Gson().fromJson("{\"waybillNo\":\"" + no + "\",\"customerName\":\"鲜果便利店\"}", PrintReceiveBillInfo.class));
        }
        DeliveryTaskInfo task = new DeliveryTaskInfo();
        task.setTaskBillNo("T202406010001");
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeliverTaskPrintActivity.EXTRA_TASK_ORDERS, (Serializable) bills);
        bundle.putSerializable(DeliverTaskPrintActivity.EXTRA_TASKBILL_INFO, task);
        return new Intent().putExtras(bundle);
    }

    /** The list of paired devices the print screen shows. */
    private static BaseQuickAdapter deviceList() {
        Dialog d = deviceDialog();
        assertTrue(d.isShowing());
        return (BaseQuickAdapter) ((RecyclerView) d.findViewById(R.id.rvListView)).getAdapter();
    }

    private static Dialog deviceDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.rvListView) != null) return d;
        }
        throw new AssertionError("no device list");
    }

    /** The print screen's confirm button. */
    private static final class Button {
        final TextView v;

        Button(Activity a) {
            v = a.findViewById(R.id.btn_print_confirm);
        }

        String text() {
            return v.getText().toString();
        }

        void click() {
            v.performClick();
        }
    }
}
