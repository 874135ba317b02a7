/*
 * Abstract base screen for Bluetooth printing. It handles the permission request, enabling the
 * adapter, choosing a paired or newly discovered printer, and keeping the connection in slot 0 of
 * DeviceConnFactoryManager. Subclasses supply printStart and printCompleteCallBack. initView
 * registers for EventBus and for discovery broadcasts and starts in the disconnected state.
 * initData then runs the permission check, which leads to initBluetooth. Depending on the saved
 * printer address, initBluetooth shows the device list, opens the system Bluetooth settings, or
 * connects. Connection changes and print completion arrive as PrintStatusEvent codes and switch
 * the UI and the isConnect flag. onDestroy forgets the saved address, closes and releases slot 0,
 * cancels discovery and unregisters the receiver.
 */
package com.velsatro.driver.plugin.deliver.print.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.DeliveryHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.DeliverActivityPrintLayoutBinding;
import com.velsatro.driver.newui.delivery.weiget.ListAdapterDialog;
import com.velsatro.driver.plugin.deliver.DeliverApiConstants;
import com.velsatro.driver.plugin.deliver.adapter.BluetoothDeviceListAdapter;
import com.velsatro.driver.plugin.deliver.entity.BluetoothEntity;
import com.velsatro.driver.plugin.deliver.print.event.PrintStatusEvent;
import com.velsatro.driver.plugin.deliver.print.receive.PrinterStateChangedReceiver;
import com.velsatro.driver.plugin.deliver.print.utils.BluetoothUtils;
import com.velsatro.driver.plugin.deliver.print.utils.DeviceConnFactoryManager;
import com.velsatro.driver.plugin.deliver.print.utils.PrinterConnState;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePrintActivity<VM extends BaseViewModel>
        extends BaseActivity<DeliverActivityPrintLayoutBinding, VM> implements View.OnClickListener {

    /**
     * Fetched lazily in getPairDevice; discoveryDevice and onDestroy use whatever instance has
     * been set there.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set only by bluetoothConnect and bluetoothDisconnect; it decides whether the confirm button
     * prints or opens the device list.
     */
    protected boolean isConnect;
    /**
     * Handler bound to the main looper and available to subclasses.
     */
    protected PrinterStateChangedReceiver.ConnectionStateHandler mConnectionStateHandler =
            new PrinterStateChangedReceiver.ConnectionStateHandler(Looper.getMainLooper());
    /**
     * The dialog and its adapter are created on the first showBluetoothDevicesDialog call and
     * reused afterwards.
     */
    private ListAdapterDialog<BluetoothEntity> mDeviceDialog;
    private BluetoothDeviceListAdapter mDeviceAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_print_layout;
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        binding.btnPrintConfirm.setOnClickListener(this);
        binding.btnPrintCancel.setOnClickListener(this);
        // Starts in the disconnected state, so isConnect is false until a connected event or an
        // existing open connection switches it.
        bluetoothDisconnect();
        // Registered here and unregistered in onDestroy, which ties the receiver to the activity's
        // lifetime.
        registerDiscoveryReceive();
    }

    @Override
    protected void initData() {
        checkBluetoothPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Clearing the saved address means the next print screen starts without a remembered
        // printer.
        DeliveryHelper.setPrinterMacAddress("");
        // Slot 0 is closed and set to null so the next connectBluetooth builds a fresh connection
        // instead of reusing this one.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] = null;
        }
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        if (mFindBlueToothReceiver != null) {
            unregisterReceiver(mFindBlueToothReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm prints when connected and otherwise offers a device choice; cancel closes the
        // screen, still reporting RESULT_OK.
        switch (v.getId()) {
            case R.id.btn_print_confirm:
                if (isConnect) {
                    printStart();
                } else {
                    showBluetoothDevicesDialog();
                }
                break;
            case R.id.btn_print_cancel:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Called when confirm is pressed while isConnect is true.
     */
    protected abstract void printStart();

    /**
     * Called when a PrintStatusEvent with code 1 arrives.
     */
    protected abstract void printCompleteCallBack();

    protected void bluetoothConnect() {
        binding.tvBluetoothStatus.setText(R.string.deliver_tip_bluetooth_connect);
        binding.ivPrintStatus.setImageResource(R.drawable.deliver_icon_scan_success);
        binding.btnPrintConfirm.setText(getString(R.string.deliver_tip_printer));
        isConnect = true;
    }

    protected void bluetoothDisconnect() {
        binding.tvBluetoothStatus.setText(R.string.deliver_tip_bluetooth_disconnect);
        binding.ivPrintStatus.setImageResource(R.drawable.deliver_icon_scan_fail);
        binding.btnPrintConfirm.setText(getString(R.string.deliver_tip_bluetooth_reconnect));
        isConnect = false;
    }

    private void checkBluetoothPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Only BLUETOOTH is checked here, but the request asks for both BLUETOOTH and
        // BLUETOOTH_ADMIN.
        boolean isGranted = rxPermission.isGranted(Manifest.permission.BLUETOOTH);
        if (!isGranted) {
            requestBluetoothPermission();
        } else {
            initBluetooth();
        }
    }

    private void requestBluetoothPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
                .subscribe(granted -> {
                    if (!granted) {
                        // A denial shows a dialog whose button requests again, so the user is
                        // asked again until permission is granted.
                        showBluetoothRequestDialog();
                    } else {
                        initBluetooth();
                    }
                });
    }

    private void showBluetoothRequestDialog() {
        DialogUtils.showSingleBtnDialog(this, "请允许蓝牙权限，否则将无法使用打印功能!", new Runnable() {
            @Override
            public void run() {
                requestBluetoothPermission();
            }
        });
    }

    private void initBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter only gets a toast; no dialog or connection follows.
        if (bluetoothAdapter == null) {
            ToastUtils.showLongToast(R.string.deliver_tip_device_not_support_bluetooth);
        } else if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 2 is handled in onActivityResult, which reruns initBluetooth once the
            // user has enabled Bluetooth.
            startActivityForResult(intent, 2);
        } else {
            String mac = DeliveryHelper.getPrinterMacAddress();
            PrinterConnState connState = BluetoothUtils.checkPaired(mac, bluetoothAdapter);
            // The saved address leads to one of three paths: no address shows the device list, an
            // unpaired address opens system settings to pair, and a paired address connects
            // directly.
            switch (connState) {
                case MAC_IS_NULL:
                    showBluetoothDevicesDialog();
                    break;
                case HAS_MAC_UNPAIRED:
                    ToastUtils.showLongToast(R.string.deliver_tip_bluetooth_disconnect);
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                    break;
                case HAS_MAC_PAIRED:
                    connectBluetooth(mac);
                    break;
            }
        }
    }

    private void connectBluetooth(String mac) {
        // An existing connected manager in slot 0 is reused and only the UI is updated; otherwise
        // a new Bluetooth manager is built for this address.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
            bluetoothConnect();
        } else {
            // openPort is then called on slot 0, so building with id 0 must place the new manager
            // in that slot. The UI stays disconnected until a code 2 event arrives.
            new DeviceConnFactoryManager
                    .Build()
                    .setId(0)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(mac)
                    .build();
            //打开端口
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PrintStatusEvent event) {
        if (event != null) {
            switch (event.getCode()) {
                case 1:
                    printCompleteCallBack();
                    break;
                case 2:
                    bluetoothConnect();
                    break;
                case 3:
                    bluetoothDisconnect();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so refusing to enable Bluetooth leaves the screen
        // disconnected.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DeliverApiConstants.DELIVER_BLUETOOTH_REQUEST_CODE:
                    // The picked device's address is saved first so that later screens can go
                    // straight to the paired-connect path.
                    String mac = data.getStringExtra("address");
                    DeliveryHelper.setPrinterMacAddress(mac);
                    connectBluetooth(mac);
                    break;
                case 2:
                    initBluetooth();
                    break;
            }
        }
    }

    private void showBluetoothDevicesDialog() {
        List<BluetoothEntity> list = getPairDevice();
        // An empty paired list produces a toast, and no dialog appears.
        if (list == null || list.size() == 0) {
            ToastUtils.showShortToast("获取已匹配蓝牙设备列表失败，请重新扫描试试");
        } else {
            // The adapter's list is replaced on every call, so the current bonded devices always
            // replace any previously discovered ones.
            if (mDeviceAdapter == null) {
                mDeviceAdapter = new BluetoothDeviceListAdapter();
                mDeviceAdapter.setList(list);
            } else {
                mDeviceAdapter.setList(list);
            }
            // The title, rescan button and item listener are set only when the dialog is first
            // created.
            if (mDeviceDialog == null) {
                mDeviceDialog = new ListAdapterDialog<>(this);
                mDeviceDialog.setTitle("已匹配蓝牙设备");
                mDeviceDialog.setRightText("重新扫描", new Runnable() {
                    @Override
                    public void run() {
                        discoveryDevice();
                    }
                });
                mDeviceDialog.setData(
                        mDeviceAdapter,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Tapping a device saves its address, starts the connection and
                                // closes the dialog without waiting for the result.
                                BluetoothEntity entity = (BluetoothEntity) adapter.getItem(position);
                                String mac = entity.getMacAddress();
                                DeliveryHelper.setPrinterMacAddress(mac);
                                connectBluetooth(mac);
                                mDeviceDialog.dismiss();
                            }
                        }
                );
            }
            mDeviceDialog.show();
        }
    }

    private List<BluetoothEntity> getPairDevice() {
        List<BluetoothEntity> list = new ArrayList<>();
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // Bonded devices are mapped to name and address entries; no scanning is involved.
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                BluetoothEntity entity = new BluetoothEntity();
                entity.setName(device.getName());
                entity.setMacAddress(device.getAddress());
                list.add(entity);
            }
        }
        return list;
    }

    private void discoveryDevice() {
        //判断是否在搜索,如果在搜索，就取消搜索
        if (mBluetoothAdapter.isDiscovering()) {
            // A running scan is cancelled first so that startDiscovery begins a new one.
            mBluetoothAdapter.cancelDiscovery();
        }
        // 开始搜索
        mBluetoothAdapter.startDiscovery();
        if (mDeviceDialog != null) {
            // The scanning title stays until the receiver gets ACTION_DISCOVERY_FINISHED and sets
            // the selection title again.
            mDeviceDialog.setTitle("蓝牙设备扫描中...");
        }
    }

    private void registerDiscoveryReceive() {
        // 注册搜索广播接收者
        IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // One receiver instance handles both device-found and discovery-finished broadcasts
        // through two registrations.
        registerReceiver(mFindBlueToothReceiver, foundFilter);
        IntentFilter finishedFilter =
                new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mFindBlueToothReceiver, finishedFilter);
    }


    /**
     * Handles discovery broadcasts: unbonded devices are appended to the open list, and the dialog
     * title is reset when the scan ends.
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 获得蓝牙广播码
            String action = intent.getAction();
            // 发现新设备广播码
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 获得蓝牙设备
                BluetoothDevice device =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 判断是否是配对过的设备
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // 将发现的新设备显示在列表中
                    if (!TextUtils.isEmpty(device.getName())) {
                        // Only unbonded devices with a non-empty name are added, after the paired
                        // entries already in the adapter.
                        BluetoothEntity entity = new BluetoothEntity();
                        entity.setName(device.getName());
                        entity.setMacAddress(device.getAddress());
                        // Devices found before the adapter exists are not stored anywhere.
                        if (mDeviceAdapter != null) {
                            mDeviceAdapter.addData(entity);
                        }
                    }
                    // Every unbonded device found is logged, including those without a name.
                    LogUtils.d("Test", "name = " + device.getName() + " mac = " + device.getAddress());
                }
                // 扫描结束
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                LogUtils.d("Test", "finish discovery");
                if (mDeviceDialog != null) {
                    // Restores the selection title after the scan title set in discoveryDevice.
                    mDeviceDialog.setTitle("选择蓝牙打印机");
                }
            }
        }
    };

}
