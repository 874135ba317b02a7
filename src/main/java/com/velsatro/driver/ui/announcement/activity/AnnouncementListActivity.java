/*
 * Shows a notice list that the caller passes in as a parcelable AnnouncementListInfo, with no
 * network call of its own. The list comes from the saved state or the intent, is saved again in
 * onSaveInstanceState, and is bound to a vertical RecyclerView through AnnouncementListAdapter.
 */
package com.velsatro.driver.ui.announcement.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.databinding.ActivityAnnouncementList2Binding;
import com.velsatro.driver.ui.announcement.adapter.AnnouncementListAdapter;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;

import java.util.ArrayList;
import java.util.List;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_ANNOUNCEMENT_CONTENTLIST, url = "https://tms-gateway.example/announcement/contentlist")
public class AnnouncementListActivity extends BaseActivity {

    /**
     * Key for the AnnouncementListInfo intent extra, reused as the saved-state key.
     */
    public static final String EXTRA_DATA="extra_announcement_list";

    private ActivityAnnouncementList2Binding mBinding;
    private AnnouncementListInfo dataList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState!=null){
            dataList= (AnnouncementListInfo) savedInstanceState.get(EXTRA_DATA);
        }else {
            dataList=getIntent().getParcelableExtra(EXTRA_DATA);
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_announcement_list2);
        // The toolbar is set up before the null check so the back button works even when no data
        // arrived and the list stays empty.
        setupTitle();
        if(dataList==null){
            return;
        }
        setupRv();
    }

    private void setupTitle() {
        mBinding.toolbar.tvTitle.setText("公告");
        // The back-click subscription is stored in the inherited mSubscription rather than
        // dropped.
        mSubscription.add(RxView.clicks(mBinding.toolbar.ivLeft).subscribe(o -> finish()));
        mBinding.toolbar.ivRight.setVisibility(View.GONE);
        mBinding.toolbar.tvRight.setVisibility(View.GONE);
    }

    private void setupRv() {
        List<AnnouncementListInfo.NoticeListBean> list = dataList.getNoticeList();
        // A null notice list, which the parcel constructor produces when a null list was written,
        // becomes an empty list so the adapter always receives a non-null list.
        if(list==null){
            list=new ArrayList<>();
        }
        AnnouncementListAdapter adapter=new AnnouncementListAdapter(list);

        mBinding.rvAnnouncementList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvAnnouncementList.setAdapter(adapter);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_DATA,dataList);
    }
}
