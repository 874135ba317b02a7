/*
 * Pages through the user's messages in a pull-to-refresh list with load-more, backed by
 * MessageViewModel. Each request sends lastId as a cursor: "0" for the first page or a refresh,
 * otherwise the messageId of the last item shown. Results arrive through messageListLiveData, and
 * setData replaces or appends them depending on isRefresh; refreshLiveData clears that flag and
 * stops the spinner. Tapping an item marks it read, both locally and through the view model, and
 * then opens a screen chosen by its messageType.
 */
package com.velsatro.driver.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.databinding.MessageActivityMessageListBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.main.engine.MainModulEngine;
import com.velsatro.driver.ui.main.entity.MainIconName;
import com.velsatro.driver.ui.message.MessageViewModel;
import com.velsatro.driver.ui.message.adapter.MessageAdapterA;
import com.velsatro.driver.ui.message.entity.MessageEntity;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import java.util.List;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_MESSAGE_CONTENTLIST, url = "https://tms-gateway.example/message/contentlist")
public class MessageListActivity extends BaseActivity<MessageActivityMessageListBinding, MessageViewModel> implements OnItemClickListener, OnLoadMoreListener {

    private MessageAdapterA mAdapter;
    /**
     * Page size sent with every request, including refreshes and load-more.
     */
    private int pageSize = 10;
    /**
     * Paging cursor: "0" asks for the newest page, otherwise the messageId after which the next
     * page starts.
     */
    private String lastId = "0";
    /**
     * Set only by pull-to-refresh and cleared only when refreshLiveData reports true; while set,
     * setData replaces the list instead of appending to it.
     */
    private boolean isRefresh;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.flMessageListTitleLayout.initTitle("消息列表");

        binding.srlMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both assignments must come before getData, or the refresh would append a page
                // that follows the old cursor instead of reloading from the start.
                isRefresh = true;
                lastId = "0";
                getData();
            }
        });

        binding.rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMessageList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, SizeUtils.dp2px(2.0F), R.color.border_color));


    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        viewModel.getMessageList(lastId, pageSize);
    }


    /**
     * The first batch creates the adapter and wires its listeners, whatever isRefresh is; later
     * batches replace or append. A non-empty batch re-arms load-more, while an empty or null one
     * calls loadMoreEnd so no further page is requested. A batch shorter than pageSize still
     * counts as non-empty, so one more request goes out and only an empty reply ends paging.
     */
    private void setData(List<MessageEntity> list) {

        if (null == mAdapter) {
            mAdapter = new MessageAdapterA(list);
            binding.rvMessageList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
            // With this off, a first page too short to fill the screen does not trigger
            // onLoadMore.
            mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            if (isRefresh) {
                mAdapter.replaceData(list);
            } else {
                mAdapter.addData(list);
            }
        }

        if (null != list && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    protected void initViewObservable() {
        viewModel.messageListLiveData.observe(this, messageEntities -> {
            setData(messageEntities);
        });

        // Only a true result clears the refresh flag and stops the spinner; false leaves both
        // unchanged.
        viewModel.refreshLiveData.observe(this, result->{
            if (result){
                isRefresh=false;
                binding.srlMessageList.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_message_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any readed value other than "1" counts as unread here, matching how the adapter shows
        // the unread mark.
        MessageEntity messageEntity = mAdapter.getItem(position);


        /**
         * 如果消息还没有读，则执行读消息逻辑
         */
        if (!messageEntity.readed.equals("1")) {
            // The row is redrawn without its unread mark before the server is told. The update
            // request sends a one-element array holding this messageId.
            messageEntity.readed = "1";
            mAdapter.notifyItemChanged(position);
            String opreateId[] = new String[1];
            opreateId[0] = messageEntity.messageId;
            viewModel.updateMessageStatus(opreateId);
        }


        /**
         * 对应不同的信息类型，跳转到不同的展示界面
         */
        if (messageEntity.messageType.equals("101")) {
            //当消息跳转链接不为空时，跳转h5页面
            if (!TextUtils.isEmpty(messageEntity.detailUrl)) {
                // Type "101" with a non-empty detailUrl opens MessageDetailActivity on that URL;
                // an empty URL only marks the message read.
                Intent intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_URL, messageEntity.detailUrl);
                startActivity(intent);
            }

        } else if (messageEntity.messageType.equals("103")) {
            if (!TextUtils.isEmpty(messageEntity.detailUrl)) {
                // Type "103" routes through ARouter to the web bridge screen, passing the URL
                // under "extra_url".
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", messageEntity.detailUrl);
                ARouter.getInstance().build("/webview/webMcbridge")
                        .with(bundle)
                        .navigation(this);
            }
        } else if (messageEntity.messageType.equals("102")) {
            //跳转到对应的功能首页
            if (!TextUtils.isEmpty(messageEntity.moduleCode)) {
                // Type "102" starts the activity class of every default module whose code equals
                // moduleCode: no match opens nothing, and each further match starts another
                // activity.
                for (MainIconName mainIconName : MainModulEngine.defaultModules) {
                    if (mainIconName.getModuleCode().equals(messageEntity.moduleCode)) {
                        Intent intent = new Intent();
                        intent.setClass(this,mainIconName.getClazz());
                        startActivity(intent);
                    }
                }
            }
        }else if (messageEntity.messageType.equals("105")) {
            // Type "105" hands detailUrl to MCRouterUtils without an emptiness check; any other
            // type only marks the message read.
            MCRouterUtils.navigation(messageEntity.detailUrl);
        }


    }

    @Override
    public void onLoadMore() {
        // The last shown item's id becomes the cursor; with 10 items loaded, item 9's messageId is
        // sent. isRefresh stays false, so the next page is appended.
        lastId = mAdapter.getItem(mAdapter.getData().size() - 1).messageId;
        getData();
    }

}
