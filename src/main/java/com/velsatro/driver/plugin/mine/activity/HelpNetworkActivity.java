/*
 * Runs a repeated network probe and shows each result in a scrolling text view, newest first.
 * Start clears earlier results if the view model holds any, then begins an RxJava interval of 80
 * ticks one second apart, and each tick issues the view model's test request. The subscription is
 * kept in mDisposable, so a new start, a back press or destroy can cancel it. Each entry posted to
 * resultLiveData is prepended to the text. End uploads the collected log only when viewModel.data
 * has entries, and a long press copies the text.
 */
package com.velsatro.driver.plugin.mine.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.mine.MineResultObserver;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.databinding.MineActivityHelpNetworkBinding;
import com.velsatro.driver.plugin.mine.entity.ToolNetParamsEntity;
import com.velsatro.driver.plugin.mine.viewmodel.HelpToolsViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 网络测试
 */
public class HelpNetworkActivity extends BaseActivity<MineActivityHelpNetworkBinding, HelpToolsViewModel> implements View.OnClickListener {
    /**
     * Handle of the running interval; it is replaced on each subscribe.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_help_network;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.flHelpNetworkTitle.initTitle("网络测试");
        binding.tvHelpNetworkResult.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvHelpNetworkStart.setOnClickListener(this);
        binding.tvHelpNetworkEnd.setOnClickListener(this);
        binding.tvHelpNetworkResult.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the whole result text. Returning false leaves the long-click event
                // unconsumed.
                ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                copy.setText(binding.tvHelpNetworkResult.getText().toString());
                ToastUtils.showShortToast("复制文本成功");
                return false;
            }
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewObservable() {

        viewModel.resultLiveData.observe(this, entity -> {
            // Prepends the new entry. An empty view gets "A\n"; with old text "A\n", new info "B"
            // gives "B\nA\n".
            String info = entity.toString();
            String oldInfo = binding.tvHelpNetworkResult.getText().toString();
            StringBuilder stringBuilder = new StringBuilder();
            if (TextUtils.isEmpty(oldInfo)) {
                stringBuilder.append(info).append("\n");
            } else {
                stringBuilder.insert(0, info).append("\n").append(oldInfo);
            }
            binding.tvHelpNetworkResult.setText(stringBuilder.toString());
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvHelpNetworkStart) {
            // Results from an earlier run are cleared only when the view model still holds data.
            if (viewModel.data.size() > 0) {
                viewModel.data.clear();
                binding.tvHelpNetworkResult.setText("");
            }
            startInterval();
        } else if (id == R.id.tvHelpNetworkEnd) {
            clickEnd();
        }
    }

    private void clickStart() {
        viewModel.requestFalseUrl("https://gateway.example/api/", "https://gateway.example/api/", "toolService/toolTestService/test");
    }

    private void clickEnd() {
        if (viewModel.data.size() == 0) {
            ToastUtils.showShortToast("请先点击开始请求按钮");
            return;
        }
        viewModel.uploadLogInfo();
    }

    public void startInterval() {
        // Any running interval is disposed first, so two probe loops never run at once.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // The first tick comes at 100 ms and then one every 1000 ms, so the 80th tick lands near
        // 79,100 ms (100 + 79 × 1000). The chain also ends on activity DESTROY. Because it both
        // subscribes and observes on the io scheduler, clickStart runs off the main thread.
        Observable.interval(100, 1000, TimeUnit.MILLISECONDS)
                //延迟100毫秒，每隔一秒发送一条数据
                .take(80)
                //设置一个总数目，此数目完成后调用onComplete方法
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new MineResultObserver(viewModel) {
                    //订阅Subscriber
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is stored so that startInterval, onBackPressed and
                        // onDestroy can cancel this run.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Object tick) {
                        super.onNext(tick);
                        clickStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back press stops the probe loop before the activity finishes.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
