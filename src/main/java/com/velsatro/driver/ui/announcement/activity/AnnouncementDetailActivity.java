/*
 * Shows one announcement. It takes a notice id from the saved state or the launching intent, has
 * AnnouncementDetailViewModel load it, and fills the web view, headline and date from the observed
 * detail. The id is written back in onSaveInstanceState so a recreated screen reloads the same
 * notice, and onDestroy tears down the web view.
 */
package com.velsatro.driver.ui.announcement.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.databinding.ActivityAnnouncementDetailsBinding;
import com.velsatro.driver.ui.announcement.entity.AnnouncementDetailInfo;
import com.velsatro.driver.ui.announcement.vm.AnnouncementDetailViewModel;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_ANNOUNCEMENT_CONTENTDETAIL, url = "https://tms-gateway.example/announcement/contentdetail")
public class AnnouncementDetailActivity extends BaseActivity {

    /**
     * Key for the notice id, used both as the intent extra and as the saved-state key;
     * AnnouncementListAdapter uses it to open this screen.
     */
    public static final String EXTRA_NOTICE_ID="extra_notice_id";

    private ActivityAnnouncementDetailsBinding mBinding;
    private String noticeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_announcement_details);
        // Saved state wins over the intent so the id stored in onSaveInstanceState is used after
        // recreation; either source yields null if no id was supplied.
        if(savedInstanceState!=null){
            noticeId= (String) savedInstanceState.get(EXTRA_NOTICE_ID);
        }else {
            noticeId = getIntent().getStringExtra(EXTRA_NOTICE_ID);
        }


        AnnouncementDetailViewModel model = obtainViewModel(this);
        model.setView(this);
        model.loadData(noticeId);
        model.getDetail().observe(this, new Observer<AnnouncementDetailInfo>() {
            @Override
            public void onChanged(@Nullable AnnouncementDetailInfo data) {
                if(data!=null){
                    // Each field is applied only when non-empty, so a missing title or date keeps
                    // the layout's default text and missing content leaves the web view unloaded.
                    if(!TextUtils.isEmpty(data.getContent())){
                        // Content is rendered as UTF-8 HTML with no base URL and no history URL.
                        mBinding.x5WebView.loadDataWithBaseURL(null,data.getContent(),"text/html", "utf-8", null);
                    }

                    if(!TextUtils.isEmpty(data.getTitle())){
                        mBinding.tvHeadline.setText(data.getTitle());
                    }

                    if(!TextUtils.isEmpty(data.getCt())){
                        // ct is parsed as a long and formatted by TimeUtils.millis2String.
                        mBinding.tvDateTime.setText(TimeUtils.millis2String(Long.parseLong(data.getCt())));
                    }
                }
            }
        });
        initTitle();
    }

    public AnnouncementDetailViewModel obtainViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(AnnouncementDetailViewModel.class);
    }

    private void initTitle() {

        // The toolbar gets a fixed title and a back arrow that finishes the activity, and both
        // right-hand controls are hidden.
        if(mBinding.toolbar!=null){
            mBinding.toolbar.tvTitle.setText("公告");
            mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
            mBinding.toolbar.ivRight.setVisibility(View.GONE);
            mBinding.toolbar.tvRight.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_NOTICE_ID,noticeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped and child views are removed before destroy; any exception from
        // destroy is swallowed so onDestroy still completes.
        if(mBinding.x5WebView!=null){
            mBinding.x5WebView.stopLoading();
            mBinding.x5WebView.removeAllViews();
            try {
                mBinding.x5WebView.destroy();
            }catch (Exception e){

            }
        }
    }
}
