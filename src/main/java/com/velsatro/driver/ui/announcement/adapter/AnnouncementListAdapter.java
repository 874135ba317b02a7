/*
 * Binds NoticeListBean items to item_announcement_list rows. Acting as its own item-click
 * listener, it opens AnnouncementDetailActivity with the tapped notice's id.
 */
package com.velsatro.driver.ui.announcement.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.ui.announcement.activity.AnnouncementDetailActivity;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;

import java.util.List;

public class AnnouncementListAdapter extends BaseQuickAdapter<AnnouncementListInfo.NoticeListBean, BaseViewHolder> implements OnItemClickListener {

    public AnnouncementListAdapter(@Nullable List<AnnouncementListInfo.NoticeListBean> data) {
        super(R.layout.item_announcement_list, data);
        // The adapter registers itself, so onItemClick below handles taps without outside wiring.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnouncementListInfo.NoticeListBean item) {
        String ct = item.getCt();
        // An empty or null ct shows a blank date; otherwise ct is parsed as a long and formatted
        // by TimeUtils.getAllTimeFormat.
        helper.setText(R.id.tvDateTime, TextUtils.isEmpty(ct) ? "" : TimeUtils.getAllTimeFormat(Long.parseLong(ct)));
        helper.setText(R.id.tvTitle, item.getTitle());
        // The description view is always cleared, so a recycled row never keeps earlier text.
        helper.setText(R.id.tvDesc,"");
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), AnnouncementDetailActivity.class);
        // The id is passed as is; if it is null, AnnouncementDetailActivity reads a null noticeId.
        intent.putExtra(AnnouncementDetailActivity.EXTRA_NOTICE_ID,getItem(position).getId());
        getContext().startActivity(intent);
    }
}
