/*
 * Builds a navigation bar by inflating a fixed layout into this ConstraintLayout and setting up a
 * title, subtitle, start icon, two end icons and two end text buttons from XML attributes. The
 * init block reads every styled attribute first, recycles the TypedArray, then pushes text, sizes,
 * colours and visibilities into child views looked up by id. It also wires each clickable area to
 * a nullable listener property. Visibility attributes arrive as codes 0, 1 or 2 and are mapped to
 * View constants by visibilityTrans, while the public setters reach the same child views by id
 * after construction.
 */
package com.telbevik.uikit.nav.bar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.telbevik.uikit.R
import com.telbevik.uikit.iconfont.IconFontView

class NavBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Both shorter constructors pass 0 as defStyleAttr, so no default style attribute is applied
     * unless the three-argument form is called directly.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Inflating with this as root attaches the layout as children and returns the root, so view is
     * the NavBar itself and findViewById searches the inflated children. The first access in init
     * triggers the inflation, so the children exist before any attribute is applied.
     */
    private val view: View by lazy { LayoutInflater.from(context).inflate(R.layout.custom_component_nav_bar, this) }

    init {
        view.context.obtainStyledAttributes(attrs, R.styleable.NavBar, defStyleAttr, 0).apply {
            val title = getString(R.styleable.NavBar_title)
            // getDimension returns pixels, which is why the size is later applied with
            // COMPLEX_UNIT_PX rather than SP.
            val titleSize = getDimension(
                R.styleable.NavBar_titleSize, this@NavBar.resources.getDimension(R.dimen.font_size_xl)
            )
            // The visibility defaults differ per element: the title and start icon default to 0
            // (visible), end icon 1 and end text 1 to 1 (invisible), and the subtitle, end icon 2
            // and end text 2 to 2 (gone).
            val titleVisibility = getInt(R.styleable.NavBar_titleVisibility, 0)
            val subtitle = getString(R.styleable.NavBar_subtitle)
            val subtitleSize = getDimension(
                R.styleable.NavBar_subtitleSize, this@NavBar.resources.getDimension(R.dimen.font_size_hint)
            )
            val subtitleVisibility = getInt(R.styleable.NavBar_subtitleVisibility, 2)
            val startIconVisibility = getInt(R.styleable.NavBar_startIconVisibility, 0)
            val startIcon = getString(R.styleable.NavBar_startIcon)
            val endIcon1 = getString(R.styleable.NavBar_endIcon1)
            val endIcon1Visibility = getInt(R.styleable.NavBar_endIcon1Visibility, 1)
            val endIcon2 = getString(R.styleable.NavBar_endIcon2)
            val endIcon2Visibility = getInt(R.styleable.NavBar_endIcon2Visibility, 2)
            val endText1 = getString(R.styleable.NavBar_endText1)
            val endText1Color = getColor(
                R.styleable.NavBar_endText1Color, ContextCompat.getColor(
                    view.context, R.color.primary_color
                )
            )
            val endText1Visibility = getInt(R.styleable.NavBar_endText1Visibility, 1)
            val endText2 = getString(R.styleable.NavBar_endText2)
            val endText2Color = getColor(
                R.styleable.NavBar_endText2Color, ContextCompat.getColor(
                    view.context, R.color.primary_color
                )
            )
            val endText2Visibility = getInt(R.styleable.NavBar_endText2Visibility, 2)
            // Every attribute is copied into locals before this call, because a recycled
            // TypedArray must not be read again.
            recycle()

            // TypedArray has no background property, so this resolves to the NavBar's own
            // background, for example one set with android:background. That background is copied
            // onto the inner clNavBar container.
            background?.let {
                view.findViewById<ConstraintLayout>(R.id.clNavBar).background = it
            }
            view.findViewById<TextView>(R.id.tvTitle).text = title
            view.findViewById<TextView>(R.id.tvTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            view.findViewById<ConstraintLayout>(R.id.clTitle).visibility = visibilityTrans(titleVisibility)

            view.findViewById<TextView>(R.id.tvSubtitle).text = subtitle
            view.findViewById<TextView>(R.id.tvSubtitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize)
            view.findViewById<ConstraintLayout>(R.id.clSubtitle).visibility = visibilityTrans(subtitleVisibility)

            val iconfontTypeface = ResourcesCompat.getFont(view.context, R.font.iconfont)
            // Only the start icon gets the icon font typeface here; the two end icons keep
            // whatever typeface the layout gives them.
            view.findViewById<IconFontView>(R.id.tvStartIcon).typeface = iconfontTypeface
            // Blank or missing icon strings leave the layout's default icon text in place instead
            // of clearing it.
            if (!startIcon.isNullOrBlank()) {
                view.findViewById<IconFontView>(R.id.tvStartIcon).text = startIcon
            }
            if (!endIcon1.isNullOrBlank()) {
                view.findViewById<IconFontView>(R.id.tvEndIcon1).text = endIcon1
            }
            if (!endIcon2.isNullOrBlank()) {
                view.findViewById<IconFontView>(R.id.tvEndIcon2).text = endIcon2
            }
            view.findViewById<ConstraintLayout>(R.id.clStartIcon).visibility = visibilityTrans(startIconVisibility)
            view.findViewById<ConstraintLayout>(R.id.clEndIcon1).visibility = visibilityTrans(endIcon1Visibility)
            view.findViewById<ConstraintLayout>(R.id.clEndIcon2).visibility = visibilityTrans(endIcon2Visibility)

            view.findViewById<TextView>(R.id.tvEndBtn1).text = endText1
            view.findViewById<TextView>(R.id.tvEndBtn2).text = endText2
            view.findViewById<TextView>(R.id.tvEndBtn1).setTextColor(endText1Color)
            view.findViewById<TextView>(R.id.tvEndBtn2).setTextColor(endText2Color)
            view.findViewById<TextView>(R.id.tvEndBtn1).visibility = visibilityTrans(endText1Visibility)
            view.findViewById<TextView>(R.id.tvEndBtn2).visibility = visibilityTrans(endText2Visibility)

            // Each lambda reads its listener property when the click happens, so listeners
            // assigned after construction still take effect. In the later lambdas the parameter
            // named view is the clicked child, not the field.
            view.findViewById<ConstraintLayout>(R.id.clTitle).setOnClickListener { titleView ->
                onTitleClickListener?.onTitleClick(titleView)
            }
            view.findViewById<ConstraintLayout>(R.id.clSubtitle).setOnClickListener { titleView ->
                onSubtitleClickListener?.onSubtitleClick(titleView)
            }
            view.findViewById<ConstraintLayout>(R.id.clStartIcon).setOnClickListener { view ->
                onStartIconClickListener?.onStartIconClick(view)
            }
            view.findViewById<ConstraintLayout>(R.id.clEndIcon1).setOnClickListener { view ->
                onEndIcon1ClickListener?.onEndIcon1Click(view)
            }
            view.findViewById<ConstraintLayout>(R.id.clEndIcon2).setOnClickListener { view ->
                onEndIcon2ClickListener?.onEndIcon2Click(view)
            }
            view.findViewById<TextView>(R.id.tvEndBtn1).setOnClickListener { view ->
                onEndText1ClickListener?.onEndText1Click(view)
            }
            view.findViewById<TextView>(R.id.tvEndBtn2).setOnClickListener { view ->
                onEndText2ClickListener?.onEndText2Click(view)
            }
        }
    }

    /**
     * 标题相关
     */
    fun setTitle(title: String) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
    }

    /**
     * title.size
     * unit 文本大小单位，为空时默认为 unit = TypedValue.COMPLEX_UNIT_SP
     */
    fun setTitleSize(unit: Int = TypedValue.COMPLEX_UNIT_SP, size: Float) {
        view.findViewById<TextView>(R.id.tvTitle).setTextSize(unit, size)
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE directly, not the 0 to 2 codes used by the
     * XML attributes.
     */
    fun setTitleVisibility(visibility: Int) {
        view.findViewById<ConstraintLayout>(R.id.clTitle).visibility = visibility
    }

    /**
     * Exposes the title container so callers can change its layout or listeners beyond what the
     * setters cover.
     */
    fun getTitleContainer(): ConstraintLayout {
        return view.findViewById(R.id.clTitle)
    }

    /**
     * 副标题相关
     */
    fun setSubtitle(subTitle: String) {
        view.findViewById<TextView>(R.id.tvSubtitle).text = subTitle
    }

    /**
     * subtitle.size
     * unit 文本大小单位，为空时默认为 unit = TypedValue.COMPLEX_UNIT_SP
     */
    fun setSubtitleSize(unit: Int = TypedValue.COMPLEX_UNIT_SP, size: Float) {
        view.findViewById<TextView>(R.id.tvSubtitle).setTextSize(unit, size)
    }

    fun setSubtitleVisibility(visibility: Int) {
        view.findViewById<ConstraintLayout>(R.id.clSubtitle).visibility = visibility
    }

    /**
     * Returns the subtitle container, the same view whose clicks reach onSubtitleClickListener.
     */
    fun geSubtitleContainer(): ConstraintLayout {
        return view.findViewById(R.id.clSubtitle)
    }

    /**
     * 设置 startIcon 相关，相同功能包括 visibility，onClickListener 可通过 clStartIcon 实现
     */
    fun setStartIcon(iconFontStr: String) {
        // A blank string is ignored, so this setter cannot clear an icon; the previous text stays.
        if (iconFontStr.isNotBlank()) {
            view.findViewById<IconFontView>(R.id.tvStartIcon).text = iconFontStr
        }
    }

    /**
     * The container, not the icon text view, carries the click listener and the visibility set
     * from attributes.
     */
    fun getStartContainer(): ConstraintLayout {
        return view.findViewById(R.id.clStartIcon)
    }


    /**
     * 设置 endIcon1 相关，相同功能包括 visibility，onClickListener 可通过 clEndIcon1 实现
     */
    fun setEndIcon1(iconFontStr: String) {
        if (iconFontStr.isNotBlank()) {
            view.findViewById<IconFontView>(R.id.tvEndIcon1).text = iconFontStr
        }
    }

    /**
     * 设置 endIcon2 相关，相同功能包括 visibility，onClickListener 可通过 clEndIcon2 实现
     */
    fun setEndIcon2(iconFontStr: String) {
        if (iconFontStr.isNotBlank()) {
            view.findViewById<IconFontView>(R.id.tvEndIcon2).text = iconFontStr
        }
    }

    /**
     * endText1 相关
     */
    fun setEndText1Color(color: Int) {
        // Applies an ARGB colour int, not a resource id; a resource must be resolved first, for
        // example with ContextCompat.getColor.
        view.findViewById<TextView>(R.id.tvEndBtn1).setTextColor(color)
    }

    /**
     * endText2 相关
     */
    fun setEndText2Color(color: Int) {
        view.findViewById<TextView>(R.id.tvEndBtn2).setTextColor(color)
    }


    /**
     * Maps the attribute codes to View constants: 0 gives VISIBLE, 1 gives INVISIBLE and 2 gives
     * GONE. Any other value, for example 5, falls through to VISIBLE.
     */
    private fun visibilityTrans(visibility: Int): Int {
        when (visibility) {
            0 -> {
                return View.VISIBLE
            }
            1 -> {
                return View.INVISIBLE
            }
            2 -> {
                return View.GONE
            }
        }
        return View.VISIBLE
    }

    // 各控件的 OnClickListener 接口
    interface OnStartIconClickListener {
        /**
         * These are plain interfaces rather than fun interfaces, so Kotlin callers implement them
         * with an object expression instead of a lambda.
         */
        fun onStartIconClick(v: View)
    }

    /**
     * Every listener property starts as null, and the safe call in the click lambdas makes clicks
     * do nothing until one is assigned.
     */
    var onStartIconClickListener: OnStartIconClickListener? = null
    interface OnTitleClickListener {
        fun onTitleClick(v: View)
    }

    var onTitleClickListener: OnTitleClickListener? = null
    interface OnSubtitleClickListener {
        fun onSubtitleClick(v: View)
    }

    var onSubtitleClickListener: OnSubtitleClickListener? = null
    interface OnEndIcon1ClickListener {
        fun onEndIcon1Click(v: View)
    }

    var onEndIcon1ClickListener: OnEndIcon1ClickListener? = null
    interface OnEndIcon2ClickListener {
        fun onEndIcon2Click(v: View)
    }

    var onEndIcon2ClickListener: OnEndIcon2ClickListener? = null
    interface OnEndText1ClickListener {
        fun onEndText1Click(v: View)
    }

    var onEndText1ClickListener: OnEndText1ClickListener? = null
    interface OnEndText2ClickListener {
        fun onEndText2Click(v: View)
    }

    /**
     * Clicks on the second end text button reach this listener; the button starts gone unless its
     * visibility attribute is set.
     */
    var onEndText2ClickListener: OnEndText2ClickListener? = null
}
