/*
 * Keeps single selection among RadioButtons placed at any depth inside this layout. Each added
 * child is walked recursively and every RadioButton found gets one shared listener. When a button
 * turns on, setCheckedButton walks the whole tree again, checks the button with the matching id
 * and unchecks the rest, then notifies the group listener only if the id changed.
 */
package com.velsatro.driver.ui.legacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 支持 RadioButton 嵌套在其他布局中的单选组
 */
public class CustomRadioGroup extends LinearLayout {

    /**
     * NO_ID until the first selection; compared in setCheckedButton to suppress repeat
     * notifications.
     */
    private int checkedId = View.NO_ID;
    /**
     * True while uncheckOthers runs, so the setChecked calls it makes do not re-enter
     * setCheckedButton through childListener.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener listener;
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // Unchecks are ignored; only a button turning on drives the group.
        if (protectFromCheckedChange || !isChecked) return;
        setCheckedButton(button.getId());
    };

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Buttons inside a nested layout must already be in it when it is added here, because
        // binding happens only on this add.
        bind(child);
    }

    private void bind(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bind(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** 选中 id 对应的按钮, 其余取消 */
    public void setCheckedButton(int id) {
        protectFromCheckedChange = true;
        uncheckOthers(this, id);
        protectFromCheckedChange = false;
        // Calling with the current id rechecks the buttons but skips the listener.
        boolean changed = checkedId != id;
        checkedId = id;
        if (changed && listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(View view, int id) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(view.getId() == id);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                uncheckOthers(((ViewGroup) view).getChildAt(i), id);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioGroup group, int checkedId);
    }
}
