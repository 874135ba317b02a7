/*
 * Builds and configures a Material bottom-sheet dialog whose content is a fixed layout with an
 * optional title, description, icon, close button, two action buttons and a list. The constructor
 * inflates that layout and wires the list to a FlexibleAdapter and a scroll-toggling layout
 * manager. Every setter then looks up its view in the dialog and returns the builder, so calls
 * chain. State shared between calls is the adapter, the layout manager and the remembered title
 * and description texts. show() ends the chain: it displays the dialog and then schedules a
 * peek-height update that reads the laid-out sheet height.
 */
package com.telbevik.uikit.bottomdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telbevik.uikit.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

@Suppress("unused", "UNCHECKED_CAST")
class BottomDialogBuilder(private val context: Context) {

    /**
     * Owns the window and all views; every method below reaches its views through this dialog's
     * findViewById.
     */
    private val bottomSheetDialog = BaseBottomSheetDialog(context)

    /**
     * Created with no items; filled later through items(), item(), itemTextStr() or adapter().
     */
    private val adapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(null)

    /**
     * Assigned in init from the inflated layout, so it is only usable once setContentView has run.
     */
    private val recyclerView: RecyclerView

    /**
     * Kept as a field so rvCanVerticalScroll() can toggle scrolling on the same manager the list
     * uses.
     */
    private val scrollLinearLayoutManager: ScrollLinearLayoutManager = ScrollLinearLayoutManager(context).apply {
        orientation = RecyclerView.VERTICAL
    }

    /**
     * Remembered so desc() can choose its line limit from whether a title was set; empty means
     * none.
     */
    private var titleStr: String = ""

    /**
     * Read by title() in the same way to pick the title's line limit.
     */
    private var descStr: String = ""

    init {
        // Must run before any findViewById below, which finds nothing until the layout is
        // inflated.
        bottomSheetDialog.setContentView(R.layout.mall_bottom_dialog)
        // The cast throws if the layout has no view with id rv or that view is not a RecyclerView.
        recyclerView = bottomSheetDialog.findViewById<View>(R.id.rv) as RecyclerView
        recyclerView.layoutManager = scrollLinearLayoutManager
        recyclerView.adapter = adapter
        //顶部关闭按钮
        val closeBtn = bottomSheetDialog.findViewById<View>(R.id.close)
        // The default behaviour only dismisses; onCloseClickListener() replaces this listener.
        if (closeBtn != null) {
            closeBtn.setOnClickListener { bottomSheetDialog.dismiss() }
        }
    }

    fun decorView(): View {
        // Throws if the dialog has no window.
        return bottomSheetDialog.window!!.decorView
    }

    /**
     * recyclerview背景颜色
     */
    fun recyclerViewBg(color: Int): BottomDialogBuilder {
        recyclerView.setBackgroundColor(color)
        return this
    }

    /**
     * 设置背景的圆角
     */
    fun bgRadius(color: Int, radius: Int): BottomDialogBuilder {
        // The background goes on Material's own sheet container, found by design_bottom_sheet,
        // rather than on the inflated layout; the !! throws if it is absent.
        val bg = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
        val myFrameDrawable = GradientDrawable()
        val scale = context.resources.displayMetrics.density
        // radius is in dp: 8 at density 3 gives 24 px corners.
        myFrameDrawable.cornerRadius = radius * scale
        myFrameDrawable.setColor(color)
        bg.background = myFrameDrawable
        return this
    }

    /**
     * 设置Title文本
     */
    fun title(title: String): BottomDialogBuilder {
        val v = bottomSheetDialog.findViewById<View>(R.id.title) as TextView?
        if (v != null) {
            // The title view is shown only when a title is set.
            v.visibility = View.VISIBLE
        }
        val tv = bottomSheetDialog.findViewById<View>(R.id.title) as TextView?
        if (tv != null) {
            tv!!.text = title
        }
        titleStr = title
        // Each call sets only its own view's limit, so the result depends on order: title() then
        // desc() leaves the title at 2 lines and the description at 1, while desc() then title()
        // leaves the description at 2 and the title at 1.
        if (TextUtils.isEmpty(descStr)) {
            val tv_desc = bottomSheetDialog.findViewById<View>(R.id.title) as TextView?
            tv_desc?.maxLines = 2
        } else {
            val tv_desc = bottomSheetDialog.findViewById<View>(R.id.title) as TextView?
            tv_desc?.maxLines = 1
        }
        return this
    }

    /**
     * 设置描述文本
     */
    fun desc(desc: String): BottomDialogBuilder {
        val tv_desc = bottomSheetDialog.findViewById<View>(R.id.desc) as TextView?
        if (tv_desc != null) {
            tv_desc.visibility = View.VISIBLE
        }
        val tv = bottomSheetDialog.findViewById<View>(R.id.desc) as TextView?
        if (tv != null) {
            tv!!.text = desc
        }
        descStr = desc
        // Mirrors title(): 2 lines when no title has been set yet, otherwise 1.
        if (TextUtils.isEmpty(titleStr)) {
            val tv_desc = bottomSheetDialog.findViewById<View>(R.id.desc) as TextView?
            tv_desc?.maxLines = 2
        } else {
            val tv_desc = bottomSheetDialog.findViewById<View>(R.id.desc) as TextView?
            tv_desc?.maxLines = 1
        }
        return this
    }

    /**
     * 设置左侧（取消按钮）文字
     */
    fun buttonLeft(buttonStr: String): BottomDialogBuilder {
        val tvLeft = bottomSheetDialog.findViewById<View>(R.id.btnLeft) as TextView?
        if (tvLeft != null) {
            tvLeft!!.visibility = View.VISIBLE
        }
        val tv = bottomSheetDialog.findViewById<View>(R.id.btnLeft) as TextView?
        if (tv != null) {
            tv!!.text = buttonStr
        }
        // The gap between the buttons follows the other button: it is visible only when btnRitht
        // is not GONE at this moment, so whichever button is set second reveals it once both show.
        val tvRight = bottomSheetDialog.findViewById<View>(R.id.btnRitht) as TextView?
        if (tvRight != null) {
            val tv_space = bottomSheetDialog.findViewById<View>(R.id.space) as Space?
            if (tv_space != null) {
                tv_space!!.visibility = if (tvRight.visibility == View.GONE) View.GONE else View.VISIBLE
            }
        }
        return this
    }

    /**
     * 设置右侧（确定按钮）文字
     */
    fun buttonRight(buttonStr: String): BottomDialogBuilder {
        val tvRight = bottomSheetDialog.findViewById<View>(R.id.btnRitht) as TextView?
        if (tvRight != null) {
            tvRight!!.visibility = View.VISIBLE
        }
        val tv = bottomSheetDialog.findViewById<View>(R.id.btnRitht) as TextView?
        if (tv != null) {
            tv!!.text = buttonStr
        }
        // Same rule for the gap, checked against btnLeft.
        val tvLeft = bottomSheetDialog.findViewById<View>(R.id.btnLeft) as TextView?
        if (tvLeft != null) {
            val tv_space = bottomSheetDialog.findViewById<View>(R.id.space) as Space?
            if (tv_space != null) {
                tv_space!!.visibility = if (tvLeft.visibility == View.GONE) View.GONE else View.VISIBLE
            }
        }
        return this
    }

    /**
     * 左侧按钮
     */
    fun buttonLeftlClick(buttonclick: View.OnClickListener): BottomDialogBuilder {
        // Shortcut that always dismisses before running the callback.
        return buttonLeftlClick(true, buttonclick)
    }

    /**
     * 左侧按钮
     */
    fun buttonLeftlClick(autoDismiss: Boolean = true, buttonclick: View.OnClickListener): BottomDialogBuilder {
        val tv = bottomSheetDialog.findViewById<View>(R.id.btnLeft) as TextView?
        if (tv != null) {
            // Replaces any earlier listener on the button.
            tv!!.setOnClickListener {
                // Dismiss runs before the caller's listener; pass false to keep the dialog open
                // after the click.
                if (autoDismiss) {
                    bottomSheetDialog.dismiss()
                }
                buttonclick.onClick(it)
            }
        }
        return this
    }

    /**
     * 右侧按钮
     */
    fun buttonRightClick(buttonclick: View.OnClickListener): BottomDialogBuilder {
        return buttonRightClick(true, buttonclick)
    }

    /**
     * 右侧按钮
     */
    fun buttonRightClick(autoDismiss: Boolean = true, buttonclick: View.OnClickListener): BottomDialogBuilder {
        val tv = bottomSheetDialog.findViewById<View>(R.id.btnRitht) as TextView?
        if (tv != null) {
            // Same order as the left button: optional dismiss first, then the caller's listener.
            tv!!.setOnClickListener {
                if (autoDismiss) {
                    bottomSheetDialog.dismiss()
                }
                buttonclick.onClick(it)
            }
        }
        return this
    }

    /**
     * 设置左侧按钮背景
     */
    fun buttonLeftBg(bg: Drawable): BottomDialogBuilder {
        val tv = bottomSheetDialog.findViewById<View>(R.id.btnLeft) as TextView?
        if (tv != null) {
            tv.setBackground(bg)
        }
        return this
    }

    /**
     * 设置右侧按钮背景
     */
    fun buttonRightBg(bg: Drawable): BottomDialogBuilder {
        val tv = bottomSheetDialog.findViewById<View>(R.id.btnRitht) as TextView?
        if (tv != null) {
            tv.setBackground(bg)
        }
        return this
    }

    /**
     * 设置底部按钮module背景颜色
     */
    fun buttonModuleBg(bg: Drawable): BottomDialogBuilder {
        // Styles llConfirm, the container holding both buttons, not either button itself.
        val ll_confirm = bottomSheetDialog.findViewById<View>(R.id.llConfirm) as LinearLayout?
        if (ll_confirm != null) {
            ll_confirm!!.background = bg
        }
        return this
    }

    /**
     * 设置左侧文字颜色
     */
    fun buttonLeftTextColor(color: Int): BottomDialogBuilder {
        val tv = bottomSheetDialog.findViewById<View>(R.id.btnLeft) as TextView?
        if (tv != null) {
            tv.setTextColor(color)
        }
        return this
    }

    /**
     * 设置Title文字大小
     */
    fun titleTextSize(textSize: Float): BottomDialogBuilder {
        val tv = bottomSheetDialog.findViewById<View>(R.id.title) as TextView?
        if (tv != null) {
            // TextView.setTextSize(Float) treats the value as sp.
            tv.textSize = textSize
        }
        return this
    }

    /**
     * 设置标题铭牌
     */
    fun titleIcon(@DrawableRes resId: Int): BottomDialogBuilder {
        val iconImageView = bottomSheetDialog.findViewById<View>(R.id.icon) as ImageView?
        if (iconImageView != null) {
            // Making the icon visible here means it appears only after this method is called.
            iconImageView.visibility = View.VISIBLE
            iconImageView.setImageResource(resId)
        }
        return this
    }

    /**
     * 设置Title所在module的背景色
     */
    fun titleModuleBg(bg: Drawable): BottomDialogBuilder {
        val top = bottomSheetDialog.findViewById<View>(R.id.top) as ConstraintLayout?
        if (top != null) {
            top!!.background = bg
        }
        return this
    }

    /**
     * 设置bottomSheetDialog内部的padding参数，单位为px
     */
    fun padding(left: Int, top: Int, right: Int, bottom: Int): BottomDialogBuilder {
        val clDlg = bottomSheetDialog.findViewById<View>(R.id.clDlg) as ConstraintLayout?
        if (clDlg != null) {
            // Values are raw pixels; no density scaling is applied, unlike bgRadius and the dp
            // height methods.
            clDlg!!.setPadding(left, top, right, bottom)
        }
        return this
    }

    /**
     * 设置底部弹框关闭按钮是否显示
     */
    fun showCloseImage(isShow: Boolean): BottomDialogBuilder {
        // Only toggles visibility; the close listener set in init or onCloseClickListener() stays
        // attached.
        if (isShow) {
            val close = bottomSheetDialog.findViewById<View>(R.id.close) as FrameLayout?
            if (close != null) {
                close!!.visibility = View.VISIBLE
            }
        } else {
            val close = bottomSheetDialog.findViewById<View>(R.id.close) as FrameLayout?
            if (close != null) {
                close!!.visibility = View.GONE
            }
        }
        return this
    }

    /**
     * 设置弹窗的最大高度，单位dp
     *
     * @param maxHeight 最大高度
     */
    fun maxHeight(maxHeight: Int): BottomDialogBuilder {
        // Passes 50 dp as the minimum, which maxAndMinHeight(Int, Int) lowers to maxHeight when
        // maxHeight is smaller.
        maxAndMinHeight(maxHeight, 50)
        return this
    }

    /**
     * 设置弹窗的最大高度，不设置最小高度
     *
     * @param maxHeightPercent 最大高度占屏幕高度的比例
     */
    fun maxHeight(maxHeightPercent: Float): BottomDialogBuilder {
        // A 0 minimum selects the default-minimum branch in maxAndMinHeight(Float, Float).
        maxAndMinHeight(maxHeightPercent, 0f)
        return this
    }

    /**
     * 设置弹窗的最大高度和最小高度
     *
     * @param maxHeightPercent 最大高度占屏幕高度的比例
     * @param minHeightPercent 最小高度占屏幕高度的比例
     */
    fun maxAndMinHeight(maxHeightPercent: Float, minHeightPercent: Float): BottomDialogBuilder {
        val layoutParams = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        val scale = context.resources.displayMetrics.density
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        // Screen height is in px, so both percentages yield pixel values directly.
        val screenHeight = display.height
        // Needed for ConstraintLayout to apply the max and min below to the list's height.
        layoutParams.constrainedHeight = true
        // For example, a 2000 px screen at 0.6 gives a 1200 px maximum.
        val maxHeight = (screenHeight * maxHeightPercent).toInt()
        layoutParams.matchConstraintMaxHeight = maxHeight
        // Zero means no minimum was requested: the default is 50 dp, capped by the pixel maximum
        // before scaling, so with 1200 px and density 3 it becomes 150 px.
        if (minHeightPercent == 0f) {
            layoutParams.matchConstraintMinHeight = (minOf(50, maxHeight) * scale).toInt()//最小高度默认为50
        } else {
            layoutParams.matchConstraintMinHeight = (screenHeight * minHeightPercent).toInt()
        }
        Log.i("====matchConstraintMaxHeight===", "  $maxHeight")
        Log.i("====matchConstraintMinHeight===", "  ${(minOf(50, maxHeight) * scale).toInt()}")
        // Reassigning the params makes the list lay out again with the new bounds.
        recyclerView.layoutParams = layoutParams
        return this
    }

    /**
     * 设置弹窗的最大高度和最小高度，单位dp
     */
    fun maxAndMinHeight(maxHeight: Int, minHeight: Int): BottomDialogBuilder {
        val layoutParams = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        val scale = context.resources.displayMetrics.density
        layoutParams.constrainedHeight = true
        layoutParams.matchConstraintMaxHeight = (maxHeight * scale).toInt()
        // minOf keeps the minimum no larger than the maximum: max 300 and min 400 at density 2
        // both become 600 px.
        layoutParams.matchConstraintMinHeight = (minOf(minHeight, maxHeight) * scale).toInt()
        recyclerView.layoutParams = layoutParams
        return this
    }

    /**
     * 配置recyclerView
     */
    fun recyclerView(fill: (RecyclerView) -> Unit): BottomDialogBuilder {
        // Each method that configures or feeds the list makes it visible, so content added through
        // any of them shows.
        recyclerView.visibility = View.VISIBLE
        fill.invoke(recyclerView)
        return this
    }

    /**
     * 是否允许recyclerView垂直滚动
     */
    fun rvCanVerticalScroll(canVerticalScroll: Boolean): BottomDialogBuilder {
        (scrollLinearLayoutManager).setCanVerticalScroll(canVerticalScroll)
        return this
    }

    /**
     * 配置adapter
     */
    fun adapter(fill: (FlexibleAdapter<IFlexible<*>>) -> Unit): BottomDialogBuilder {
        recyclerView.visibility = View.VISIBLE
        // Hands the caller the shared adapter itself, so its changes are what the list displays.
        fill.invoke(adapter)
        return this
    }

    fun onCloseClickListener(onClose: (RecyclerView, FlexibleAdapter<IFlexible<*>>) -> Unit): BottomDialogBuilder {
        //顶部关闭按钮
        val closeBtn = bottomSheetDialog.findViewById<View>(R.id.close)
        if (closeBtn != null) {
            // Overrides the init listener; the callback receives the list and adapter before the
            // dialog is dismissed.
            closeBtn.setOnClickListener {
                onClose.invoke(recyclerView, adapter)
                bottomSheetDialog.dismiss()
            }
        }
        return this
    }

    fun onDismissListener(disMissListener: DialogInterface.OnDismissListener): BottomDialogBuilder {
        // Fires on every dismissal path, including the buttons, the close view, dismiss() and
        // cancel.
        bottomSheetDialog.setOnDismissListener(disMissListener)
        return this
    }

    /**
     * 添加数据源
     */
    fun items(items: List<IFlexible<*>>): BottomDialogBuilder {
        recyclerView.visibility = View.VISIBLE
        // Replaces the whole data set, unlike item() and itemTextStr(), which append.
        adapter.updateDataSet(items)
        return this
    }

    /**
     * 添加数据源
     */
    fun item(item: IFlexible<*>): BottomDialogBuilder {
        recyclerView.visibility = View.VISIBLE
        adapter.addItem(item)
        return this
    }

    /**
     * 文本列表
     *
     * @param textStr 列表内容
     */
    fun itemTextStr(textStr: String): BottomDialogBuilder {
        recyclerView.visibility = View.VISIBLE
        // Wraps the string in a TextViewItem, so it is shown with the item_simple_content row
        // layout.
        adapter.addItem(TextViewItem(textStr))
        return this
    }

    /**
     * 获取Dialog对象
     */
    fun dialog(): Dialog {
        // Exposes the underlying dialog for settings the builder has no method for.
        return bottomSheetDialog
    }

    /**
     * 展示对话框
     */
    fun show() {
        bottomSheetDialog.show()
        // Called after show() so the sheet container exists in the window when the posted block
        // looks it up.
        refreshPeekHeight()
    }

    fun dismiss() {
        bottomSheetDialog.dismiss()
    }

    fun refreshPeekHeight() {
        // Posted to run after the pending layout pass, so bottomSheet.height is the measured
        // height rather than 0.
        recyclerView.post {
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
            val behaviorShow = BottomSheetBehavior.from(bottomSheet)
            // With the peek height equal to the full sheet height, the collapsed state shows the
            // whole sheet instead of only part of it.
            behaviorShow.peekHeight = bottomSheet.height
        }
    }
}
