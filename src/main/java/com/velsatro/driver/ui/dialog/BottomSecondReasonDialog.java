/*
 * Lets the user pick a reason in two levels. The first list holds parent reasons, the second shows
 * the children of the selected parent, and confirm reports the chosen parent and child with their
 * positions. Fields carry the current selection between the two item-click listeners and the
 * confirm handler, so setDialogData must run before either list is used. Until a parent is tapped,
 * the second list shows the first parent's children, and position 0 counts as the selected parent.
 */
package com.velsatro.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.dialog.adapter.ChoiceReasonAdapter;
import com.velsatro.driver.ui.dialog.adapter.ChoiceReasonSecondAdapter;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;

import java.util.List;

/**
 * 问题件问题描述选择器
 */
public class BottomSecondReasonDialog extends Dialog {
    private TextView tvTitle, tvCancel, tvConfirm;

    private RecyclerView rvListOne;
    private RecyclerView rvListTwo;

    private ChoiceReasonAdapter mAdapter;
    private ChoiceReasonSecondAdapter mSecondAdapter;
    private OnItemReasonClickListener mChoiceClickListener;
    /**
     * Meaningful only once choiceReason is non-null.
     */
    private int choicePosition;
    /**
     * Defaults to 0 to match the initial second list, which shows the first parent's children.
     */
    private int choiceParentPosition = 0;
    /**
     * Null until a child is tapped, and cleared whenever another parent is chosen. Confirm will
     * not proceed while it is null.
     */
    private ChoiceReasonEntity choiceReason;
    private ChoiceReasonEntity choiceParentReason;

    public BottomSecondReasonDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public BottomSecondReasonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected BottomSecondReasonDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        setContentView(R.layout.ui_common_dialog_bottom_second_reason);
        tvTitle = findViewById(R.id.tvSecondReasonTitle);
        tvCancel = findViewById(R.id.tvSecondReasonCancel);
        tvConfirm = findViewById(R.id.tvSecondReasonConfirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The null-reason check sits inside the listener check, so without a listener confirm
        // closes the dialog even when nothing is chosen. With a listener, an empty choice shows a
        // toast and keeps the dialog open.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChoiceClickListener != null) {
                    if (choiceReason == null) {
                        ToastUtils.showShortToast("请选择原因");
                        return;
                    }
                    mChoiceClickListener.onItemReason(choiceParentPosition, choiceParentReason, choicePosition, choiceReason);
                }
                dismiss();
            }
        });
        rvListOne = findViewById(R.id.rvSecondReasonOne);
        rvListTwo = findViewById(R.id.rvSecondReasonTwo);
        rvListOne.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ui_common_popupAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.getDecorView().setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius12_top_solid_white));
    }

    /**
     * Each call replaces the outer listener. The first call creates both adapters, and later calls
     * refresh the parent list and reset the child list to the first parent's children.
     */
    public void setDialogData(List<ChoiceReasonEntity> list, OnItemReasonClickListener listener) {
        if (mAdapter == null) {
            mAdapter = new ChoiceReasonAdapter(list);
            mAdapter.setOnItemClickListener(reasonClickListener);
            mChoiceClickListener = listener;
            rvListOne.setAdapter(mAdapter);
        } else {
            mAdapter.setList(list);
            mChoiceClickListener = listener;
        }
        if (mSecondAdapter == null) {
            mSecondAdapter = new ChoiceReasonSecondAdapter(null);
            mSecondAdapter.setOnItemClickListener(reasonSecondClickListener);
            mChoiceClickListener = listener;
            rvListTwo.setAdapter(mSecondAdapter);
        }
        //问题件一级级赋值
        if (list != null && list.size() > 0) {
            // An empty or null list leaves the child list as it was.
            mSecondAdapter.setList(list.get(0).getChildVo());
        }
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public interface OnItemReasonClickListener {
        void onItemReason(int choiceParentPosition, ChoiceReasonEntity choiceParentReason, int choicePosition, ChoiceReasonEntity choiceReason);
    }


    /**
     * Parents whose child list is empty are ignored, so tapping them changes nothing.
     */
    private OnItemClickListener reasonClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            ChoiceReasonEntity entity = mAdapter.getItem(position);
            if (entity != null && entity.getChildVo().size() != 0) {
                mAdapter.setSelectedIndex(position);
                mAdapter.notifyDataSetChanged();
                choiceParentPosition = position;
                choiceParentReason = entity;
                // A child picked under the previous parent does not belong to the new child list,
                // so it is dropped.
                choiceReason = null;
                //清空选中item，二级界面重新赋值，防止上一个点击效果
                mSecondAdapter.setSelectedIndex(-1);
                mSecondAdapter.setList(entity.getChildVo());
            }
        }
    };

    /**
     * For example, tapping parent 2 and then child 1 makes confirm report (2, parent 2, 1, child
     * 1). Tapping child 1 without ever tapping a parent reports parent position 0.
     */
    private OnItemClickListener reasonSecondClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            ChoiceReasonEntity entity = mSecondAdapter.getItem(position);
            mSecondAdapter.setSelectedIndex(position);
            mSecondAdapter.notifyDataSetChanged();
            choicePosition = position;
            choiceReason = entity;
            // Fills in the parent when none was tapped, using choiceParentPosition, which is still
            // 0 at that point.
            if (choiceParentReason == null) {
                choiceParentReason = mAdapter.getItem(choiceParentPosition);
            }
        }
    };

}
