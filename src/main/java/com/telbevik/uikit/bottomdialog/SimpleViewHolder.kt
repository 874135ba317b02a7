package com.telbevik.uikit.bottomdialog

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.extensions.LayoutContainer

/**
 * 简单布局的ViewHolder
 *
 * itemlayout没有固定的，添加不一样的item类型
 *
 */
class SimpleViewHolder(override val containerView: View, adapter: FlexibleAdapter<*>, sticky: Boolean = false)
    : FlexibleViewHolder(containerView, adapter, sticky), LayoutContainer
