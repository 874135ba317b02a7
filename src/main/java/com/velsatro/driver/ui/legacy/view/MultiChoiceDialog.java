/*
 * Builds an AlertDialog with checkable items whose selection keeps the order in which items were
 * checked. Once more than maxSelectedCount items are checked, the earliest one is unchecked both
 * in the state array and in the list view. After the dialog shows, the positive button's click
 * handler is replaced so it passes the selected indexes, oldest first, to the listener without
 * closing the dialog; with no listener it just dismisses.
 */
package com.velsatro.driver.ui.legacy.view;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选对话框, 超出最多可选数时取消最早选中的项
 */
public class MultiChoiceDialog {

    private final AlertDialog dialog;

    private MultiChoiceDialog(Builder builder) {
        // Starts all false, so the dialog always opens with nothing selected.
        final boolean[] checked = new boolean[builder.items.length];
        final List<Integer> selected = new ArrayList<>();
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMultiChoiceItems(builder.items, checked, (d, which, isChecked) -> {
                    if (isChecked) {
                        selected.add(which);
                        // Example: max 2, check 0, 1, then 3: selected becomes [0,1,3], which
                        // exceeds 2, so 0 is removed and unchecked, leaving [1,3]. A max of 0 or
                        // less means no limit.
                        if (builder.maxSelectedCount > 0 && selected.size() > builder.maxSelectedCount) {
                            // remove(0) is the index overload, so it returns the removed Integer,
                            // which is unboxed here.
                            int oldest = selected.remove(0);
                            checked[oldest] = false;
                            ((AlertDialog) d).getListView().setItemChecked(oldest, false);
                        }
                    } else {
                        // Integer.valueOf forces remove(Object); remove(int) would treat which as
                        // a position in the list.
                        selected.remove(Integer.valueOf(which));
                    }
                })
                .setPositiveButton(builder.positiveText, null)
                .setNegativeButton(builder.negativeText, null)
                .create();
        // getButton returns a button only once the dialog has been shown, so the handler is
        // attached in onShow; setting it replaces the default dismiss-on-click.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Copies selected in order of checking, e.g. [1,3] from the example above.
            int[] which = new int[selected.size()];
            for (int i = 0; i < which.length; i++) {
                which[i] = selected.get(i);
            }
            if (builder.positiveListener != null) {
                // With a listener set, the dialog stays open until the listener dismisses it.
                builder.positiveListener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        }));
    }

    public void show() {
        dialog.show();
    }

    public interface OnClickListener {
        void onClick(AlertDialog dialog, int[] which);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String positiveText;
        private String negativeText;
        /**
         * Empty by default, so building without items gives an empty list instead of failing on
         * items.length.
         */
        private String[] items = new String[0];
        private int maxSelectedCount;
        private OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setItemsTitle(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setMaxSelectedCount(int count) {
            this.maxSelectedCount = count;
            return this;
        }

        public Builder setPositiveButtonListener(OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public MultiChoiceDialog build() {
            return new MultiChoiceDialog(this);
        }
    }
}
