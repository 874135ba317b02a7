/*
 * Shows a list of strings in a full-width sheet anchored to the bottom of the screen. Tapping an
 * item reports its position and text to the registered listener and closes the sheet, while the
 * cancel view closes it without a callback. Items appear only after setDialogData is called, and
 * later calls reuse the same adapter.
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
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.dialog.adapter.BottomChoiceAdapter;

import java.util.List;

/**
 * 底部Item选择器
 */
public class BottomChoiceDialog extends Dialog implements OnItemClickListener {
    private TextView tvTitle, tvCancel;
    private RecyclerView rvList;
    /**
     * Created on the first setDialogData call and null until then.
     */
    private BottomChoiceAdapter mAdapter;
    private View lineView;
    /**
     * Optional: when it is null, tapping an item still dismisses the dialog.
     */
    private OnClickBottomChoiceListener listener;

    public BottomChoiceDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public BottomChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected BottomChoiceDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        setContentView(R.layout.ui_common_dialog_bottom_choice);
        tvTitle = findViewById(R.id.tv_bottom_choice_title);
        tvCancel = findViewById(R.id.tv_bottom_choice_cancel);
        rvList = findViewById(R.id.rv_bottom_choice_list);
        lineView = findViewById(R.id.line_bottom_choice);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ui_common_popupAnimation);
        // Zeroing the decor view padding lets the MATCH_PARENT width set below reach both screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.getDecorView().setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius12_top_solid_white));
    }

    /**
     * The first call creates the adapter, registers this dialog as its click listener and attaches
     * it. Later calls only swap the data through replaceData and keep the same listener.
     */
    public void setDialogData(List<String> list) {
        if (mAdapter == null) {
            mAdapter = new BottomChoiceAdapter(list);
            mAdapter.setOnItemClickListener(this);
            rvList.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(list);
        }
    }

    /**
     * An empty or null title hides both the title and the divider line under it.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onWheelSelected(position, mAdapter.getItem(position));
        }
        dismiss();
    }

    public void setBottomChoiceListener(OnClickBottomChoiceListener listener) {
        this.listener = listener;
    }

    public interface OnClickBottomChoiceListener {
        void onWheelSelected(int index, String text);
    }
}
