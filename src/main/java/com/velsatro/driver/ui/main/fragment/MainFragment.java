/*
 * Drives the home screen: the view model loads announcements and a module list, and the observers
 * set up in initViewObservable turn each result into UI. That UI is a 3-column module grid, a
 * flipping announcement ticker and a one-time dialog for the latest important notice. Tapping a
 * grid item first passes a contract and certificate gate, then routes to the module's URL, with a
 * salted MD5 signature appended for two module codes. Pull-to-refresh reloads both lists, and
 * onResume re-requests a pick-up count whose result sets badge numbers on matching grid items. The
 * fields mainIconNames, adapter, data, warnRoadDialog and showAnnouncement are shared between
 * these callbacks, so badges appear only after a module list has arrived. A notice that arrives
 * while the warning dialog is visible waits until that dialog's dismiss listener runs.
 */
package com.velsatro.driver.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.common.utils.DisplayUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.FragmentMainBinding;
import com.velsatro.driver.dsbridge.DWebView;
import com.velsatro.driver.ui.announcement.activity.AnnouncementListActivity;
import com.velsatro.driver.ui.announcement.entity.AnnouncementDetailInfo;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.legacy.adapter.CommonAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;
import com.velsatro.driver.ui.main.activity.MainActivity;
import com.velsatro.driver.ui.main.adapter.NewRecyclerGridAdapter;
import com.velsatro.driver.ui.main.entity.MainIconName;
import com.velsatro.driver.ui.main.entity.PickUpCountResult;
import com.velsatro.driver.ui.main.viewmodel.MainFragmentViewModel;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.widget.MarqueeTextView;
import com.velsatro.driver.utils.TelbevikNative;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnClickListener only for the tvMore link registered in initViews.
 */
public class MainFragment extends BaseFragment<FragmentMainBinding, MainFragmentViewModel> implements View.OnClickListener {

    private NewRecyclerGridAdapter adapter;
    private AdapterViewFlipper avfAnnouncement;
    /**
     * Latest announcement result; it stays null until the first emission, which keeps onClick from
     * opening the list early, and the deferred-notice path reads it.
     */
    private AnnouncementListInfo data;
    private MainActivity mActivity;
    private BaseDialog mCheckSignContractDialog;
    private BaseDialog mHasCertificateDialog;
    /**
     * Set when an important notice arrives while warnRoadDialog is showing; that dialog's dismiss
     * listener reads it.
     */
    private boolean showAnnouncement;
    /**
     * Assigned only in showManagerDialog; while it is showing, new important notices are deferred
     * instead of displayed.
     */
    private BaseDialog warnRoadDialog;
    /**
     * Starts empty and is replaced by each modulesLiveData emission; the grid adapter and click
     * handling index into whichever list is current.
     */
    private List<MainIconName> mainIconNames = new ArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity or this cast throws ClassCastException; mActivity then
        // serves as the context for dialogs, drawables and navigation.
        this.mActivity = (MainActivity) context;
    }

    @Override
    public void initViews() {
        this.binding.tvMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Both requests are asynchronous; results come back through the observers in
     * initViewObservable, and the module result in turn triggers the pick-up count request.
     */
    private void loadData() {
        viewModel.getAnnouncementList();
        viewModel.getModuleList();
    }

    private void setGridLayoutRecyclerView() {
        // Three fixed columns; every modules emission calls this method again, building a fresh
        // adapter over the new list and registering the refresh listener anew.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        this.binding.rvMain.setLayoutManager(gridLayoutManager);
        this.binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        adapter = new NewRecyclerGridAdapter(mainIconNames);
        this.binding.rvMain.setHasFixedSize(true);
        this.binding.rvMain.setAdapter(adapter);
        // The position indexes mainIconNames directly, so it must refer to the list this adapter
        // was built with.
        adapter.setOnItemClickLitener((view, position) -> {
            intentControl(position);
        });
        // The refresh listener reloads both lists; the spinner is stopped later by the
        // onRefreshLiveData observer.
        this.binding.srlMain.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshLayout) {
                MainFragment.this.loadData();
            }

        });
    }

    private void intentControl(int position) {
        // When a contract is unsigned, the gate shows a dialog and the tap does nothing else.
        if (!checkContract()) {
            return;
        }

        String moduleUrl = mainIconNames.get(position).getModuleUrl();
        // these modules expect signed user parameters appended to their url
        if ("BGJJ".equalsIgnoreCase(mainIconNames.get(position).getModuleCode()) || "CWJK".equalsIgnoreCase(mainIconNames.get(position).getModuleCode())) {
            // buildParams begins with '?', so the result is a well-formed query only when
            // moduleUrl has none of its own.
            moduleUrl = moduleUrl + buildParams();
        }
        MCRouterUtils.navigation(moduleUrl);
    }

    /**
     * Builds '?cityId=..&clientId=..&userId=..&userNo=..&phone=..' from stored user data. It then
     * appends '&sign=' with the lowercase MD5 of that query plus a salt, followed by the salt
     * index and the current time in milliseconds, comma-separated.
     */
    private String buildParams() {
        StringBuilder rawData = new StringBuilder();
        rawData.append("?");
        rawData.append("cityId");
        rawData.append("=");
        rawData.append(UserHelper.getCityId());
        rawData.append("&");

        rawData.append("clientId");
        rawData.append("=");
        rawData.append(GlobalHelper.getClientId());
        rawData.append("&");

        rawData.append("userId");
        rawData.append("=");
        rawData.append(UserHelper.getUserId());
        rawData.append("&");

        rawData.append("userNo");
        rawData.append("=");
        rawData.append(UserHelper.getUserNo());
        rawData.append("&");

        rawData.append("phone");
        rawData.append("=");
        rawData.append(UserHelper.getPhone());


        // nextInt() % 100 lies in -99..99, so abs gives 0..99; for example -12345 % 100 = -45,
        // giving index 45. Only this index goes out in the sign value, not the salt itself.
        int random = Math.abs((new Random().nextInt()) % 100);
        String salt = TelbevikNative.getInstance("mxsstg").getSalt(random);

        // The digest covers the query exactly as sent, leading '?' included, with the salt
        // appended after it.
        String rawMD5 = DigestUtil.stringMD5(rawData.toString() + salt);

        StringBuilder output = new StringBuilder();
        output.append(rawData);
        output.append("&");
        output.append("sign");
        output.append("=");
        // The result ends like '&sign=<digest>,45,<millis>'; the index and timestamp come after
        // the digest and are not covered by it.
        output.append(rawMD5.toLowerCase());
        output.append(",");
        output.append(random);
        output.append(",");
        output.append(System.currentTimeMillis());
        return output.toString();
    }

    /**
     * Starts an activity by explicit class with mActivity as the origin context; no extras are
     * added.
     */
    private void startNormalActivity(Class cls) {
        Intent intent = new Intent();
        intent.setClass(mActivity, cls);
        startActivity(intent);
    }

    /**
     * Returns true only when hasUnSignedContract() is not 1. Otherwise it shows the signing dialog
     * if getHasCertificate() is 1, or else the certificate dialog, and returns false so the caller
     * stops.
     */
    public boolean checkContract() {
        if (1 == UserHelper.hasUnSignedContract()) {
            if (1 == UserHelper.getHasCertificate()) {
                checkHasUnSignContractDialog();
            } else {
                checkHasCertificateDialog();
            }

            return false;
        }
        return true;
    }

    private void checkHasUnSignContractDialog() {
        // The dialog is built once and reused on later calls, so its text and listeners are fixed
        // at creation.
        if (mCheckSignContractDialog == null) {
            mCheckSignContractDialog = new BaseDialog(mActivity) {
                protected View getView(Context context) {
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_title_message, null);
                    ((TextView) dialogView.findViewById(R.id.tvTitle)).setText("签署电子协议");
                    ((TextView) dialogView.findViewById(R.id.tvMessage)).setText("签署电子协议后才可以接单");

                    TextView cancelTv = dialogView.findViewById(R.id.tvCancel);
                    cancelTv.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color_secondary));
                    cancelTv.setOnClickListener(view -> dismiss());

                    ((TextView) dialogView.findViewById(R.id.tvConfirm)).setText("签署");
                    dialogView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
                        dismiss();
                        Bundle bundle = new Bundle();
                        // The dialog is dismissed before the bundle is built, so it does not
                        // remain over the opened contract page.
                        bundle.putString("extra_url", "https://driver-h5.app.example/h5#/contract/TripartiteContract");
                        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(mActivity);
                    });
                    return dialogView;
                }

                @Override
                protected int getDialogStyleId() {
                    return 0;
                }
            };
        }
        mCheckSignContractDialog.show();
    }

    private void checkHasCertificateDialog() {
        // Built lazily and reused in the same way as the contract dialog.
        if (mHasCertificateDialog == null) {
            mHasCertificateDialog = new BaseDialog(mActivity) {
                protected View getView(Context context) {
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_title_message, null);
                    ((TextView) dialogView.findViewById(R.id.tvTitle)).setText("申请个人数字证书");
                    ((TextView) dialogView.findViewById(R.id.tvMessage)).setText("证书用于签署电子合同");

                    TextView cancelTv = dialogView.findViewById(R.id.tvCancel);
                    cancelTv.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color_secondary));
                    cancelTv.setOnClickListener(view -> dismiss());

                    ((TextView) dialogView.findViewById(R.id.tvConfirm)).setText("申请");
                    dialogView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
                        dismiss();
                        Bundle bundle = new Bundle();
                        // The URL is built at click time, so it reflects the user's stored flags
                        // at that moment even though the dialog is reused.
                        bundle.putString("extra_url", createCertificateUrl());
                        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(mActivity);
                    });
                    return dialogView;
                }

                @Override
                protected int getDialogStyleId() {
                    return 0;
                }
            };
        }
        mHasCertificateDialog.show();
    }

    /**
     * Appends userNo, hasCertificate and hasUnSignedContract as query values to the certificate
     * page address.
     */
    private String createCertificateUrl() {
        StringBuilder url = new StringBuilder();
        url.append("https://driver-h5.app.example/h5#/contract/RequestCertificateComponent");
        url.append("?userNo=");
        url.append(UserHelper.getUserNo());
        url.append("&hasCertificate=");
        url.append(UserHelper.getHasCertificate());
        url.append("&hasUnSignedContract=");
        url.append(UserHelper.hasUnSignedContract());
        return url.toString();
    }

    /**
     * Registers four observers with this fragment as lifecycle owner, so callbacks arrive only
     * while it is at least started.
     */
    public void initViewObservable() {
        this.viewModel.announcementData.observe(this, new Observer<AnnouncementListInfo>() {
            public void onChanged(AnnouncementListInfo announcementListInfo) {
                MainFragment.this.data = announcementListInfo;
                // A non-null latest important notice is shown at once unless the manager warning
                // dialog is on screen.
                if (MainFragment.this.data.getLatestImportantNotice() != null) {
                    if (MainFragment.this.warnRoadDialog == null || !MainFragment.this.warnRoadDialog.isShowing()) {
                        MainFragment.this.showImportantAnnouncement(MainFragment.this.data.getLatestImportantNotice());
                    } else {
                        // shown after the warning dialog is dismissed
                        MainFragment.this.showAnnouncement = true;
                    }
                }
                // A null notice list ends the callback, and an empty list leaves the previous
                // ticker adapter in place.
                if (MainFragment.this.data.getNoticeList() == null) {
                    return;
                }
                if (MainFragment.this.data.getNoticeList().size() != 0) {
                    MainFragment.this.showAnnounceList(MainFragment.this.data.getNoticeList());
                }
            }
        });

        this.viewModel.pickUpCountData.observe(this, new Observer<PickUpCountResult>() {
            @Override
            public void onChanged(PickUpCountResult pickUpCountResult) {
                // Only modules with codes WDBM and SMQJ get badge counts, each passed through
                // getNoNull first.
                if (pickUpCountResult != null) {
                    for (MainIconName mainIcon : mainIconNames) {
                        if (mainIcon.getModuleCode().equals("WDBM")) {
                            mainIcon.setAngleCount(StringUtil.getNoNull(pickUpCountResult.getUnRegistrationNum()));
                        }
                        if (mainIcon.getModuleCode().equals("SMQJ")) {
                            mainIcon.setAngleCount(StringUtil.getNoNull(pickUpCountResult.getUnFinPickupNum()));
                        }
                    }
                    // adapter is still null before the first modules emission; mainIconNames is
                    // then the initial empty list, so the loop changed nothing.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        this.viewModel.modulesLiveData.observe(this, new Observer<List<MainIconName>>() {
            @Override
            public void onChanged(List<MainIconName> list) {
                // The new list replaces the old one, so badge counts set on previous items are
                // dropped; the count is requested again below when a pick-up module is present.
                mainIconNames = list;
                setGridLayoutRecyclerView();
                if (getPickUpName(mainIconNames)) {
                    viewModel.getUnPickUpNum();
                }
            }
        });

        // Ends the pull-to-refresh animation whatever value is emitted.
        this.viewModel.onRefreshLiveData.observe(this, aBoolean -> {
            this.binding.srlMain.finishRefresh();
        });
    }

    /**
     * Returns true when any item's display name equals the pick-up title. Matching uses the exact
     * name rather than the module code, and a null list gives false. Every item must have a
     * non-null name.
     */
    private boolean getPickUpName(List<MainIconName> list) {
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals("上门取件")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("MainFragment", "onResume");
        // Skips the count request until a module list has arrived and a grid exists, so later
        // resumes refresh the badges but the first start does not.
        if (mainIconNames.size() > 0 && adapter != null) {
            viewModel.getUnPickUpNum();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("MainFragment", "onPause");
    }

    public void onClick(View view) {
        // Ignores the tap until announcement data has arrived; the whole AnnouncementListInfo
        // travels as an intent extra.
        if (view.getId() == R.id.tvMore && this.data != null) {
            Intent intent = new Intent(getContext(), AnnouncementListActivity.class);
            intent.putExtra("extra_announcement_list", this.data);
            startActivity(intent);
        }
    }

    /**
     * Shows a full-image dialog only when the stored warning flag is not yet set, then sets it;
     * tapping the image dismisses it.
     */
    private void showWainDialog() {
        final BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            protected View getView(Context context) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.ui_common_warn_road_security);
                imageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dismiss();
                    }

                });
                return imageView;
            }

            protected int getDialogStyleId() {
                return 0;
            }
        }.setdismissListeren(null).setCancelable(true);
        if (!UserHelper.getWarnDialogShow()) {
            UserHelper.setWarnDialogShow(true);
            dialog.show();
        }
        // Auto-dismisses after 3000 ms, but only when the fragment still has an activity and the
        // dialog is actually showing. Handler() binds to the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (MainFragment.this.getActivity() != null && !MainFragment.this.isDetached() && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Replaces the ticker adapter with one row per notice, and null titles display as empty text;
     * flipping speed is controlled by setAutoStart.
     */
    private void showAnnounceList(List<AnnouncementListInfo.NoticeListBean> list) {
        CommonAdapter<AnnouncementListInfo.NoticeListBean> noticeAdapter = new CommonAdapter<AnnouncementListInfo.NoticeListBean>(this.mActivity, list, R.layout.item_announcement) {
            @Override
            protected void fillData(ViewHolder viewHolder, int position) {
                String title;
                AnnouncementListInfo.NoticeListBean noticeListBean = (AnnouncementListInfo.NoticeListBean) getItem(position);
                if (noticeListBean.getTitle() == null) {
                    title = "";
                } else {
                    title = noticeListBean.getTitle();
                }
                ((MarqueeTextView) viewHolder.getView(R.id.tvAnnouncement)).setText(title);
            }
        };
        this.binding.avfAnnouncement.setAdapter(noticeAdapter);
        this.binding.avfAnnouncement.setInAnimation(this.mActivity, R.animator.slide_in_from_bottom);
        this.binding.avfAnnouncement.setOutAnimation(this.mActivity, R.animator.slide_out_to_top);
    }

    /**
     * Shows the notice in a non-cancelable dialog unless its id is already in the stored list. The
     * id must parse as an int and the creation time as a long, or parsing throws.
     */
    private void showImportantAnnouncement(AnnouncementDetailInfo announcementDetailInfo) {
        List<Integer> importantNoticeList = UserHelper.getImportantNoticeList();
        final int noticeId = Integer.parseInt(announcementDetailInfo.getId());
        // each important notice is shown only once
        if (!PhoneUtil.isListNullOrEmpty(importantNoticeList)) {
            if (importantNoticeList.contains(noticeId)) {
                return;
            }
        }
        ArrayList shownNoticeIds = new ArrayList();

        new BaseDialog(this.mActivity) {
            @Override
            protected View getView(Context context) {
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_announcement, null);
                TextView titleView = dialogView.findViewById(R.id.tvTitle);
                TextView dateTimeView = dialogView.findViewById(R.id.tvDateTime);
                DWebView contentView = dialogView.findViewById(R.id.tvContent);
                Button button = dialogView.findViewById(R.id.btnOK);
                titleView.setText(announcementDetailInfo.getTitle());
                dateTimeView.setText(TimeUtils.getAllTimeFormat(Long.parseLong(announcementDetailInfo.getCt())));
                contentView.loadDataWithBaseURL(null, StringUtil.dealWithHtml(announcementDetailInfo.getContent()), "text/html", "utf-8", null);
                // The OK button stays disabled for 8 seconds, and with setCancelable(false) the
                // dialog cannot be closed before then.
                countDown(button, 8);
                button.setOnClickListener(view -> dismiss());
                return dialogView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        }.setWindowSize((DisplayUtil.getScreenWidth(this.mActivity) * 305) / 375, (DisplayUtil.getScreenHeight(this.mActivity) * 424) / 667).setCancelable(false).show();
        shownNoticeIds.add(Integer.valueOf(noticeId));
        UserHelper.setImportantNoticeList(shownNoticeIds);
    }

    /**
     * Disables the button and shows the starting count, then shows a numbered label each second.
     * It re-enables the button with the plain label on completion or error. Ticks are delivered on
     * the main thread through observeOn.
     */
    void countDown(Button button, int count) {
        // doOnSubscribe runs before the first tick, so the button is disabled before any value
        // arrives.
        countDown(0, 1, count).doOnSubscribe(disposable -> {
            button.setEnabled(false);
            button.setText(String.format("%s", Integer.valueOf(count)));
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
            // Both drawables are loaded once, when the observer is created; the first is applied
            // on completion or error, and the second on every tick.
            Drawable blue = ContextCompat.getDrawable(MainFragment.this.mActivity, R.drawable.ui_common_bg_radius4_solid_important);
            Drawable grey = ContextCompat.getDrawable(MainFragment.this.mActivity, R.drawable.ui_common_bg_radius4_solid_forbidden);

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(Long secondsLeft) {
                button.setBackground(this.grey);
                button.setText(String.format("知道了(%s)", secondsLeft));
            }

            @Override
            public void onError(Throwable e) {
                button.setBackground(this.blue);
                button.setText("知道了");
                button.setEnabled(true);
            }

            @Override
            public void onComplete() {
                button.setBackground(this.blue);
                button.setText("知道了");
                button.setEnabled(true);
            }
        });
    }

    // emits count, count - 1, ..., 0
    public Observable<Long> countDown(long initialDelay, long period, long count) {
        // With count 8 and no initial delay, interval emits 0..8 one second apart, the map turns
        // these into 8..0, and take(9) completes right after 0. The long count is cast to int, so
        // values above Integer.MAX_VALUE wrap.
        int total = (int) count;
        return Observable.interval(initialDelay, period, TimeUnit.SECONDS).map(aLong -> {
            return total - aLong;
        }).take(total + 1);
    }

    /**
     * Acts only for users whose stored role list contains the given role id; a null or empty list
     * means no dialog.
     */
    private void showManagerDialog() {
        boolean hasRole;
        List<String> roleId = UserHelper.getRoleId();
        if (roleId == null || roleId.size() <= 0) {
            hasRole = false;
        } else {
            Iterator<String> it = roleId.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasRole = false;
                    break;
                } else if (it.next().equals("10130005")) {
                    hasRole = true;
                    break;
                }
            }
        }
        if (hasRole) {
            // Kept in a field because the announcement observer checks whether it is showing
            // before displaying a notice.
            this.warnRoadDialog = new BaseDialog(getActivity()) {
                @Override
                protected View getView(Context context) {
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_wain_road_security, null);
                    Button knowButton = (Button) dialogView.findViewById(R.id.btnKnow);
                    Button seeButton = (Button) dialogView.findViewById(R.id.btnSee);
                    knowButton.setOnClickListener(view -> MainFragment.this.warnRoadDialog.dismiss());

                    seeButton.setOnClickListener(view -> {
                        // Records an analytics event before opening the page.
                        StatService.onEvent(MainApp.getInstance(), "monitorMatchAlertEnterEvent", "https://driver-h5.app.example//h5#/monitor/driver_manager_match");
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_url", "https://driver-h5.app.example//h5#/monitor/driver_manager_match");
                        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(MainFragment.this.getActivity());
                        MainFragment.this.warnRoadDialog.dismiss();
                    });
                    dialogView.setOnClickListener(view -> MainFragment.this.warnRoadDialog.dismiss());
                    return dialogView;
                }

                @Override
                protected int getDialogStyleId() {
                    return 0;
                }
            }.setdismissListeren(dialogInterface -> {
                // A notice deferred while this dialog was visible is shown on dismissal, using the
                // latest stored announcement data.
                if (this.showAnnouncement) {
                    showImportantAnnouncement(this.data.getLatestImportantNotice());
                }
            }).setCancelable(true);
            // Shown only while the stored warning flag is unset; showWainDialog checks the same
            // flag, so whichever runs first consumes it.
            if (!UserHelper.getWarnDialogShow()) {
                UserHelper.setWarnDialogShow(true);
                this.warnRoadDialog.show();
            }
            // Closes the dialog after 3000 ms if it is still visible, and any Throwable from
            // dismiss is swallowed.
            new Handler().postDelayed(() -> {
                if (this.warnRoadDialog != null && this.warnRoadDialog.isShowing()) {
                    try {
                        this.warnRoadDialog.dismiss();
                    } catch (Throwable e) {
                    }
                }
            }, 3000);
        }
    }

    /**
     * Sets the ticker's flip interval to 5000 ms when on, and to 86,400,000 ms, one day, when off,
     * so later flips are a day apart. Does nothing before the binding exists.
     */
    public void setAutoStart(boolean autoStart) {
        if (this.binding != null && this.binding.avfAnnouncement != null) {
            LogUtils.i("setAutoStart", autoStart + "");
            if (autoStart) {
                this.binding.avfAnnouncement.setFlipInterval(5000);
            } else {
                this.binding.avfAnnouncement.setFlipInterval(86400000);
            }
            this.binding.avfAnnouncement.setAutoStart(autoStart);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource the base class inflates for this fragment.
        return R.layout.fragment_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

}
