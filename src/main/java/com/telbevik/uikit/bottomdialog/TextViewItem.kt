/*
 * Shows one string as a FlexibleAdapter list row: the adapter inflates item_simple_content, wraps
 * it in a SimpleViewHolder through createViewHolder, and bindViewHolder writes the text into its
 * content view.
 */
package com.telbevik.uikit.bottomdialog

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telbevik.uikit.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class TextViewItem(val textStr: String) : AbstractFlexibleItem<SimpleViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: SimpleViewHolder, position: Int, payloads: List<Any>?) {
        // The cast throws if item_simple_content lacks a TextView with id content.
        val v = holder.containerView.findViewById<View>(R.id.content) as TextView
        v.text = textStr
    }

    /**
     * Hash and equality both use only the text, so two items with the same string count as the
     * same item.
     */
    override fun hashCode(): Int {
        return textStr.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other is TextViewItem) {
            return other.textStr == textStr
        }
        return false
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): SimpleViewHolder {
        return SimpleViewHolder(view, adapter)
    }

    /**
     * FlexibleAdapter also uses this layout id as the row's view type by default.
     */
    override fun getLayoutRes(): Int {
        return R.layout.item_simple_content
    }
}
