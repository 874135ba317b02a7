/*
 * Binds each MessageEntity to the message_item_message row. It shows an unread mark unless readed
 * is "1", along with the title, the content and the push time as yyyy-MM-dd HH:mm. Implementing
 * LoadMoreModule supplies the load-more support the list screen reaches through
 * getLoadMoreModule().
 */
package com.velsatro.driver.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.ui.message.entity.MessageEntity;

import java.util.List;

public class MessageAdapterA  extends BaseQuickAdapter<MessageEntity, BaseViewHolder> implements LoadMoreModule {



    public MessageAdapterA(List<MessageEntity> data) {
        super(R.layout.message_item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity messageEntity) {
        if (messageEntity.readed.equals("1")){
            helper.setVisible(R.id.iv_unread_mark,false);
        }else {
            helper.setVisible(R.id.iv_unread_mark,true);
        }

        helper.setText(R.id.tv_message_title,messageEntity.title);

        // pushTime holds whole seconds, so it is scaled to milliseconds: "1700000000" becomes
        // 1700000000000. A non-numeric value makes Long.valueOf throw NumberFormatException.
        helper.setText(R.id.tv_message_time, TimeUtils.millis2String(Long.valueOf(messageEntity.pushTime) * 1000, "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_message_content,messageEntity.content);

    }
}
