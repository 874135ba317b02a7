/*
 * Tabs made by this TabLayout each get the item_tab_bar custom view, on a fixed background colour
 * with a transparent selection indicator, so the TabExpand helpers find their views by id inside
 * every tab it creates.
 */
package com.telbevik.uikit.tab.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.telbevik.uikit.R
import com.google.android.material.tabs.TabLayout

class TabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_revert))
        this.setSelectedTabIndicatorColor(Color.TRANSPARENT)
    }

    override fun newTab(): Tab {
        val tab = super.newTab()
        val tabBar = tab.setCustomView(R.layout.item_tab_bar)
        // Fail at once rather than return a tab whose custom view the TabExpand helpers would
        // silently skip.
        if (tabBar.customView == null) {
            throw NullPointerException()
        }
        return tab
    }


}
