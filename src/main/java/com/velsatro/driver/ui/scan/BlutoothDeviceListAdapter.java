/*
 * RecyclerView adapter that shows one row per BluetoothDevice with its name and forwards row taps
 * to a NestListView.OnItemClickListener. The list is kept by reference; setDataList replaces it
 * and redraws every row, and a null list shows zero rows.
 */
package com.velsatro.driver.ui.scan;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.legacy.view.NestListView;

import java.util.List;

public class BlutoothDeviceListAdapter extends RecyclerView.Adapter<BlutoothDeviceListAdapter.VH> {

      private Context mContext;
      /**
       * The caller's list, not a copy; edits made to it only appear after a notify call such as
       * the one in setDataList.
       */
      private List<BluetoothDevice> mDataList;
      private NestListView.OnItemClickListener mListener;

      public BlutoothDeviceListAdapter(Context mContext, List<BluetoothDevice> mDataList) {
            this.mContext = mContext;
            this.mDataList = mDataList;
      }

      public void setDataList(List<BluetoothDevice> dataList) {
            mDataList = dataList;
            notifyDataSetChanged();
      }

      @NonNull
      @Override
      public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.bluetooth_device_list_item, parent, false);
            return new VH(v);
      }

      @Override
      public void onBindViewHolder(@NonNull VH holder, int position) {
            BluetoothDevice mBluetoothDevice = mDataList.get(position);
            // BluetoothDevice.getName can return null, in which case the TextView shows an empty
            // label.
            holder.tvDeviceName.setText(mBluetoothDevice.getName());
            // The listener is read at click time, so one set after binding still fires. The parent
            // argument is null, and position is captured at bind time, so it can be stale if items
            // move without a rebind.
            holder.itemView.setOnClickListener(v -> {
                  if (mListener!=null) {
                        mListener.onItemClick(null,holder.itemView,position);
                  }
            });
      }

      @Override
      public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
      }

      public void setOnItemClickListener(NestListView.OnItemClickListener listener) {
            mListener = listener;
      }


      /**
       * Non-static inner class, so each holder keeps a reference to its adapter.
       */
      class VH extends RecyclerView.ViewHolder {

            private TextView tvDeviceName;

            public VH(View itemView) {
                  super(itemView);
                  tvDeviceName = itemView.findViewById(R.id.device_name);
            }
      }

}
