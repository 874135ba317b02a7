/*
 * Bottom sheet dialog that sets its behavior to the expanded state each time it starts, so it
 * opens fully and not at its peek height.
 */
package com.telbevik.uikit.bottomdialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BaseBottomSheetDialog : BottomSheetDialog {

    constructor(context: Context) : super(context)


    override fun onStart() {
        super.onStart()
        // 设置初始状态
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
