/*
 * Shows whether each of several runtime permissions is granted and sends a tap on any permission
 * row to this app's page in the system settings. initData reads each permission's current state
 * once and writes one of two fixed labels into the matching row: the granted label or the
 * go-to-settings label. initView attaches this activity as the click listener for every row, and
 * onClick builds the same settings intent whichever row was tapped.
 */
package com.velsatro.driver.newui.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.velsatro.driver.R;
import com.velsatro.driver.databinding.ActivitySecretPermissionManagerBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SecretPermissionManagerActivity extends BaseActivity<ActivitySecretPermissionManagerBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Supplies the layout whose generated binding provides the tv* labels and ll* rows used below.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_secret_permission_manager;
    }

    @Override
    protected void initViewObservable() {

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Bluetooth is checked through XXPermissions, and every other permission through this
        // RxPermissions instance; both only read the current grant state and request nothing.
        RxPermissions rxPermission = new RxPermissions(this);
        boolean bluetoothGranted = XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH);
        binding.tvBluetooth.setText(bluetoothGranted ? "已开启" : "去设置");
        boolean callPhoneGranted = rxPermission.isGranted(Manifest.permission.CALL_PHONE);
        binding.tvCallPhone.setText(callPhoneGranted ? "已开启" : "去设置");
        boolean cameraGranted = rxPermission.isGranted(Manifest.permission.CAMERA);
        binding.tvCamera.setText(cameraGranted ? "已开启" : "去设置");
        // Location counts as granted when either coarse or fine location is granted, so a user who
        // allowed only approximate location still sees the granted label.
        boolean onarseLocationGranted = rxPermission.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean fineLocationGranted = rxPermission.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        binding.tvLocation.setText((fineLocationGranted || onarseLocationGranted) ? "已开启" : "去设置");
        // READ_PHONE_STATE is the only permission behind two rows, the device-info row and the
        // phone-state row, so those two labels always match.
        boolean readPhoneStateGranted = rxPermission.isGranted(Manifest.permission.READ_PHONE_STATE);
        binding.tvReadDeviceInfo.setText(readPhoneStateGranted ? "已开启" : "去设置");
        binding.tvPhoneState.setText(readPhoneStateGranted ? "已开启" : "去设置");
        boolean recordAudioGranted = rxPermission.isGranted(Manifest.permission.RECORD_AUDIO);
        binding.tvRecordAudio.setText(recordAudioGranted ? "已开启" : "去设置");
        boolean writeExtrnalStorageGranted = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        binding.tvWriteExternalStorage.setText(writeExtrnalStorageGranted ? "已开启" : "去设置");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The floating-window row gets a listener here but has no status label set in initData.
        binding.llBluetooth.setOnClickListener(this);
        binding.llCallPhone.setOnClickListener(this);
        binding.llCamera.setOnClickListener(this);
        binding.llLocation.setOnClickListener(this);
        binding.llReadDeviceInfo.setOnClickListener(this);
        binding.llRecordAudio.setOnClickListener(this);
        binding.llWriteExternalStorage.setOnClickListener(this);
        binding.llFloating.setOnClickListener(this);
        binding.llPhoneState.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every listed row falls through to one shared block, so the tapped row never changes
        // which screen opens.
        switch (v.getId()) {
            // 打开本应用的系统设置详情页
            case R.id.llLocation:   //定位
            case R.id.llWriteExternalStorage:   //存储
            case R.id.llReadDeviceInfo: //设备信息
            case R.id.llRecordAudio:    //录音
            case R.id.llBluetooth:  //蓝牙
            case R.id.llFloating:   //悬浮窗
            case R.id.llCallPhone:  //拨打电话
            case R.id.llCamera: //相机
            case R.id.llPhoneState:
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen as its own task rather than
                // inside this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The two conditions cover every SDK level: Gingerbread and later use the standard
                // app-details action with a package: URI, and Froyo and earlier use the settings
                // app's InstalledAppDetails class with the package name passed as an extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package name is written out as a literal rather than read from the
                    // context, so it must match the application id for the right details page to
                    // open.
                    intent.setData(Uri.fromParts("package", "com.velsatro.driver", null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", "com.velsatro.driver");
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
