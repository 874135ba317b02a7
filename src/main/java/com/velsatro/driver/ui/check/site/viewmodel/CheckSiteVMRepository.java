/*
 * Builds a site's check-goods lists from two remote endpoints and merges each goods row with check
 * progress saved in the local DAO; it also writes check status and counts to that DAO. A lazily
 * created singleton holds one DAO, taken from the Room database when the instance is built. Both
 * list methods pass the service call through ResultFunc, then through a map step that walks
 * containers, sub-layers and goods rows and changes the rows in place. A server status of 1 marks
 * rows as fully checked; any other status copies saved local progress in. The FDC variant also
 * clamps saved counts against the server total and writes them back.
 */
package com.velsatro.driver.ui.check.site.viewmodel;

import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.checkgoods.model.data.local.CheckCenterDao;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.checkgoods.room.SpruceDatabase;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckPackageGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckStandardGoodsCountBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CheckSiteVMRepository {

	/**
	 * Volatile, so a thread passing the unlocked null check in getInstance sees a fully
	 * constructed instance.
	 */
	private static volatile CheckSiteVMRepository INSTANCE;

	private CheckCenterDao mLocal;

	/**
	 * Needs SpruceDatabase to be usable by the time getInstance is first called, because the DAO
	 * is fetched once here and reused for every query.
	 */
	private CheckSiteVMRepository() {
		mLocal = SpruceDatabase.getInstance().getCheckCenterDao();
	}

	/**
	 * Double-checked lazy creation: the second null check inside the lock stops two threads that
	 * both passed the first check from building two instances.
	 */
	public static CheckSiteVMRepository getInstance() {
		if (INSTANCE == null) {
			synchronized (CheckCenterRepository.class) {
				if (INSTANCE == null) {
					INSTANCE = new CheckSiteVMRepository();
				}
			}
		}
		return INSTANCE;
	}

	/**
	 * Runs mLocal.query once per goods row, synchronously inside map, on whichever scheduler the
	 * caller subscribes on. The emitted object is the server result with its rows modified, not a
	 * copy.
	 */
	public Observable<CheckRoadAreaPickListOwnResult> getSiteData(Map<String, Object> params,
			CheckingCenterService mSyncService) {
		Observable<CheckRoadAreaPickListOwnResult> checkResultObservable = mSyncService.getOwnTakeListNew(params)
				.flatMap(new ResultFunc<CheckRoadAreaPickListOwnResult>()).map(checkRoadAreaPickListOwnResult -> {
					List<CheckRoadAreaPickListOwnResult.ContainerListBean> containerList = checkRoadAreaPickListOwnResult.layerList;
					// 服务器有没有返回核货结果
					if (checkRoadAreaPickListOwnResult.status != 1) {
						if (CheckNullUtil.checkNonNull(containerList)) {
							for (CheckRoadAreaPickListOwnResult.ContainerListBean containerListBean : containerList) {
								List<CheckRoadAreaPickListResult.ShipLineListBean> shipLineList = containerListBean.subLayerList;
								if (CheckNullUtil.checkNonNull(shipLineList)) {
									for (CheckRoadAreaPickListResult.ShipLineListBean shipLineListBean : shipLineList) {
										List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodListBeans = shipLineListBean.getGoodsList();
										if (CheckNullUtil.checkNonNull(goodListBeans)) {
											for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean : goodListBeans) {
												CheckGoodsStatusBean checkedBean = mLocal.query(goodsListBean.getUnionKey());
												if (checkedBean != null) {
													goodsListBean.checkStatus = checkedBean.checkStatus;
													goodsListBean.checkedNum = checkedBean.checkedNum;
												}
											}
										}
									}
								}
							}
						}
					} else {
						// Status 1: local records are ignored, and every row is set to checkStatus
						// 1 with checkedNum equal to its parsed sorted number.
						if (CheckNullUtil.checkNonNull(containerList)) {
							for (CheckRoadAreaPickListOwnResult.ContainerListBean containerListBean : containerList) {
								List<CheckRoadAreaPickListResult.ShipLineListBean> shipLineList = containerListBean.subLayerList;
								if (CheckNullUtil.checkNonNull(shipLineList)) {
									for (CheckRoadAreaPickListResult.ShipLineListBean shipLineListBean : shipLineList) {
										List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodListBeans = shipLineListBean.getGoodsList();
										if (CheckNullUtil.checkNonNull(goodListBeans)) {
											for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean : goodListBeans) {
												goodsListBean.checkStatus = 1;
												goodsListBean.checkedNum = StringUtil.parseFloat(goodsListBean.getSortedNum());
											}
										}
									}
								}
							}
						}
					}
					return checkRoadAreaPickListOwnResult;
				});
		return checkResultObservable;
	}

	/**
	 * Same traversal as getSiteData. With a non-1 status, saved records are also reconciled with
	 * the server's sorted total, and corrected records are inserted back into the DAO during the
	 * map.
	 */
	public Observable<CheckRoadAreaPickListOwnResult> getSiteFDCData(Map<String, Object> params,
			CheckingCenterService mSyncService) {
		Observable<CheckRoadAreaPickListOwnResult> checkResultObservable = mSyncService.getFDCList(params)
				.flatMap(new ResultFunc<CheckRoadAreaPickListOwnResult>())
				.map(checkRoadAreaPickListOwnResult -> {
					List<CheckRoadAreaPickListOwnResult.ContainerListBean> containerList = checkRoadAreaPickListOwnResult.layerList;
					// 服务器有没有返回核货结果
					if (checkRoadAreaPickListOwnResult.status != 1) {
						if (CheckNullUtil.checkNonNull(containerList)) {
							for (CheckRoadAreaPickListOwnResult.ContainerListBean containerListBean : containerList) {
								List<CheckRoadAreaPickListResult.ShipLineListBean> shipLineList = containerListBean.subLayerList;
								if (CheckNullUtil.checkNonNull(shipLineList)) {
									for (CheckRoadAreaPickListResult.ShipLineListBean shipLineListBean : shipLineList) {
										List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodListBeans = shipLineListBean.getGoodsList();
										if (CheckNullUtil.checkNonNull(goodListBeans)) {
											for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean : goodListBeans) {
												CheckGoodsStatusBean checkedBean = mLocal.query(goodsListBean.getUnionKey());
												if (checkedBean != null) {
													float goodTotal = StringUtil.parseFloat(goodsListBean.getSortedNum());
													// Types 1 and 4: a saved count above the total is
													// cut to the total and persisted. For example, saved
													// 7 with total 5 gives count 5, status 1, re-insert;
													// saved 2 with total 0 gives count 0, status 0,
													// re-insert. Rows of any other type than 1–4 get no
													// local values.
													if (goodsListBean.getType() == 1 || goodsListBean.getType() == 4) {
														if (checkedBean.checkedNum > goodTotal) {
															checkedBean.checkedNum = goodTotal;
															if (goodTotal > 0){
																checkedBean.checkStatus = 1;
															}else {
																checkedBean.checkStatus = 0;
															}
															mLocal.insert(checkedBean);
														}
														// A zero total forces status 0 even when the count
														// did not exceed it, but this case is only written
														// to the row, not saved, unless the branch above
														// already inserted.
														if ( goodTotal== 0){
															checkedBean.checkStatus = 0;
														}
														goodsListBean.checkStatus = checkedBean.checkStatus;
														goodsListBean.checkedNum = checkedBean.checkedNum;
													} else if (goodsListBean.getType() == 2 ||
															goodsListBean.getType() == 3) {
														if (goodTotal== 0){
															checkedBean.checkedNum = goodTotal;
															checkedBean.checkStatus = 0;
															mLocal.insert(checkedBean);
														}
														goodsListBean.checkStatus = checkedBean.checkStatus;
														goodsListBean.checkedNum = checkedBean.checkedNum;
													}
												}
											}
										}
									}
								}
							}
						}
					} else {
						if (CheckNullUtil.checkNonNull(containerList)) {
							for (CheckRoadAreaPickListOwnResult.ContainerListBean containerListBean : containerList) {
								List<CheckRoadAreaPickListResult.ShipLineListBean> shipLineList = containerListBean.subLayerList;
								if (CheckNullUtil.checkNonNull(shipLineList)) {
									for (CheckRoadAreaPickListResult.ShipLineListBean shipLineListBean : shipLineList) {
										List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodListBeans = shipLineListBean.getGoodsList();
										if (CheckNullUtil.checkNonNull(goodListBeans)) {
											for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean : goodListBeans) {
												goodsListBean.checkStatus = 1;
												goodsListBean.checkedNum = StringUtil.parseFloat(goodsListBean.getSortedNum());
											}
										}
									}
								}
							}
						}
					}
					return checkRoadAreaPickListOwnResult;
				});
		return checkResultObservable;
	}

	/**
	 * 更新商品的核货状态
	 *
	 * @param item 商品的核货状态
	 * @return rowId
	 */
	public Observable<Long> updateCheckStatus(final CheckGoodsStatusBean item) {
		// The insert runs on an io thread, but only once subscribed. The Observable emits the
		// DAO's returned row id once, then completes on the main thread.
		return Observable.create(new ObservableOnSubscribe<Long>() {
					@Override
					public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
						emitter.onNext(mLocal.insert(item));
						emitter.onComplete();
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 更新商品的核货数量
	 *
	 * @param bean 商品的核货数量
	 */
	public void updateCheckedCount(CheckGoodsCountBean bean) {
		// Runs synchronously on the calling thread, unlike updateCheckStatus.
		mLocal.updateCount(bean);
	}

	/**
	 * 更新标品商品的核货数量
	 *
	 * @param bean 标品商品的核货数量
	 */
	public void updateCheckedStandardCount(CheckStandardGoodsCountBean bean) {
		// Goes through the DAO's insertAll rather than an update method.
		mLocal.insertAll(bean);
	}

	/**
	 * 更新包装商品的核货数量
	 *
	 * @param bean 包装商品的核货数量
	 */
	public void updateCheckedPackageCount(CheckPackageGoodsCountBean bean) {
		// Uses the same insertAll path as the standard-goods count.
		mLocal.insertAll(bean);
	}
}
