/*
 * Binds a list of Bluetooth entities to rows of the device item layout and shows only each
 * entity's name. The base adapter inflates the layout passed to its constructor and calls convert
 * once per bound row.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.entity.BluetoothEntity;

public class BluetoothDeviceListAdapter extends BaseQuickAdapter<BluetoothEntity, BaseViewHolder> {

    public BluetoothDeviceListAdapter() {
        super(R.layout.deliver_item_bluetooth_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothEntity item) {
        helper.setText(R.id.tvBluetoothName, item.getName());
    }
}
