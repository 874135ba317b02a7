package com.telbevik.uikit.bottomdialog

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

/**
 * 简单布局的ViewHolder
 *
 * itemlayout没有固定的，添加不一样的item类型
 *
 */
class SimpleEasyViewHolder (override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
