/*
 * Base list adapter that keeps a context, a row layout id and an item list, and lets a subclass
 * fill each row through fillData, given a ViewHolder and a position. It can be built with
 * everything at once, or built empty and set up later through initAdapter.
 */
package com.velsatro.driver.ui.legacy.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.velsatro.driver.plugin.order.viewholder.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

	private Handler handler;

	protected Context context;

	protected int layoutId;

	protected List<T> dataList;

	public CommonAdapter(){}
	
	public CommonAdapter(Context context,List<T> dataList, int layoutId){
		this.context = context;
		this.dataList = dataList;
		this.layoutId = layoutId;
	}
	
	public void initAdapter(Context context,int layoutId,List<T> dataList){
		setContext(context);
		setLayoutId(layoutId);
		setDataList(dataList);
	}
	
	private void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * Keeps the first list it is given and copies later lists into it, so a list passed earlier is
	 * cleared and refilled, and a null argument at that point throws in addAll. Nothing here
	 * redraws the list; notifyDataSetChanged is needed for that.
	 */
	public void setDataList(List<T> dataList) {
		if(this.dataList == null || this.dataList == dataList){
			this.dataList = dataList;
		}else{
			this.dataList.clear();
			this.dataList.addAll(dataList);
		}
	}
	
	private void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.getViewHolder(context, convertView,parent, layoutId);
		fillData(viewHolder, position);
		return viewHolder.getConvertView();
	}

	protected abstract void fillData(ViewHolder viewHolder, int position);

	// 非主线程时切到主线程弹出提示
	void toast(final String msg) {
		if(Looper.myLooper() == Looper.getMainLooper()){
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}else{
			// The handler is made once, on the first call off the main thread, and is bound to the
			// main looper so that the posted toast runs there.
			if(handler == null){
				handler = new Handler(Looper.getMainLooper());
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

}
