// Stand-in for hongyang's TagFlowLayout: shows its adapter's tags in rows; a click on a tag selects or unselects
// it (up to the layout's max_select attribute, -1 for no limit; with 1 the choice moves) and the selection is
// reported. A selected tag is shown checked.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike the library, there is no OnTagClickListener, and the selection is not saved in instance
 * state, so recreating the view loses it.
 */
public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private final int mSelectedMax;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedMax = attrs == null ? -1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * The library checks the adapter's preselected positions here, but here every adapter set
     * starts with nothing selected.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            tagView.setLayoutParams(tag.getLayoutParams() != null ? generateLayoutParams(tag.getLayoutParams()) : generateDefaultLayoutParams());
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            int position = i;
            tagView.setOnClickListener(v -> toggle(tagView, position));
            addView(tagView);
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    /**
     * The library would also call the adapter's onSelected or unSelected here.
     */
    private void toggle(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer old = mSelectedView.iterator().next();
            ((TagView) getChildAt(old)).setChecked(false);
            mSelectedView.clear();
            tagView.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        } else {
            tagView.setChecked(true);
            mSelectedView.add(position);
        }
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
    }

    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return mChecked ? mergeDrawableStates(state, CHECKED_STATE) : state;
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked == checked) return;
            mChecked = checked;
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }
    }
}
