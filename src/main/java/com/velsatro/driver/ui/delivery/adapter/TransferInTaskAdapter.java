/*
 * Drives an expandable list of incoming transfer tasks. Each GetTransferTaskResult is a group
 * showing route and user name with phone, and its getWaybillTransports entries are its children
 * showing customer, reason, address, receive time, transport time, status and a selection icon.
 * Counts and items for both levels come from mResults through the getGroupCounts,
 * getChildrenCounts, getGroups and getChilds overrides, and convertParent and convertChild fill
 * the rows. Taps on a child's icon or its row go to two optional listeners with the holder
 * position and the bound child position. The icon is shown only for status 0, with an image chosen
 * from isSelected.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.ui.delivery.entity.GetTransferTaskResult;
import com.velsatro.driver.ui.legacy.adapter.BaseExpandAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderChild;
import com.velsatro.driver.plugin.order.viewholder.ViewHolderParent;

import java.util.List;

public class TransferInTaskAdapter extends BaseExpandAdapter {
	
	/**
	 * The groups; each entry carries its own child list.
	 */
	private List<GetTransferTaskResult> mResults;
	/**
	 * Used to load the selected and unselected drawables.
	 */
	private Context context;
	private OnImageClickListener mListener;
	private OnItemClickListener mItemListener;
	/**
	 * Fired by a tap on a child's selection icon.
	 */
	public interface OnImageClickListener {
		void onClick(View v, int parentPostion, int childPostion);
	}
	/**
	 * Fired by a tap on the child row's convertView.
	 */
	public interface OnItemClickListener{
		void onClick(View view,int parentPostion,int childPostion);
	}
	/**
	 * Optional; icon taps do nothing while it is null.
	 */
	public void setImageClickListener(OnImageClickListener listener){
		mListener = listener;
	}
	public void setOnItemClickListener(OnItemClickListener listener){
		mItemListener=listener;
	}
	/**
	 * Replaces the groups and asks the list to redraw.
	 */
	public void setResults(List<GetTransferTaskResult> results) {
		mResults = results;
		notifyDataSetChanged();
	}

	public TransferInTaskAdapter(Context context, int groupLayoutId, int childLayoutId, List<GetTransferTaskResult> results) {
		super(context, groupLayoutId, childLayoutId);
		this.mResults = results;
		this.context=context;
	}

	@Override
	public void convertParent(ViewHolderParent holder, Object o,int position) {
		TextView tvRoute = (TextView) holder.getView(R.id.tv_route);
		TextView tvTaskNo = (TextView) holder.getView(R.id.tv_task_no);
		
		GetTransferTaskResult result = (GetTransferTaskResult) o;
        if (result != null) {
        	tvRoute.setText(result.getRouteName());
        	// E.g. user name A and phone 123 show as "A-123".
        	tvTaskNo.setText(result.getUserName()+"-"+result.getUserPhone());
		}
	}

	@Override
	public void convertChild(final ViewHolderChild holder, Object object,final int position) {
        final ImageView imgSelected = (ImageView) holder.getView(R.id.img_selected);
        final TextView tvCustomerName = (TextView) holder.getView(R.id.tv_customer_name);
        final TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        final TextView tvReceiveTime = (TextView) holder.getView(R.id.tv_receive_time);
        final TextView tvReason = (TextView) holder.getView(R.id.tv_reason);
        final TextView tvTransportTime = (TextView) holder.getView(R.id.tv_transport_time);
        final TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // Listeners are set again on every bind, so a recycled row reports its current positions:
        // the holder's position first, the bound position second.
        imgSelected.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The null check makes the listener optional.
				if (mListener!=null) {
					mListener.onClick(v, holder.getPosition(),position);
				}
			}
		});
        // The listener goes on the whole child view; the icon keeps its own listener.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mItemListener!=null){
				mItemListener.onClick(v, holder.getPosition(),position);
			}
		}
		});
        GetTransferTaskResult.WaybillTransportsBean result=(GetTransferTaskResult.WaybillTransportsBean) object;
        if (result!=null) {
        	tvCustomerName.setText(result.getCustomerId()+"-"+result.getCustomerName());
        	tvReason.setText(result.getTransportReasonName());
        	tvAddress.setText(result.getCustomerAddress());
        	tvReceiveTime.setText(result.getExpectReceiveTime());
        	// The transport time goes through string concatenation and Long.parseLong. E.g. a null
        	// value becomes "null", parsing throws, and the field is set to "" instead of failing
        	// the bind.
        	try {
        		tvTransportTime.setText(TimeUtils.formatDate(Long.parseLong(""+result.getTransportTime())));
			} catch (Exception e) {
				tvTransportTime.setText("");
				e.printStackTrace();
			}
        	tvStatus.setText(result.getStatusName());
        	// The selection state lives on the data bean, so the right image comes back after a
        	// row is recycled.
        	if (result.isSelected()) {
        		imgSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.selected));
			}else{
				imgSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.noselected));
			}
           // Status is converted to a string before judgeImgVisibile compares it.
           judgeImgVisibile(imgSelected,String.valueOf(result.getStatus()));
		}
	}
	private void judgeImgVisibile(ImageView v,String status){
		// Statuses -1, 1 and 2 hide the icon and 0 shows it. Any other value leaves the visibility
		// from this row's previous bind.
		if ("-1".equals(status)||"2".equals(status)||"1".equals(status)) {
			v.setVisibility(View.GONE);
		}else if ("0".equals(status)) {
			v.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public int getGroupCounts() {
		// A null list means no groups.
		return mResults==null?0:mResults.size();
	}

	@Override
	public int getChildrenCounts(int position) {
		// Every group reaching here needs a non-null getWaybillTransports list.
		return mResults.get(position).getWaybillTransports().size();
	}

	@Override
	public Object getGroups(int position) {
		return mResults.get(position);
	}

	@Override
	public Object getChilds(int parentPosition, int childPosition) {
		// Indexes the group's waybill list directly, so both positions must be in range.
		return mResults.get(parentPosition).getWaybillTransports().get(childPosition);
	}

}
