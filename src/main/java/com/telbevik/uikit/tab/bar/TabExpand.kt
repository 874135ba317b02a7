/*
 * Extension members read or set a tab's icon, title, icon-font glyph and badge by looking up views
 * by id inside its custom view, such as the one TabBar.newTab installs. Each setter returns the
 * same tab, so calls chain, for example tab.setTitle("Home").setImgIcon(id).showBadgeDot(). Every
 * lookup is null-safe: with no custom view, or no view with that id, setters do nothing and
 * getters return null.
 */
package com.telbevik.uikit.tab.bar

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.telbevik.uikit.R
import com.telbevik.uikit.badgeview.BadgeViewGroup
import com.telbevik.uikit.iconfont.IconFontView
import com.google.android.material.tabs.TabLayout

val TabLayout.Tab.imgIcon: ImageView?
    get() = this.customView?.findViewById(R.id.ivTabIcon)

fun TabLayout.Tab.setImgIcon(@DrawableRes resId: Int): TabLayout.Tab {
    this.customView?.findViewById<ImageView>(R.id.ivTabIcon)?.setImageResource(resId)
    return this
}

fun TabLayout.Tab.setImgIcon(drawable: Drawable): TabLayout.Tab {
    this.customView?.findViewById<ImageView>(R.id.ivTabIcon)?.setImageDrawable(drawable)
    return this
}

/**
 * Called with no argument, this sets the title to an empty string; an explicit null is passed
 * straight to the TextView.
 */
fun TabLayout.Tab.setTitle(title: String? = ""): TabLayout.Tab {
    this.customView?.findViewById<TextView>(R.id.tabTitle)?.text = title
    return this
}

/**
 * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE, and it changes only the title, not
 * the icon or badge.
 */
fun TabLayout.Tab.setTitleVisibility(visibility: Int): TabLayout.Tab {
    this.customView?.findViewById<TextView>(R.id.tabTitle)?.visibility = visibility
    return this
}

val TabLayout.Tab.title: CharSequence?
    get() = this.customView?.findViewById<TextView>(R.id.tabTitle)?.text


/**
 * Unlike setTitle, a null iconStr leaves the current glyph unchanged instead of passing null to
 * the view.
 */
fun TabLayout.Tab.setFontIcon(iconStr: String? = ""): TabLayout.Tab {
   iconStr?.let  {
       this.customView?.findViewById<IconFontView>(R.id.ifvIconFont)?.text = it
   }
    return this
}

fun TabLayout.Tab.setFontIcon(iconStrId: Int): TabLayout.Tab {
    this.customView?.findViewById<IconFontView>(R.id.ifvIconFont)?.setText(iconStrId)
    return this
}

val TabLayout.Tab.badge: BadgeViewGroup?
    get() = this.customView?.findViewById(R.id.tabBadge)

/**
 * The badge view decides how num is shown; this only forwards it.
 */
fun TabLayout.Tab.showBadgeNum(num: Int): TabLayout.Tab {
    this.customView?.findViewById<BadgeViewGroup>(R.id.tabBadge)?.showNumber(num)
    return this
}

fun TabLayout.Tab.showBadgeDot(): TabLayout.Tab {
    this.customView?.findViewById<BadgeViewGroup>(R.id.tabBadge)?.showDot()
    return this
}
