/*
 * Collects photo evidence for one or more additional tasks and submits it. initData asks the view
 * model for the task list by task ids and execute point, and starts location updates that keep the
 * latest good fix. The observed list fills an adapter whose rows each hold an
 * UploadPhotoRecyclerView. The row that opens the camera or album becomes curRecyclerView, and its
 * index and temp file path are saved across recreation so onActivityResult can find it again.
 * Chosen photos upload one at a time. On commit every row is validated, its network URLs are
 * gathered with coordinates, and the execute point params are rewritten with the recent location
 * track before the view model submits.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.DeliverActivityUploadImgsBinding;
import com.velsatro.driver.newui.delivery.adapter.UploadImgsListAdapter;
import com.velsatro.driver.newui.delivery.entity.UploadImgEntity;
import com.velsatro.driver.newui.delivery.entity.UploadImgParams;
import com.velsatro.driver.newui.delivery.viewmodel.UploadImgsViewModel;
import com.velsatro.driver.plugin.deliver.dao.LocationDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.location.BMapLocationHelper;
import com.velsatro.driver.plugin.location.LocationClientOptionBuilder;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传凭证
 */
@Route(path = RouterActivityPath.PSRW.PAGER_PICTURE_TASK)
public class UploadImgsActivity extends BaseActivity<DeliverActivityUploadImgsBinding, UploadImgsViewModel> implements UploadPhotoRecyclerView.ChoiceImageCompleteListener, UploadPhotoRecyclerView.UploadPhoteViewOpenListener {

    private UploadImgsListAdapter mAdapter;

    /**
     * Bundle keys for the selected row index and its camera temp file path, so a camera result can
     * still be routed after the activity is recreated.
     */
    private final static String EXTRA_SAVE_POSITION = "extra_save_position";
    private final static String EXTRA_SAVE_TEMPPATH = "extra_save_temppath";
    /**
     * Set by onPhoneRecyclerViewOpen; it is null after recreation until onActivityResult rebuilds
     * it from curSavePosition.
     */
    private UploadPhotoRecyclerView curRecyclerView;//当前所使用的Recyclerview

    /**
     * Adapter index of the row that last opened the picker; it and curSaveFilePath are written by
     * onPhoneRecyclerViewOpen and restored in initView.
     */
    private int curSavePosition;
    private String curSaveFilePath;

    /**
     * Intent extras read in initView. The task ids and execute point drive loadData and the
     * commit, and the params string is JSON that changeExecutePointParams rewrites.
     */
    private String mTaskIds;
    private String mExecutePoint;
    private String mExecutePointParams;
    private BMapLocationHelper mHelper;
    /**
     * Last fix delivered with status 1; while it is null, changeExecutePointParams falls back to
     * the app-wide last location.
     */
    private BDLocation curLocation;

    /**
     * Starts without extras, so the task ids, execute point and params fields read in initView
     * come back null.
     */
    public static void goFrom(Context context) {
        Intent intent = new Intent(context, UploadImgsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_upload_imgs;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Restored before the adapter exists; the values are only used later, when
        // onActivityResult has to rebind curRecyclerView.
        if(savedInstanceState!=null){
            curSavePosition = savedInstanceState.getInt(EXTRA_SAVE_POSITION,0);
            curSaveFilePath = savedInstanceState.getString(EXTRA_SAVE_TEMPPATH);
        }
        mTaskIds = getIntent().getStringExtra("addtionTaskIds");
        mExecutePoint = getIntent().getStringExtra("executePoint");
        mExecutePointParams = getIntent().getStringExtra("executePointParam");
        binding.btnsrlUploadImgsCommit.setOnClickListener(v->checkAndCommitUploadPicture());
        //申明一个布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置分割线
        binding.rvUploadImgs.addItemDecoration(new RecycleDividerItemDecoration(this, LinearLayoutManager.VERTICAL
                , SizeUtils.dp2px(12), getResources().getColor(R.color.border_color)));
        binding.rvUploadImgs.setLayoutManager(manager);
        // The activity is passed as the context and as both listeners, so photo-complete and
        // picker-open callbacks come back here.
        if (mAdapter == null) mAdapter = new UploadImgsListAdapter(this, this, this);
        binding.rvUploadImgs.setAdapter(mAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_SAVE_POSITION,curSavePosition);
        outState.putString(EXTRA_SAVE_TEMPPATH,curSaveFilePath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        loadData();
        // Location starts after the data request. Only status 1 updates curLocation, but every
        // callback is logged.
        mHelper = BMapLocationHelper.create(this, LocationClientOptionBuilder.builder().bulid(), new BMapLocationHelper.LocationCallBack() {
            @Override
            public void onReceiveLocation(int locStatu, BDLocation location, String addrStr) {
                if(1 == locStatu) {
                    curLocation = location;
                }
                LogUtils.d("Test","lat = " + location.getLatitude() +"  lng = " + location.getLongitude());
            }
        });
        mHelper.locStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates that initData started with mHelper.
        mHelper.locStop();
    }

    /**
     * 加载网络数据
     */
    private void loadData() {
        viewModel.takePictureTask(mTaskIds,mExecutePoint);
    }

    /**
     * 订阅网络数据
     */
    @Override
    protected void initViewObservable() {
        // The task list fills the rows, an upload failure removes that picture from the open row,
        // and a successful commit closes the page.
        viewModel.imageTaskLiveData.observe(this, uploadImgEntityList -> {
            setData(uploadImgEntityList);
        });
        viewModel.uploadImageFailLiveData.observe(this, o -> {
            // The failed picture is removed from curRecyclerView because uploads start from that
            // row's completion callback.
            curRecyclerView.removePicture(o);
        });
        viewModel.commitTaskLiveData.observe(this,o->{
             finish();
        });
    }

    /**
     * 设置RecyclerView列表数据
     */
    private void setData(List<UploadImgEntity> photos) {
        // A null or empty list shows an empty view and leaves the commit button's visibility
        // unchanged.
        if (photos != null && photos.size() > 0) {
            mAdapter.setList(photos);
            checkTaskDone(photos);
        } else {
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));
        }
    }

    @Override
    public void onChoiceImageComplete(Picture photo) {
        // Each chosen picture uploads at once; its network URL is read back from the Picture at
        // commit time.
        viewModel.uploadSingleImage(photo);
    }

    @Override
    public void onClickImage(int selectPos) {
        // Previews the open row's pictures, starting at selectPos.
        PhotoAlbumActivity.goFrom(UploadImgsActivity.this, curRecyclerView.getData(), selectPos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After recreation curRecyclerView is null, so the row at the saved index is looked up and
        // given back its temp file path, letting a camera result find its file. For example,
        // curSavePosition 2 resolves the third row's photo view.
        if(curRecyclerView == null && mAdapter != null && mAdapter.getItemCount() > 0)
        {
            curRecyclerView = ((UploadPhotoRecyclerView) mAdapter.getViewByPosition(curSavePosition, R.id.rvUploadImgs));
            curRecyclerView.setTempFile(curSaveFilePath);
        }
        // The result is dropped when no row can be resolved, for example when the list is empty.
        if (curRecyclerView == null) return;
        // Request codes other than camera and album are ignored.
        switch (requestCode) {
            case UploadPhotoRecyclerView.CAMERA_CODE:
                curRecyclerView.onTakePhotoComplete();
                break;
            case UploadPhotoRecyclerView.ALBUM_CODE:
                curRecyclerView.onChoicePhoteComplete(data);
                break;
        }
    }

    @Override
    public void onPhoneRecyclerViewOpen(UploadPhotoRecyclerView recyclerView) {
        curRecyclerView = recyclerView;
        if(mAdapter != null && mAdapter.getItemCount() > 0)
        {
            // Compares every row's photo view with the one that opened and records the matching
            // index and temp path. The loop keeps scanning after a match.
            for (int i = 0; i < mAdapter.getItemCount(); i++)
                if (recyclerView.equals((UploadPhotoRecyclerView) mAdapter.getViewByPosition(i, R.id.rvUploadImgs))){
                    curSavePosition = i;
                    UploadPhotoRecyclerView photoRecyclerView = (UploadPhotoRecyclerView) mAdapter.getViewByPosition(i, R.id.rvUploadImgs);
                    curSaveFilePath = photoRecyclerView.getTempFilePath();
                }
        }

    }

    /**
     * 检查是否已完成任务但是未提交
     * @param list
     */
    private void checkTaskDone(List<UploadImgEntity> list){
        // Shows the commit button as soon as one entity has a non-null, empty image list. It is
        // hidden when every entity has images or a null list.
        for(UploadImgEntity entity : list){
            if(entity.getImages() != null && entity.getImages().size() <= 0) {
                binding.btnsrlUploadImgsCommit.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.btnsrlUploadImgsCommit.setVisibility(View.GONE);
    }

    /**
     * 上传前先判断是否已全部完成附加任务 若全部未成则不允许提交
     */
    private void checkAndCommitUploadPicture(){
        // Rows are validated in adapter order; the first failing row shows a toast and returns, so
        // nothing is submitted.
        List<UploadImgParams> params = new ArrayList<>();
        Map<String,Object> commitParams = new HashMap<String,Object>();
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++){
            UploadImgParams p = new UploadImgParams();
            // Pictures are taken from each row's bound photo view, not from the entity.
            UploadPhotoRecyclerView uploadPhotoRecyclerView = ((UploadPhotoRecyclerView) mAdapter.getViewByPosition(i, R.id.rvUploadImgs));
            UploadImgEntity entity = mAdapter.getItem(i);
            List<Picture> imageList = uploadPhotoRecyclerView.getData();
            // Zero pictures gets the generic unfinished message before the minimum check. With a
            // minimum of 3 and 2 pictures, the toast asks for at least 3.
            if(imageList.size() == 0) {
                ToastUtils.showShortToast("您还有未完成的拍照任务");
                return;
            }
            int imageLimitMinNum = entity.getImageLimitMinNum();
            if(imageList.size() < imageLimitMinNum) {
                ToastUtils.showShortToast("请最少上传" + imageLimitMinNum +"张图片");
                return;
            }
            // Only network URLs are sent, one per picture, in display order.
            List<String> netList = new ArrayList<>();
            for(Picture picture : imageList) {
                netList.add(picture.getNetUrl());
            }
            p.setAdditionTaskNo(entity.getImageTask());
            p.setActionRecords(netList);
            // Per-task coordinates come from the app-wide last location, not from curLocation.
            p.setLat(String.valueOf(MainApp.getInstance().getLastLocation().getLatitude()));
            p.setLng(String.valueOf(MainApp.getInstance().getLastLocation().getLongitude()));
            params.add(p);
        }
        // The body holds additionTasks and executePoint, plus executePointParam when the params
        // JSON parses.
        commitParams.put("additionTasks",params);
        commitParams.put("executePoint",mExecutePoint);
        changeExecutePointParams(commitParams);
        viewModel.commitPictureTask(commitParams);
    }

    /**
     * 如果executePointParam有userLocationInfo字段，需要获取过去6分钟的定位信息，编码成一定的格式，
     * 组装到executePointParam里面提交到服务端
     * @param params 提交参数
     */
    private void changeExecutePointParams(Map<String,Object> params){
        // Prefers the fix from this page's own location callback and falls back to the app-wide
        // last location.
        String lat = "";
        String lon = "";
        if(curLocation != null){
            lat = String.valueOf(curLocation.getLatitude());
            lon = String.valueOf(curLocation.getLongitude());
        }else {
            LocationBean locationBean = MainApp.getInstance().getLastLocation();
            lat = String.valueOf(locationBean.getLatitude());
            lon = String.valueOf(locationBean.getLongitude());
        }
        // Epoch seconds; the cutoff is 360 seconds earlier, so a time of 1000 queries from 640.
        long curTimes = (System.currentTimeMillis() / 1000);
        List<String> mUserLocation = new ArrayList<>();
        JSONArray userLocationList = new JSONArray();
        // Each record's toString becomes one entry in the JSON array.
        List<LocationBean> locationList = LocationDao.getItemsByTimeUp(curTimes - (60 * 6));
        if(locationList != null && locationList.size() > 0) {
            for (int i = 0; i < locationList.size(); i++) {
                mUserLocation.add(locationList.get(i).toString());
                userLocationList.put(locationList.get(i).toString());
            }
        }
        // A null or empty params string leaves executePointParam out of the body.
        if(!TextUtils.isEmpty(mExecutePointParams)){
            try {
                JSONObject jsonObject = new JSONObject(mExecutePointParams);
                // Keys are replaced only when already present. userLocationInfo keeps its original
                // value when no recent records exist, and lat and lng become the chosen
                // coordinates as strings.
                if(jsonObject.has("userLocationInfo")){
                    if(mUserLocation.size() > 0){
                        jsonObject.put("userLocationInfo", userLocationList);
                    }
                }
                if(jsonObject.has("lat"))
                    jsonObject.put("lat",lat);
                if(jsonObject.has("lng"))
                    jsonObject.put("lng",lon);
                params.put("executePointParam",jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
