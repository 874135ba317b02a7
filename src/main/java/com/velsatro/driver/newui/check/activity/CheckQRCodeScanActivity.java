/*
 * Runs a continuous-scan screen that checks scanned or typed goods codes against a delivery line's
 * task list. Each code goes to the goods-scan endpoint along with the line's sorting center,
 * delivery date, batch, route and line ids. The reply picks one result panel: error, unsorted,
 * over-quantity, single check or batch check. Matched goods are reconciled with the locally cached
 * task rows through CheckDBHelper. Packages are checked whole, and standard items are checked one
 * per scan or, with the batch toggle on, by an entered quantity. Scanning pauses on each scan and
 * resumes through scanCompleted and shortestTime, shared by the result handlers and two delayed
 * runnables.
 */
package com.velsatro.driver.newui.check.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.velsatro.driver.R;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.check.dao.CheckDBHelper;
import com.velsatro.driver.newui.check.dao.CheckGoodsDao;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dialog.KeyboardDialog;
import com.velsatro.driver.newui.check.entity.CheckGoodsListResp;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.voicefloat.bean.VoiceMessage;
import com.velsatro.driver.ui.voicefloat.service.VoiceFloatService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码核货页面
 */

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIRECT_SCAN_QR, url = "https://tms-gateway.example/checkDirectSendDetailsScan")
public class CheckQRCodeScanActivity extends BaseQRCodeScanActivity<BaseViewModel> implements View.OnClickListener {
  private FrameLayout scanContainerLayout;
  private LinearLayout linearKeyBoard;
  private ImageView ivBack,ivFlashlight,ivBatch;
  private TextView tvCheckLabel, tvGoodsName, tvWaybillSeq, tvCustomer, tvBatchInitCount, tvBatchInitGoodsName, tvBatchCheckCount, tvBatchGoodsName, tvBatch;
  private RelativeLayout linearCheck, linearBatchCheck, linearBatchInit;
  private LinearLayout llWaybillSeq, linearInitial, linearError, linearExcess, linearNoSort, linearBatch;
  private Handler handler;
  /**
   * Set false when query starts a request and true when a reply, an error or the timeout ends it;
   * NetWorkRunnable resumes scanning only once this is true, and TimeOutRunnable acts only while
   * it is false.
   */
  private boolean scanCompleted = false;
  /**
   * mKeyboardDialog takes a manually typed code; batchKeyDialog takes a quantity for batch
   * checking of standard items.
   */
  private KeyboardDialog mKeyboardDialog,batchKeyDialog;
  /**
   * isLight mirrors the flashlight state toggled in onClick; batchCheck is flipped by the
   * linearBatch button and read by querySucceed on the next successful scan.
   */
  private boolean isLight, batchCheck = false, hasCamera;
  private QMUIPopup mNormalPopup;
  //线路信息
  private String shipLineUniqueKey,shipLineCode,shipLineId,shipmentAreaId;
  //父级信息
  private CheckingCenterItemVo mCheckLineResult;

  /**
   * Created lazily on the first query and reused for later scans.
   */
  private CheckGoodsApiService service;
  /**
   * Holds the in-flight scan request so TimeOutRunnable and onDestroy can cancel it; cleared when
   * a reply or an error arrives.
   */
  private Disposable mDisposable;
  /**
   * Loaded from the stored preference in showVoiceSwitchDialog and changed by that dialog's
   * buttons; scanToSpeak speaks only while it is true.
   */
  private boolean voiceSwicth = true;
  /**
   * Posted 5 s after each camera scan; it gives up on a request that has not answered.
   */
  private Runnable timeOutRunnable = new TimeOutRunnable();
  /**
   * Posted 1.5 s after each camera scan; it enforces a minimum pause before scanning resumes.
   */
  private Runnable netWorkRunnable = new NetWorkRunnable();
  private boolean shortestTime = false;   //扫码后是否已过最短等待时间，之后结果返回即可立即恢复扫码


  /**
   * Values passed to mcAnalysisSwicth to report which voice option was chosen.
   */
  private static final int SWITCH_ON = 1;
  private static final int SWITCH_OFF = 2;

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    // findViews must run before initialVisible and the listener setup below, because those calls
    // dereference the views it looks up.
    findViews(savedInstanceState);
    initialVisible();
    linearKeyBoard.setOnClickListener(this);
    ivBack.setOnClickListener(this);
    ivFlashlight.setOnClickListener(this);
    linearBatch.setOnClickListener(this);

    initKeyDialog();
    initbatchKeyDialog();
    // The listener removes itself on the first layout pass, so the tip bubble anchors to ivBatch
    // only after it has a measured position. The stored flag is cleared right after showing, so
    // the bubble appears once per install.
    ivBatch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
          ivBatch.getViewTreeObserver().removeOnGlobalLayoutListener(this);

          if (GlobalHelper.getScanBatchSwitch()) {   //第一次显示扫码核货时，弹出的气泡
              showBatchPopWindow();
              GlobalHelper.setScanBatchSwitch(false);
          }
      }
    });

    showVoiceSwitchDialog();

    //保持用户在此界面时屏幕常亮
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

    /**
     * initScanView creates scanView, which is then added to fill the scan container; it must come
     * before addView.
     */
    private void findViews(Bundle savedInstanceState) {
        initScanView(savedInstanceState);
        scanContainerLayout = findViewById(R.id.scanview);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scanContainerLayout.addView(scanView, params);

        linearKeyBoard = findViewById(R.id.linearKeyBoard);
        ivBack = findViewById(R.id.ivBack);
        ivFlashlight = findViewById(R.id.ivFlashlight);
        linearBatch = findViewById(R.id.linearBatch);
        ivBatch = findViewById(R.id.ivBatch);
        tvBatch = findViewById(R.id.tvBatch);
        //初始化
        linearBatchCheck = findViewById(R.id.linearBatchCheck);
        linearBatchInit = findViewById(R.id.linearBatchInit);
        linearError = findViewById(R.id.linearError);
        linearNoSort = findViewById(R.id.linearNoSort);
        linearInitial = findViewById(R.id.linearInitial);
        linearCheck = findViewById(R.id.linearCheck);
        linearExcess = findViewById(R.id.linearExcess);
        llWaybillSeq = findViewById(R.id.llWaybillSeq);
        tvCheckLabel = findViewById(R.id.tvCheckLabel);
        tvGoodsName = findViewById(R.id.tvGoodsName);
        tvWaybillSeq = findViewById(R.id.tvWaybillSeq);
        tvCustomer = findViewById(R.id.tvCustomer);
        tvBatchInitCount = findViewById(R.id.tvBatchInitCount);
        tvBatchInitGoodsName = findViewById(R.id.tvBatchInitGoodsName);
        tvBatchCheckCount = findViewById(R.id.tvBatchCheckCount);
        tvBatchGoodsName = findViewById(R.id.tvBatchGoodsName);
    }

  /**
   * 弹出是否开启语音提示
   */
  private void showVoiceSwitchDialog() {
    // Reads the stored preference before the early return, so a choice made on an earlier visit
    // still applies when the dialog is skipped.
    voiceSwicth = GlobalHelper.getScanVoiceSwitch();
    if (GlobalHelper.getScanVoiceClickSwitch()) {  //选择过，就不在弹
      return;
    }
    DialogBuilder dialog = new DialogBuilder(this)
            .title("是否开启语音提示")
            .message("如开启，扫码成功后会语音播报商户序号，便于按商户分垛装车。开启或关闭也可在设置页面变更。")
            .rightButtonText("开启").rightButtonAction(new Runnable() {
              @Override
              public void run() {
                voiceSwicth = true;
                GlobalHelper.setScanVoiceSwitch(true);
                GlobalHelper.setScanVoiceClickSwitch(true);
                //记录已选择，之后不再弹出
                mcAnalysisSwicth(SWITCH_ON);
              }
            }).leftButtonText("不开启").leftButtonAction(new Runnable() {
              @Override
              public void run() {
                voiceSwicth = false;
                GlobalHelper.setScanVoiceSwitch(false);
                GlobalHelper.setScanVoiceClickSwitch(true);
                mcAnalysisSwicth(SWITCH_OFF);
              }
            });
    DialogUtilsOptimize.showAlertDialog(dialog);
  }

  /**
   * Scanning pauses while this dialog is shown and resumes on dismiss. A confirmed code goes
   * through the same query path as a camera scan, but no timeout or minimum-wait runnables are
   * posted for it.
   */
  private void initKeyDialog() {
    mKeyboardDialog = new KeyboardDialog(this);
    mKeyboardDialog.setOnDismissListener(dialog -> resumeContinuouslyScan());
    mKeyboardDialog.setOnShowListener(dialog -> pauseContinuouslyScan());
    mKeyboardDialog.setKeyBoardListener(new KeyboardDialog.KeyBoardListener() {
      @Override
      public void confirm(String ewm) {
        onDialogConfirmClicked(ewm);
      }      //逻辑同扫码
    });
  }

  /**
   * Only the show and dismiss hooks are set here. The confirm listener is attached per scan in
   * checkStandardBatch, because it needs that scan's cached rows and quantity.
   */
  private void initbatchKeyDialog() {
    batchKeyDialog = new KeyboardDialog(this);
    batchKeyDialog.setTitle("请输入商品数量");//文字区分

    batchKeyDialog.setOnDismissListener(dialog -> resumeContinuouslyScan());
    batchKeyDialog.setOnShowListener(dialog -> pauseContinuouslyScan());
  }

  private void onDialogConfirmClicked(String ewm) {
    LogUtils.e("abc123", "接收后的数据为：" + ewm);
    // An empty entry keeps the dialog open and sends no request.
    if (TextUtils.isEmpty(ewm)) {//为空
      ToastUtils.showShortToast("请输入商品码");
      return;
    }
    handleScanCode(ewm);
  }

  @Override
  protected void initData() {
    // Created in initData on the main thread; onScanResult and query post to it.
    handler = new Handler();
    // mCheckLineResult must be present in the intent, because query dereferences it for every
    // request parameter.
    mCheckLineResult = getIntent().getParcelableExtra("checkLineResult");
    shipLineId = getIntent().getStringExtra("shipLineId");
    shipLineCode = getIntent().getStringExtra("shipLineCode");
    shipLineUniqueKey = getIntent().getStringExtra("shipLineUniqueKey");  //本地缓存数据对应的key
    shipmentAreaId = getIntent().getStringExtra("shipmentAreaId");  //for 神策
  }


  /**
   * 扫码结果切到主线程处理
   */
  @Override
  public void onScanResult(String ewm) {
      // Pauses scanning first, so a second code read while this one is handled is not queried.
      runOnUiThread(() -> {
        if (TextUtils.isEmpty(ewm)) {
          return;
        }
        //防止处理结果时继续扫码
        pauseContinuouslyScan();

        handleScanCode(ewm);

        // Example: a reply at 0.8 s shows its result, but scanning stays paused until
        // NetWorkRunnable resumes it at 1.5 s. A reply at 2 s finds shortestTime already true, so
        // its handler resumes at once. No reply by 5 s triggers the timeout.
        handler.postDelayed(timeOutRunnable, 5000);//5秒无结果则超时，恢复扫码
        handler.postDelayed(netWorkRunnable, 1500);
      });
  }

  private void handleScanCode(String ewm) {
    query(ewm);
  }

  /**
   * 查询所扫码
   *
   * @param ewm
   */
  private void query(String ewm) {
    if (service == null) {
      service = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");
    }
    // Both flags are reset per request, so values left by the previous scan cannot resume scanning
    // early.
    shortestTime = false;
    scanCompleted = false; //重新请求
    Map<String, String> params = new HashMap<>();
    // Every request is scoped to the selected line; chooseParam supplies the sortingCenterId.
    params.put("sortingCenterId", String.valueOf(mCheckLineResult.chooseParam()));
    params.put("packCode", ewm);
    params.put("deliveryDate", mCheckLineResult.getDeliveryTime());
    params.put("batchId", String.valueOf(mCheckLineResult.getFBatchDelivery()));
    params.put("routeId", String.valueOf(mCheckLineResult.getCarGroupId()));
    params.put("shipLineId"  , shipLineId);
    params.put("shipLineCode"  , shipLineCode);
    // The loading indicator shows on subscribe and hides on termination or disposal, so a cancel
    // by the timeout also hides it.
    service.getScanGoodsList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable->startLoading("扫码识别中..."))
            .doOnTerminate(()->dismissLoading())
            .doOnDispose(()->dismissLoading())
            .subscribe(new McSubscriber<BaseResult<CheckGoodsListResp>>() {

              @Override
              public void onSubscribe(Disposable d) {
                mDisposable = d;
              }

              @Override
              public void onNext(BaseResult<CheckGoodsListResp> model) {
                scanCompleted = true;
                mDisposable = null;
                // The timeout is removed as soon as the reply arrives, so it cannot fire later.
                // netWorkRunnable stays posted because it still has to mark the minimum wait as
                // over.
                handler.removeCallbacks(timeOutRunnable); //需要先移除
                // Only ret 1 counts as a valid reply; any other ret shows the error panel.
                if (model.getRet() == 1) {
                    CheckGoodsListResp resp = model.getData();
                    List<CheckGoodsBean> value = null;
                  if (resp != null) {
                    value = resp.getGoodsList();
                    // The voice message is delayed 300 ms so the result panel is drawn before the
                    // float service starts speaking.
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        scanToSpeak(resp.getVoiceMsg());
                      }
                    }, 300); // 先执行正常流程,显示完成页，再语音
                  }
                  // The first returned item decides the outcome. An empty or missing list means an
                  // unknown code, and isSort 0 means the goods were not sorted yet; anything else
                  // goes on to local checking.
                  if (value == null || value.size() == 0) {
                    queryError();
                  } else {
                    CheckGoodsBean bean = value.get(0);
                    if (bean.getIsSort() == 0) {
                      queryNoSort();  //未分拣
                      mcAnalysisNoSort(bean);
                    } else {
                      querySucceed(value);
                    }
                  }
                } else {
                  queryError();
                }
              }

              @Override
              public void onError(Throwable e) {
                scanCompleted = true;
                mDisposable = null;
                handler.removeCallbacks(timeOutRunnable);
                queryError();
              }

              @Override
              public void onComplete() {
                super.onComplete();
              }
            });
  }

  /**
   * Does nothing when the message is empty or voice is off. Validity is counted in epoch seconds,
   * now plus 300, and the same seconds value is used as the message id. The float service is
   * started with 3 and then 2.
   */
  public void scanToSpeak(String voiceMsg) {
        if (!TextUtils.isEmpty(voiceMsg) && voiceSwicth) {
          long time = System.currentTimeMillis() / 1000;
          VoiceMessage voiceMessage = new VoiceMessage();
          voiceMessage.setMessageContent(voiceMsg);
          voiceMessage.setValidityTime(time + 300); //有效期5分钟
          voiceMessage.setSlientMessageId(String.valueOf(time));
          voiceMessage.setPriority(0);
          VoiceMessageManage.getInstance().pushAndClearMsg(voiceMessage);
          Activity currentActivity = DriverAppManager.getAppManager().currentActivity();
          VoiceFloatService.startService(currentActivity, 3);
          VoiceFloatService.startService(currentActivity, 2);
        }
    }

    /**
   * 核货超量
   */
  private void queryExcess(CheckGoodsBean bean) {
      excessVisible(bean);
      playFailedVoice();
      if (shortestTime) {
        resumeContinuouslyScan();
      }
  }

  private void queryError() {
      errorVisible();
      playFailedVoice();
      if (shortestTime) {
          resumeContinuouslyScan();
      }
  }

  private void queryNoSort() {
      sortVisible();
      playFailedVoice();
      if (shortestTime) {
        resumeContinuouslyScan();
      }
  }

  /**
   * 标品: 按是否开启批量核货分别处理
   * 包裹： 按包裹码核货
   * @param value
   */
  private void querySucceed(List<CheckGoodsBean> value) {
    // itemType 3 marks a standard item, taken from the first item for the whole list; other types
    // are checked as a package by code.
    CheckGoodsBean bean = value.get(0);
    if (bean.getItemType() == 3) {
      if (batchCheck) {
          checkStandardBatch(value);
      } else {
          checkStandard(value);
      }
    } else {
        checkPackage(bean);
    }
  }

  /**
   * 批量核货
   * @param value
   */
  private void checkStandardBatch(List<CheckGoodsBean> value) {
    // The remaining count is the sum of sortedNum minus checkCount over the cached matches.
    // Example: rows (sortedNum "5", checked 2) and ("3", checked 3) give 3 + 0 = 3, so the dialog
    // opens with a maximum and default of 3. A total of 1 falls back to a single-item check. Zero
    // or less, or no cached rows, is reported as over-quantity.
    List<CheckGoodsBean> cacheList = CheckDBHelper.getCacheStandardList(shipLineUniqueKey, value); 
    if (cacheList == null || cacheList.size() == 0) {
      queryExcess(value.get(0));
      return;
    } else {
      int timesLimit = 0;
      for (CheckGoodsBean temp : cacheList) {
        timesLimit += (Integer.parseInt(temp.getSortedNum()) - temp.getCheckCount());
      }
      if (timesLimit > 1) {
        batchInitVisible(value.get(0), timesLimit);
        batchKeyDialog.setMaxCount(timesLimit);
        batchKeyDialog.setDefaultCount(timesLimit);
        batchKeyDialog.show();
        // The listener is replaced on each batch scan. A valid number updates the database and
        // closes the dialog, and that dismiss resumes scanning. A non-numeric entry shows a toast
        // and leaves the dialog open.
        batchKeyDialog.setKeyBoardListener(new KeyboardDialog.KeyBoardListener() {
          @Override
          public void confirm(String count) {
            try {
              int num = Integer.parseInt(count);
              CheckDBHelper.setCheckBatchStandardGood(cacheList, num); //更新数据库
              batchKeyDialog.dismiss();
              checkBatchSuccess(count, cacheList); //客户端处理核货结果
            } catch (NumberFormatException e) {
              ToastUtils.showShortToast("请输入正确的数字");
            }
          }
        });
      } else if (timesLimit == 1) {
        checkStandard(value); //还是走标品一扫
      } else {
        queryExcess(value.get(0));
        return;
      }
      // Logged for the first cached row on both the dialog path and the single-item path; the
      // over-quantity branches return before reaching it.
      mcAnalysisCheck(cacheList.get(0));
    }
  }



  /**
   * Orders ascending by remaining count (sortedNum minus checkCount); for example, a row with 4
   * left sorts before one with 7. Collections.sort is stable, so ties keep their order.
   */
  private void sortByUnCheckCount(List<CheckGoodsBean> value) {
    Collections.sort(value, (o1, o2) -> {
      int n1 = Integer.parseInt(o1.getSortedNum()) - o1.getCheckCount();
      int n2 = Integer.parseInt(o2.getSortedNum()) - o2.getCheckCount();
      if (n1 < n2)
        return -1;
      else if (n1 > n2)
        return 1;
      return 0;
    });
  }

  /**
   * 标品核货：每次核出一个
   * @param value
   */
  private void checkStandard(List<CheckGoodsBean> value) {
    // CheckDBHelper picks the cached row to credit; null means nothing is left to check for this
    // code. Example: sortedNum "4" with checkCount 3 becomes 4 and is marked checkType 1 as fully
    // checked. checkSuccess then persists the type.
    CheckGoodsBean bean = CheckDBHelper.checkStandardGood(shipLineUniqueKey,value);
    if (bean == null) {
        queryExcess(value.get(0));
    } else {
        bean.setCheckCount(bean.getCheckCount() + 1);
      if (bean.getCheckCount() == Integer.parseInt(bean.getSortedNum())) {
          bean.setCheckType(1);
      }
      checkSuccess(bean); //客户端处理核货结果
    }
  }


  /**
   * 包裹核货
   * @param bean
   */
  private void checkPackage(CheckGoodsBean bean) {
    
    //首先在任务单中查找
    CheckGoodsBean checkBean = CheckDBHelper.queryGoodsByCode(shipLineUniqueKey, bean.getCode(), bean);
    if (checkBean == null) {
      //没找到时提示核货超量
      queryExcess(bean);
    } else {
      //核货成功
        checkBean.setCheckCount(Integer.parseInt(checkBean.getSortedNum()));
        checkBean.setCheckType(1);
      CheckGoodsDao.addItem(checkBean);
      checkSuccess(checkBean);
      mcAnalysisCheck(checkBean);
    }
  
  }


  /**
   * The panel shows the first cached row's name with the entered quantity text as typed, followed
   * by the unit.
   */
  private void checkBatchSuccess(String count, List<CheckGoodsBean> cacheList) {
      if (cacheList == null) {
          return;
      }
        batchCheckVisible(cacheList.get(0), count);
        playSuccessVoice();
        if (shortestTime) {
            resumeContinuouslyScan();
        }
    }

  /**
   * 核货成功
   * @param bean
   */
  private void checkSuccess(CheckGoodsBean bean) {
    // Persists the new check type before updating the panel, so the stored state matches what the
    // driver sees.
    if (bean == null)return;
      CheckDBHelper.setCheckGoodsCheckType(bean);
      checkVisible(bean);
      playSuccessVoice();
      if (shortestTime) {
            resumeContinuouslyScan();
        }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.ivBack:
      finish();
      break;
    // switchLight toggles the torch, and the icon is set to the state after the toggle before
    // isLight is flipped.
    case R.id.ivFlashlight:
      //手电筒
      if (isLight) {
        switchLight();
        ivFlashlight.setBackgroundResource(R.drawable.icon_flashlight_n);
      } else {
        switchLight();
        ivFlashlight.setBackgroundResource(R.drawable.icon_flashlight_p);
      }
      isLight = !isLight;
      break;
    // The icon and color show the new state; the flag affects only scans handled after this tap.
    case R.id.linearBatch:
      //批量核货开关
      if (batchCheck) {
        ivBatch.setImageResource(R.drawable.icon_batch_n);
        tvBatch.setTextColor(getResources().getColor(R.color.text_color_revert));
      } else {
        ivBatch.setImageResource(R.drawable.icon_batch_p);
        tvBatch.setTextColor(getResources().getColor(R.color.primary_color));
      }
      batchCheck = !batchCheck;
      break;
    case R.id.linearKeyBoard: 
      if (mKeyboardDialog != null) {
        mKeyboardDialog.show();
      }
      break;
    }
  }

  /**
   * Restores the idle prompt panel shown before any scan.
   */
  private void initialVisible() {
    linearBatchCheck.setVisibility(View.GONE);
    linearBatchInit.setVisibility(View.GONE);
    linearError.setVisibility(View.GONE);
    linearInitial.setVisibility(View.VISIBLE);
    linearCheck.setVisibility(View.GONE);
  }

  /**
   * Each method below makes one result panel visible and hides the others, so only the latest
   * scan's result is shown.
   */
  private void errorVisible() {
    linearError.setVisibility(View.VISIBLE);
    linearInitial.setVisibility(View.GONE);
    linearCheck.setVisibility(View.GONE);
    linearExcess.setVisibility(View.GONE);
    linearBatchCheck.setVisibility(View.GONE);
    linearBatchInit.setVisibility(View.GONE);
    linearNoSort.setVisibility(View.GONE);
  }

  private void sortVisible() {
    linearNoSort.setVisibility(View.VISIBLE);
    linearError.setVisibility(View.GONE);
    linearInitial.setVisibility(View.GONE);
    linearCheck.setVisibility(View.GONE);
    linearExcess.setVisibility(View.GONE);
    linearBatchCheck.setVisibility(View.GONE);
    linearBatchInit.setVisibility(View.GONE);
  }

  private void checkVisible(CheckGoodsBean bean) {
    linearError.setVisibility(View.GONE);
    linearInitial.setVisibility(View.GONE);
    linearCheck.setVisibility(View.VISIBLE);
    linearExcess.setVisibility(View.GONE);
    linearBatchCheck.setVisibility(View.GONE);
    linearBatchInit.setVisibility(View.GONE);
    linearNoSort.setVisibility(View.GONE);
    tvCheckLabel.setText("核货成功");
    tvCheckLabel.setTextColor(getResources().getColor(R.color.important_color));
    tvGoodsName.setText(bean.getName()); 
    int goodCompanySeq = bean.getCompanySeq();
    if (goodCompanySeq != 0) {
       tvWaybillSeq.setText(String.valueOf(goodCompanySeq));
    } else {
       tvWaybillSeq.setText("");
    }
    tvCustomer.setText(StringUtil.getNoNull(bean.getCompanyName()));
    llWaybillSeq.setVisibility(View.VISIBLE);
    tvCustomer.setVisibility(View.VISIBLE);
  }

  /**
   * Over-quantity reuses the linearCheck panel with a warning label and color, while linearExcess
   * stays hidden.
   */
  private void excessVisible(CheckGoodsBean bean) {
    linearError.setVisibility(View.GONE);
    linearInitial.setVisibility(View.GONE);
    linearCheck.setVisibility(View.VISIBLE);
    linearExcess.setVisibility(View.GONE);
    linearBatchCheck.setVisibility(View.GONE);
    linearBatchInit.setVisibility(View.GONE);
    linearNoSort.setVisibility(View.GONE);
    tvCheckLabel.setText("核货超量");
    tvCheckLabel.setTextColor(getResources().getColor(R.color.warning_color));
    tvGoodsName.setText(bean.getName());
      int goodCompanySeq = bean.getCompanySeq();
      if (goodCompanySeq != 0) {
      tvWaybillSeq.setText(String.valueOf(goodCompanySeq));
    } else {
      tvWaybillSeq.setText("");
    }
    tvCustomer.setText(StringUtil.getNoNull(bean.getCompanyName()));
    // goodsType 3 hides the sequence and customer rows; other types show them.
    if (bean.getGoodsType() == 3) {
      llWaybillSeq.setVisibility(View.GONE);
      tvCustomer.setVisibility(View.GONE);
    } else {
      llWaybillSeq.setVisibility(View.VISIBLE);
      tvCustomer.setVisibility(View.VISIBLE);
    }
  }

  private void batchInitVisible(CheckGoodsBean bean, int checkCount) {
    linearError.setVisibility(View.GONE);
    linearInitial.setVisibility(View.GONE);
    linearCheck.setVisibility(View.GONE);
    linearExcess.setVisibility(View.GONE);
    linearBatchCheck.setVisibility(View.GONE);
    linearNoSort.setVisibility(View.GONE);
    linearBatchInit.setVisibility(View.VISIBLE);
    // Shows the remaining count from checkStandardBatch with the item's valuation unit.
    tvBatchInitCount.setText("数量确认，待核" + checkCount + bean.getValuationUnit());
    tvBatchInitGoodsName.setText(bean.getName());
  }

  private void batchCheckVisible(CheckGoodsBean bean, String checkCount) {
    linearError.setVisibility(View.GONE);
    linearInitial.setVisibility(View.GONE);
    linearCheck.setVisibility(View.GONE);
    linearExcess.setVisibility(View.GONE);
    linearBatchCheck.setVisibility(View.VISIBLE);
    linearBatchInit.setVisibility(View.GONE);
    linearNoSort.setVisibility(View.GONE);
    tvBatchCheckCount.setText(checkCount + bean.getValuationUnit());
    tvBatchGoodsName.setText(bean.getName());
  }

  /**
   * 批量核货 新用户首次使用提示
   */
  private void showBatchPopWindow() {
    // Built once and reused. Its width is the screen width minus 20 dp, and closing it resumes
    // scanning.
    if (mNormalPopup == null) {
      TextView popupText = new TextView(this);
      popupText.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), 1.0f);
      int padding = QMUIDisplayHelper.dp2px(this, 18);
      int paddingVer = QMUIDisplayHelper.dp2px(this, 8);
      popupText.setPadding(padding, paddingVer, padding, paddingVer);
      popupText.setText("点亮\"批量核货开关\"按钮，可以对标品输入件数进行快速批量核货");
      popupText.setTextColor(getResources().getColor(R.color.white)); 
      QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
      builder.textColor(getResources().getColor(R.color.supplementary_color_four));
      QMUISkinHelper.setSkinValue(popupText, builder);
      builder.release();
      mNormalPopup = QMUIPopups.popup(this, ScreenUtil.getScreenWidthPixels(this) - ScreenUtil.dip2px(this, 20f))
              .preferredDirection(0)
              .view(popupText)
              .bgColor(getResources().getColor(R.color.supplementary_color_four))
              .skinManager(QMUISkinManager.defaultInstance(this))
        .edgeProtection(QMUIDisplayHelper.dp2px(mContext, 10))
        .offsetX(QMUIDisplayHelper.dp2px(mContext, 10))
              .offsetYIfBottom(QMUIDisplayHelper.dp2px(mContext, 5))
              .shadow(true)
              .borderColor(getResources().getColor(R.color.supplementary_color_four))
              .arrow(true)
              .animStyle(3)
              .onDismiss(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resumeContinuouslyScan();
                }
              });
    }
    mNormalPopup.show(ivBatch);
  }

  @Override
  public void onResume() {
    super.onResume(); 
  }

  @Override
  protected void initViewObservable() {

  }

  @Override
  protected void onStop() {
      super.onStop();
  }

  @Override
  protected void onDestroy() {
    // Removes the pending runnables and cancels the request so none of them touch the finished
    // screen. It then posts a refresh event so the check list is reloaded with the updated state.
    if (handler != null) {
      handler.removeCallbacks(timeOutRunnable);
      handler.removeCallbacks(netWorkRunnable);
    }
    if (mDisposable != null) {
      mDisposable.dispose();
      mDisposable = null;
    }
    EventBusUtils.post(new EventMessage<>(EventCode.EVENT_REFRESH_CHECK_TYPE_LIST));
    super.onDestroy();

  }

  /**
   * 拦截物理返回键，键盘弹出时先关闭键盘
   * @param event
   * @return
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Only the code-entry dialog is closed by back here; any other back press goes through normal
    // handling.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      if (mKeyboardDialog != null && mKeyboardDialog.isShowing()) {
        mKeyboardDialog.dismiss();
        return true; 
      }
    }
    return super.dispatchKeyEvent(event);
  }

  private class NetWorkRunnable implements Runnable {
    @Override
    public void run() {
      // Marks the minimum wait as over. If the reply already arrived it resumes now, unless the
      // batch quantity dialog is open, whose dismiss resumes instead.
      shortestTime = true;
      if (scanCompleted && !batchKeyDialog.isShowing()) { //完成后恢复扫码
        resumeContinuouslyScan();
      }
    }
  }

  private class TimeOutRunnable implements Runnable {
    @Override
    public void run() {
      // Acts only when no reply has arrived. Disposing the request also hides the loading
      // indicator, and setting scanCompleted keeps the late state consistent before scanning
      // resumes.
      if (!scanCompleted) {
        if (mDisposable != null) {
          mDisposable.dispose();
        }
        scanCompleted = true;
        ToastUtils.showShortToast(R.string.scan_code_timeout);
        resumeContinuouslyScan();
      }
    }
  }




  /**
   * Reports a scan of an unsorted item, with the driver and the scanned goods' code and name.
   */
  public void mcAnalysisNoSort(CheckGoodsBean bean){
    Map<String, Object> mustParams = McAnalysisEventUtils.createMustParams(
            McAnalysisIds.PAGE_ID_CHECK_DIRECT_SCAN_QR, "https://tms-gateway.example/checkDirectSendDetailsScan", McAnalysisIds.MODULE_ID_CHECK_SCAN_NO_SORT);
    Map<String, Object> optionalParams = new HashMap<>();
    optionalParams.put("driver_name", UserHelper.getUserName());
    optionalParams.put("driver_id", UserHelper.getUserId());
    optionalParams.put("system_time", System.currentTimeMillis());
      optionalParams.put("goods_code", bean.getCode());
    optionalParams.put("crm_sku_name", bean.getName());
    McAnalysisEventUtils.mcEventClick(mustParams, optionalParams);
  }


  /**
   * Any parse failure, such as a missing shipmentAreaId or shipLineId or a non-numeric ssuId, is
   * caught here, so the event is skipped but checking is unaffected.
   */
  public void mcAnalysisCheck(CheckGoodsBean bean) {
    try {
      Map<String, Object> mustParams = McAnalysisEventUtils.createMustParams(
              McAnalysisIds.PAGE_ID_CHECK_DIRECT_SCAN_QR, "https://tms-gateway.example/checkDirectSendDetailsScan", McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_GOODS_SCAN);

      McAnalysisParams.ParamsBuilder paramsBuilder = new McAnalysisParams.ParamsBuilder();
      paramsBuilder.setTaskbillNo(StringUtil.getNoNull(mCheckLineResult.getTaskbillNo()))
              .setShipmentAreaId(Long.parseLong(shipmentAreaId))
              .setShipmentLineId(Long.parseLong(shipLineId))
              .setVerifyMethod(0)
              .setGoodsType(bean.getGoodsType())
              .setVerifyTime(System.currentTimeMillis() / 1000)
              .setVerifyStatus(1)
              .setGoodsCode(bean.getCode())
              .setCustomerId(bean.getCompanyId()) 
              .setSsuId(Integer.parseInt(bean.getSsuId()))  //使用所扫商品的id
              .setSkuId(Integer.parseInt(bean.getSkuId()));
      McAnalysisEventUtils.mcEventClick(mustParams, paramsBuilder.creatParams());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * 埋点
   *
   * @param value
   */
  public void mcAnalysisSwicth(int value) {
    Map<String, Object> mustParams = McAnalysisEventUtils.createMustParams(
            McAnalysisIds.PAGE_ID_CHECK_DIRECT_SCAN_QR, "https://tms-gateway.example/checkDirectSendDetailsScan", McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_VOICE_SWITCH);

    McAnalysisParams.ParamsBuilder paramsBuilder = new McAnalysisParams.ParamsBuilder();
    paramsBuilder.setOnOff(value);
    McAnalysisEventUtils.mcEventClick(mustParams, paramsBuilder.creatParams());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.check_activity_qrcode_scan;
  }
}
