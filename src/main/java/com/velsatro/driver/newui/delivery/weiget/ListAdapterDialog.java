/*
 * Shows a caller-supplied list adapter in a vertical RecyclerView under a title, with a cancel
 * button that closes the dialog and an optional right-hand button. All view fields are bound in
 * getView, so setData, setTitle and setRightText must be called after it has run, or they hit null
 * fields.
 */
package com.velsatro.driver.newui.delivery.weiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;

public class ListAdapterDialog<T> extends BaseDialogOptimize implements View.OnClickListener {

  private TextView tvTitle;
  private TextView tvCancel;
  private TextView tvConfirm;
  private RecyclerView rvMerchantList;

  public ListAdapterDialog(Context context) {
    super(context);
  }

  @Override
  protected View getView(Context context) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.deliver_dialog_list_adapter, null);

    tvTitle = view.findViewById(R.id.tvListTitle);
    tvCancel = view.findViewById(R.id.tvListCancel);
    tvConfirm = view.findViewById(R.id.tvListConfirm);
    rvMerchantList = view.findViewById(R.id.rvListView);
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    rvMerchantList.setLayoutManager(manager);

    tvCancel.setOnClickListener(this);
    return view;
  }

  /**
   * Registers the item click listener on the adapter before attaching it, so clicks work on the
   * first rows drawn.
   */
  public void setData(BaseQuickAdapter<T, BaseViewHolder> adapter, OnItemClickListener listener) {
    adapter.setOnItemClickListener(listener);
    rvMerchantList.setAdapter(adapter);
  }

  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  private Runnable rightAction;

  /**
   * The confirm button stays hidden and gets no listener until this is called. The Runnable runs
   * without closing the dialog, so it must call dismiss itself if that is wanted.
   */
  public void setRightText(String text, Runnable runnable) {
    tvConfirm.setVisibility(View.VISIBLE);
    tvConfirm.setText(text);
    tvConfirm.setOnClickListener(this);
    rightAction = runnable;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Cancel always closes the dialog. Confirm only runs rightAction, and does nothing while it is
    // still null.
    if (id == R.id.tvListCancel) {
      dismiss();
    }else if (id == R.id.tvListConfirm) {
      if (rightAction != null) {
        rightAction.run();
      }
    }
  }

  @Override
  protected int getDialogStyleId() {
    return 0;
  }
}
