/*
 * Lets the user search for a destination driver by keyword and returns the tapped driver to the
 * caller. A caller starts it through goFrom with the transfer task bill. initView reads that bill
 * and wires the back, clear and search controls and the list adapter, and initViewObservable feeds
 * each driver list the view model emits into that adapter. A search needs non-empty text and sends
 * the keyword together with the bill's warehouse id. Tapping a row returns that driver with
 * RESULT_OK and closes the screen.
 */
package com.velsatro.driver.newui.transhipment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.CheckActivitySearchGoodsBinding;
import com.velsatro.driver.newui.transhipment.adapter.TransDriverListAdapter;
import com.velsatro.driver.newui.transhipment.entity.DriverTransEntity;
import com.velsatro.driver.newui.transhipment.model.DriverSearchViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.delivery.entity.AddTransferListResult;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;

import java.util.List;

public class TransDriverSearchActivity extends BaseActivity<CheckActivitySearchGoodsBinding, DriverSearchViewModel> implements OnItemClickListener {

    /**
     * Callers must check for this code in onActivityResult; TransTaskOutActivity passes it and
     * checks it.
     */
    public static final int REQUEST_CODE_DRIVER_SEARCH = 10001;

    public static final String EXTRA_DRIVER_DEARCH_TASKBILL = "extra_driver_dearch_taskbill";
    public static final String EXTRA_DRIVER_DEARCH_DRIVER = "extra_driver_dearch_driver";


    /**
     * 搜索输入框
     */
    private EditText etSearchInput;
    /**
     * 搜索清除按钮
     */
    private ImageView ivSearchInputClear;
    /**
     * The bill passed in by goFrom; its warehouse id limits every search, so startSearch needs it
     * to be non-null.
     */
    private AddTransferListResult.TaskbillWaybillTransportBean mTransferTaskbill;
    private TransDriverListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_search_goods;
    }

    public static void goFrom(Activity activity, AddTransferListResult.TaskbillWaybillTransportBean transferTaskbill, int requestCode) {
        Intent intent = new Intent(activity, TransDriverSearchActivity.class);
        intent.putExtra(EXTRA_DRIVER_DEARCH_TASKBILL, transferTaskbill);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Launch only through goFrom so this extra is present, since startSearch reads its
        // warehouse id.
        mTransferTaskbill = getIntent().getParcelableExtra(EXTRA_DRIVER_DEARCH_TASKBILL);

        //搜索框去除下拉刷新
        binding.srlSearchGoods.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvSearchGoods.setLayoutManager(layoutManager);

        /**
         * 返回按钮
         */
        View buttonBack = findViewById(R.id.ivSearchTitleBack);
        buttonBack.setOnClickListener(v -> finish());

        /**
         * 搜索清空按钮
         */
        ivSearchInputClear = findViewById(R.id.ivSearchTitleInputClear);
        // Setting empty text fires afterTextChanged, which hides this clear button again.
        ivSearchInputClear.setOnClickListener(v -> etSearchInput.setText(""));

        /**
         * 搜索确定按钮
         */
        View tvSearchTitleSearch = findViewById(R.id.tvSearchTitleSearch);
        // Runs the same search as the keyboard action, but leaves the keyboard open.
        tvSearchTitleSearch.setOnClickListener(v -> {
            startSearch();
        });

        /**
         * 搜索输入框
         */
        etSearchInput = findViewById(R.id.etSearchTitleInput);
        etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action lets
                // the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /**
                     * 关闭键盘
                     */
                    hideKeyboard(etSearchInput);
                    /**
                     * 开始搜索
                     */
                    startSearch();
                    return true;
                }
                return false;
            }
        });

        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text; INVISIBLE keeps its space, so
                // the layout does not shift.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivSearchInputClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchInputClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mAdapter = new TransDriverListAdapter();
        mAdapter.setOnItemClickListener(this);
        binding.rvSearchGoods.setAdapter(mAdapter);

    }

    @Override
    protected void initViewObservable() {
        // The observer is tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        viewModel.transDriverLiveData.observe(this, this::setData);
    }



    private void setData(List<DriverTransEntity> results) {
        // On a null or empty result the previous rows are cleared and the empty view is set, so an
        // earlier search's drivers never linger. notifyDataSetChanged is needed because clearing
        // getData directly does not notify the adapter.
        if (results == null || results.size() == 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));
            return;
        }
        // setList replaces the whole list rather than appending to it.
        mAdapter.setList(results);
    }


    /**
     * 开始搜索
     */
    private void startSearch() {
        String keyword = etSearchInput.getText().toString();
        // Empty text blocks the request and shows a toast; text made only of spaces is not empty
        // and is sent as is.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShortToast("请输入搜索关键字");
            return;
        }
        // The first argument is "2" here and "1" in TransTaskOutActivity's first load, which sends
        // no keyword.
        viewModel.getSearchDriverList("2", keyword, String.valueOf(mTransferTaskbill.getWarehouseId()));
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 asks for a plain hide with no extra conditions.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent();
        // TransTaskOutActivity reads this back with getSerializableExtra and casts it to
        // DriverTransEntity.
        intent.putExtra(EXTRA_DRIVER_DEARCH_DRIVER, mAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
