/*
 * Keeps a local cache of the check process for a task and derives the counts shown while checking
 * goods. Ship areas and their lines are saved and reloaded by area key. First-level types (item
 * type 1) and second-level types (item type 2 or 3) are flattened into one CheckMultipleEntity
 * list, where each first type is followed by a built "商品汇总" summary entry and then its categories.
 * Goods rows are cached per class or category, and their checked and total counts are rolled up
 * into the type rows through CheckFirstTypeDao.updateItem and CheckSecondTypeDao.updateItem.
 * Several writes are handed to ThreadPool.addTask instead of running on the caller's thread.
 */
package com.velsatro.driver.newui.check.dao;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.printer.ThreadPool;
import com.velsatro.driver.newui.check.dao.bean.CheckFirstTypeBean;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.newui.check.entity.bean.CheckMultipleEntity;
import com.velsatro.driver.newui.check.utils.CheckSecondTypeCompartor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckDBHelper {

    private static final String TAG = "CheckDBHelper";
    /**
     * Values for manageCheckType's dataSource; only TYPE_NETWORK makes it recompute checked counts
     * and copy class keys down to the categories.
     */
    public static int TYPE_DB = 1;
    public static int TYPE_NETWORK = 0;

    /**
     * Stamps every area with taskNo and every line with its area's key before saving, so
     * getShipDataFromDB can read the lines back by area key. Areas are saved first, then each
     * area's lines are stored under its key; each area must carry a non-null line list.
     */
    public static void addShipAreaDB(final List<ShipAreaBean> confirmList, final String taskNo) {
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                for (ShipAreaBean shipAreaBean : confirmList) {
                    shipAreaBean.setTaskbillNo(taskNo);
                    for (ShipLineBean shipLineBean : shipAreaBean.getShipLineList()) {
                        shipLineBean.setShippingAreaUniqueKey(shipAreaBean.getShippingAreaUniqueKey());
                    }
                }
                ShipAreaDao.addByShipLineAreaUniqueKey(confirmList, taskNo);
                for (ShipAreaBean shipAreaBean : confirmList) {
                    ShipLineDao.addByShipAreaUniqueKey(shipAreaBean.getShipLineList(), shipAreaBean.getShippingAreaUniqueKey());
                }
            }
        });
    }

    /**
     * Rebuilds the area-to-line tree by attaching to each stored area the lines saved under its
     * key by addShipAreaDB.
     */
    public static List<ShipAreaBean> getShipDataFromDB(String taskbillNo) {
        List<ShipAreaBean> list = ShipAreaDao.queryShipArea(taskbillNo);
        for (ShipAreaBean shipAreaBean : list) {
            shipAreaBean.setShipLineList(ShipLineDao.queryByShipAreaUniqueKey(shipAreaBean.getShippingAreaUniqueKey()));
        }
        return list;
    }

    /**
     * @param data        CheckFirstTypeBean列，每个CheckFirstTypeBean 列中有CheckSecondTypeBean列
     * @param dataSource  checkTypeData来源: 网络或数据库
     * @param checkMode   核货模式，为1时已核数量直接取总数
     * @return List<CheckMultipleEntity> 包含所有CheckFirstTypeBean与CheckSecondTypeBean的列
     */
    public static List<CheckMultipleEntity> manageCheckType(List<CheckFirstTypeBean> data, int dataSource, String shipLineUniqueKey, int checkMode) {

        // Empty input gives null, not an empty list.
        if (data == null || data.size() == 0) {
            return null;
        }

        List<CheckMultipleEntity> list = new ArrayList<>();
        for (CheckFirstTypeBean typeBean : data) {
            typeBean.setShipLineUniqueKey(shipLineUniqueKey);
            // Item type 1 marks a first-level entry; addCheckTypeDb later splits the flattened
            // list on exactly this value.
            typeBean.setItemType(1);
            typeBean.setSpanSize(6);
            // Network data carries no local progress: in checkMode 1 the total counts as checked,
            // otherwise the count is read from the local cache by class key. Data from the
            // database keeps its stored counts.
            if (dataSource == TYPE_NETWORK) {
                if (checkMode == 1) {
                    typeBean.setClassCheckedCount(typeBean.getTotalCount());
                } else {
                    typeBean.setClassCheckedCount(CheckFirstTypeDao.queryCheckCountByClassUniqueKey(typeBean.getClassUniqueKey()));
                }
            }
            list.add(typeBean);//添加所有品类大分类
            List<CheckSecondTypeBean> secondTypeList = typeBean.getCategoryList();
            // The summary entry is inserted right after its first type and before its categories,
            // and it is built even when the category list is null or empty.
            CheckSecondTypeBean allCheckType = getAllCheckType(typeBean, secondTypeList, checkMode);//二分类: 计算所有品类大分类
            list.add(allCheckType);//添加二分类: 所有品类大分类
            if (secondTypeList != null && secondTypeList.size() > 0) {
                for (CheckSecondTypeBean secondTypeBean : secondTypeList) {//循环所有大分类下的小分类或功能分类
                    // Categories of the "按品类核" class get item type 3 with span 2, all others item
                    // type 2 with span 3; getAllCheckType applies the same rule to the summary
                    // entry.
                    if (typeBean.getClassName().equals("按品类核")) {
                        secondTypeBean.setItemType(3);
                        secondTypeBean.setSpanSize(2);
                    } else {
                        secondTypeBean.setItemType(2);
                        secondTypeBean.setSpanSize(3);
                    }
                    if (dataSource == TYPE_NETWORK) {
                        if (checkMode == 1) {
                            secondTypeBean.setCategoryCheckedCount(secondTypeBean.getCategoryGoodsCount());
                        } else {
                            secondTypeBean.setCategoryCheckedCount(CheckSecondTypeDao.queryCheckCountByCategoryUniqueKey(secondTypeBean.getCategoryUniqueKey()));//小分类计算审核数量
                        }
                        // Network categories inherit the class key and id so that lookups and
                        // rollups by class key later reach them.
                        secondTypeBean.setClassUniqueKey(typeBean.getClassUniqueKey());
                        secondTypeBean.setClassId(typeBean.getClassId());//从大分类中继承classId
                    }
                    list.add(secondTypeBean);//添加所有小分类或功能分类
                }
            }
        }
        return list;
    }

    /**
     * Sums goods and sorting counts over the categories, so categories holding 4 and 6 goods give
     * a summary of 10. The checked count is the goods sum in checkMode 1, otherwise the cached
     * count for the class. The empty category key is how manageCheckGoodsList recognises a summary
     * entry; other methods check the name "商品汇总" instead.
     */
    private static CheckSecondTypeBean getAllCheckType(CheckFirstTypeBean typeBean, List<CheckSecondTypeBean> secondTypeBeanList, int checkMode) {
        int goodsCount = 0;
        int sortedCount = 0;
        if (secondTypeBeanList != null) {
            for (CheckSecondTypeBean bean : secondTypeBeanList) {
                goodsCount += bean.getCategoryGoodsCount();
                sortedCount += bean.getCategorySortingCount();
            }
        }
        long checkedCount = CheckFirstTypeDao.queryCheckCountByClassUniqueKey(typeBean.getClassUniqueKey());
        CheckSecondTypeBean bean = new CheckSecondTypeBean();
        if (typeBean.getClassName().equals("按品类核")) {
            bean.setItemType(3);
            bean.setSpanSize(2);
        } else {
            bean.setItemType(2);
            bean.setSpanSize(3);
        }
        bean.setCategoryName("商品汇总");
        bean.setCategoryId("");
        bean.setCategoryUniqueKey("");
        bean.setCategoryGoodsCount(goodsCount);
        bean.setCategorySortingCount(sortedCount);
        if (checkMode == 1) {
            bean.setCategoryCheckedCount(goodsCount);
        } else {
            bean.setCategoryCheckedCount(checkedCount);
        }
        bean.setCompanySeq("");
        bean.setClassId(typeBean.getClassId());
        bean.setClassUniqueKey(typeBean.getClassUniqueKey());
        return bean;
    }

    /**
     * Loads the line's first types, attaches each class's categories in CheckSecondTypeCompartor
     * order (an empty list when none are stored), then flattens them with TYPE_DB and checkMode 0,
     * so stored counts are kept and summary entries are rebuilt. Returns null for a null key or a
     * null query result.
     */
    public static List<CheckMultipleEntity> getCheckTypeDataFromDB(String shipLineUniqueKey) {

        if (shipLineUniqueKey == null) {
            return null;
        }
        List<CheckFirstTypeBean> data = CheckFirstTypeDao.queryByShipLineUniqueKey(shipLineUniqueKey);
        if (data == null) {
            return null;
        }

        for (CheckFirstTypeBean bean : data) {
            List<CheckSecondTypeBean> list = CheckSecondTypeDao.queryByClassUniqueKey(bean.getClassUniqueKey());
            if (list != null) {
                bean.setCategoryList(list);
                Collections.sort(list,new CheckSecondTypeCompartor());
            } else {
                bean.setCategoryList(new ArrayList<>());
            }
        }
        return manageCheckType(data, TYPE_DB, shipLineUniqueKey, 0);
    }

    /**
     * Splits the flattened list back into its parts: entries of item type 1 become first types,
     * and every other entry, including the summary entries built by getAllCheckType, is treated as
     * a second type.
     */
    public static void addCheckTypeDb(final List<CheckMultipleEntity> list, final String shipLineUniqueKey) {
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                List<CheckFirstTypeBean> data = new ArrayList<>();
                List<CheckSecondTypeBean> secondTypes = new ArrayList<>();

                for (CheckMultipleEntity type : list) {
                    if (type.getItemType() == 1) {
                        data.add((CheckFirstTypeBean) type);
                    } else {
                        secondTypes.add((CheckSecondTypeBean) type);
                    }
                }

                if (data.size() > 0) {
                    // Nothing is written unless at least one first type exists. The categories of
                    // every listed class are deleted before the second types are added.
                    CheckFirstTypeDao.addByShipLineAreaUniqueKey(data, shipLineUniqueKey);
                    if (secondTypes.size() > 0) {
                        for (CheckFirstTypeBean bean : data) {
                            CheckSecondTypeDao.deleteByClassUniqueKey(bean.getClassUniqueKey());
                        }
                        // The key passed here comes from the first second-type entry only, even
                        // when the entries belong to several classes.
                        CheckSecondTypeDao.addByClassUniqueKey(secondTypes, secondTypes.get(0).getClassUniqueKey());
                    }
                }
            }
        });
    }

    /**
     * Clamps the check count to the parsed sortedNum: a count of 7 against sortedNum 5 becomes 5
     * with type 1, while 3 gives type 0. The bean is then saved, and the category and class
     * checked counts are recounted from the goods table and written to the type rows. This runs on
     * the caller's thread, and a non-numeric sortedNum throws.
     */
    public static void setCheckGoodsCheckType(CheckGoodsBean bean) {
        if (bean.getCheckCount() >= Integer.parseInt(bean.getSortedNum())) {
            bean.setCheckCount(Integer.parseInt(bean.getSortedNum()));
            bean.setCheckType(1);
        } else {
            bean.setCheckType(0);
        }
        CheckGoodsDao.updateCheckType(bean);
        final String classUniqueKey = bean.getClassUniqueKey();
        String categoryUniqueKey = bean.getCategoryUniqueKey();
        long categoryCheckCount = CheckGoodsDao.queryCheckCountByCategoryUniqueKey(categoryUniqueKey);
        long sortingCheckCount = CheckGoodsDao.queryCheckCountByClassUniqueKey(classUniqueKey);
        CheckFirstTypeDao.updateItem(classUniqueKey, sortingCheckCount);
        CheckSecondTypeDao.updateItem(categoryUniqueKey, categoryCheckCount);
    }

    /**
     * Does not recount the goods. It reads the current type-row counts and shifts them by exactly
     * one, for example a category count of 4 becomes 5 when the bean is now checked. It must
     * therefore be called once per change of check state, since each repeated call shifts the
     * counts again.
     */
    public static void setCheckGoodsCheckTypeSearch(final CheckGoodsBean bean) {
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                CheckGoodsDao.updateCheckType(bean);

                final String classUniqueKey = bean.getClassUniqueKey();
                String categoryUniqueKey = bean.getCategoryUniqueKey();

                long categoryCheckCount = CheckSecondTypeDao.queryCheckCountByCategoryUniqueKey(categoryUniqueKey);
                long sortingCheckCount = CheckFirstTypeDao.queryCheckCountByClassUniqueKey(classUniqueKey);

                if (bean.getCheckType() == 1) {
                    categoryCheckCount = ++categoryCheckCount;
                    sortingCheckCount += 1;
                } else {
                    categoryCheckCount = --categoryCheckCount;
                    sortingCheckCount -= 1;
                }
                CheckFirstTypeDao.updateItem(classUniqueKey, sortingCheckCount);
                CheckSecondTypeDao.updateItem(categoryUniqueKey, categoryCheckCount);
            }
        });
    }

    public static void addCheckGoodsCache(final CheckSecondTypeBean secondTypeBean, final List<CheckGoodsBean> goodsList) {
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                String classUniqueKey = secondTypeBean.getClassUniqueKey();
                String categoryUniqueKey = secondTypeBean.getCategoryUniqueKey();
                // Summary goods are stored under the class key, and the class total and checked
                // count are both recounted from the goods table.
                if (secondTypeBean.getCategoryName().equals("商品汇总")) {//商品汇总
                    CheckGoodsDao.addByClassUniqueKey(goodsList, classUniqueKey);
                    long classCount=CheckGoodsDao.queryCountByClassUniqueKey(classUniqueKey);
                    long classCheckCount=CheckGoodsDao.queryCheckCountByClassUniqueKey(classUniqueKey);
                    CheckFirstTypeDao.updateItem(classUniqueKey,classCount, classCheckCount);
                } else {//不是商品汇总
                    CheckGoodsDao.addByCategoryUniqueKey(goodsList, categoryUniqueKey);

                    long classTotalCount=CheckFirstTypeDao.queryTotalCountByClassUniqueKey(classUniqueKey);
                    long categoryTotalCount=CheckSecondTypeDao.queryTotalCountByCategoryUniqueKey(categoryUniqueKey);
                    // The class total is derived instead of recounted: the category's old total is
                    // replaced by the new list size. For example, class 20, category 5 and 7 new
                    // goods give 22.
                    long classCount=classTotalCount-categoryTotalCount+goodsList.size();
                    long classCheckCount=CheckGoodsDao.queryCheckCountByClassUniqueKey(classUniqueKey);
                    CheckFirstTypeDao.updateItem(classUniqueKey,classCount, classCheckCount);
                }
                // A summary load may touch several categories, so each distinct category key in
                // the goods is recounted (total, checked and sorted); otherwise only the one
                // category is updated.
                if (secondTypeBean.getCategoryName().equals("商品汇总")) {//是否是商品汇总
                    Set<String> categoryUniqueKeySet = new HashSet<>();
                    for (CheckGoodsBean bean : goodsList) {
                        categoryUniqueKeySet.add(bean.getCategoryUniqueKey());
                    }
                    for (String uniqueKey : categoryUniqueKeySet) {
                        long categoryCount = CheckGoodsDao.queryCountByCategoryUniqueKey(uniqueKey);
                        long categoryCheckCount = CheckGoodsDao.queryCheckCountByCategoryUniqueKey(uniqueKey);
                        long categorySortCount=CheckGoodsDao.querySortCountByCategoryUniqueKey(uniqueKey);
                        CheckSecondTypeDao.updateItem(uniqueKey, categoryCount, categoryCheckCount,categorySortCount);
                    }
                } else {
                    long categoryCount = CheckGoodsDao.queryCountByCategoryUniqueKey(categoryUniqueKey);
                    long categoryCheckCount = CheckGoodsDao.queryCheckCountByCategoryUniqueKey(categoryUniqueKey);
                    long categorySortCount=CheckGoodsDao.querySortCountByCategoryUniqueKey(categoryUniqueKey);
                    CheckSecondTypeDao.updateItem(categoryUniqueKey, categoryCount, categoryCheckCount,categorySortCount);
                }
            }
        });
    }

    /**
     * 根据本地缓存的checkCount设置列表中商品的checkCount/checkType
     *
     * @param list 待检商品列表
     */
    public static List<CheckGoodsBean> manageCheckGoodsList(CheckSecondTypeBean secondTypeBean, List<CheckGoodsBean> list, String shipLineUniqueKey) {
        // An empty category key marks the summary entry, so the cache is read by class key instead
        // of by category key.
        String categoryUniqueKey = secondTypeBean.getCategoryUniqueKey();
        String classUniqueKey = secondTypeBean.getClassUniqueKey();
        List<CheckGoodsBean> cacheList;
        if (categoryUniqueKey.isEmpty()) {//汇总
            cacheList = CheckGoodsDao.queryByClassUniqueKey(classUniqueKey);
        } else {//小分类
            cacheList = CheckGoodsDao.queryByCategoryUniqueKey(categoryUniqueKey);
        }
        HashMap<String, Integer> cacheMap = new HashMap<>();
        for (CheckGoodsBean bean : cacheList) {
            cacheMap.put(bean.getUniqueKey(), bean.getCheckCount());
        }
        // Goods not found in the cache keep their own values and only receive the line key. A
        // cached count below sortedNum is kept, with type 0, unless the goods are driver-checked
        // or already of type 1; otherwise the goods are marked fully checked. For example, cache 2
        // with sorted 5 gives 2 and type 0, and cache 5 gives 5 and type 1.
        for (CheckGoodsBean goodsBean : list) {
            goodsBean.setShipLineUniqueKey(shipLineUniqueKey);
            if (cacheMap.containsKey(goodsBean.getUniqueKey())) {
                int cacheCheckCount = cacheMap.get(goodsBean.getUniqueKey());
                int sortedCount = Integer.parseInt(goodsBean.getSortedNum());
                if (cacheCheckCount < sortedCount && !goodsBean.isDriverCheck() && goodsBean.getCheckType() != 1) {
                    goodsBean.setCheckCount(cacheCheckCount);
                    goodsBean.setCheckType(0);
                } else {
                    goodsBean.setCheckCount(sortedCount);
                    goodsBean.setCheckType(1);
                }
            }
        }
        return list;
    }

    /**
     * Only goods whose type is 0 are looked up in the cache, so a type of 1 from the search result
     * is never overwritten.
     */
    public static List<CheckGoodsBean> manageCheckGoodsListFromSearch(List<CheckGoodsBean> list, String shipLineUniqueKey) {
        for (CheckGoodsBean goodsBean : list) {
            goodsBean.setShipLineUniqueKey(shipLineUniqueKey);
            if (goodsBean.getCheckType()==0) {
                goodsBean.setCheckType(CheckGoodsDao.queryGoodsCheckTypeByUniqueKey(goodsBean.getUniqueKey()));//搜索结果中还没有checkType
            }
        }
        return list;
    }

    /**
     * ※ 标准品：
     * 1.将传入的商品和本地数据库中的数据做比较，未缓存的存入本地
     * 2.根据现存剩余sortNum-checkCount由小到大进行排列
     * 3.最终返回排在最前且未核完成的数据
     *
     * @param shipLineUniqueKey 线路Key
     * @param goodsBeanList     商品列表
     * @return 核货中需要展示的最小未核数量的商品
     */
    public static CheckGoodsBean checkStandardGood(String shipLineUniqueKey, List<CheckGoodsBean> goodsBeanList) {
        // Cached rows stand in for matching incoming goods, and goods not yet cached are stored
        // first. After sorting, fully checked goods come last, so a first element with checkCount
        // equal to sortedNum means every item is done. An empty input list fails at get(0), and
        // that failure is logged and gives null. The bean returned may be the cached copy rather
        // than the caller's object.
        try {
            List<CheckGoodsBean> cacheGoodsList = new ArrayList<>();
            for (CheckGoodsBean bean : goodsBeanList) {
                CheckGoodsBean goodsBean = CheckGoodsDao.queryGoodsByUniqueKey(bean.getUniqueKey());
                if (goodsBean != null) {
                    cacheGoodsList.add(goodsBean);
                }
            }
            Map<String, CheckGoodsBean> cacheMaps = new HashMap<>();
            for (CheckGoodsBean bean : cacheGoodsList) {
                cacheMaps.put(bean.getUniqueKey(), bean);
            }
            List<CheckGoodsBean> unSaveGoodsList = new ArrayList<>();
            for (CheckGoodsBean bean : goodsBeanList) {
                bean.setShipLineUniqueKey(shipLineUniqueKey);
                if (!cacheMaps.containsKey(bean.getUniqueKey())) {
                    unSaveGoodsList.add(bean);
                }
            }
            CheckGoodsDao.addGoodsList(unSaveGoodsList);
            cacheGoodsList.addAll(unSaveGoodsList);
            sortByUnCheckCount(cacheGoodsList);
            //判断剩余数量最小的一个是否未核完成,如果未核完成则显示，否则不显示
            CheckGoodsBean bean = cacheGoodsList.get(0);
            int checkCount = bean.getCheckCount();
            int sortCount = Integer.parseInt(bean.getSortedNum());
            if (checkCount == sortCount) {
                return null;
            } else {
                return bean;
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        return null;
    }

    /**
     * 批量设置标准品
     *
     * @param goodsList 待检商品
     * @param count     本地批量核对的数量
     */
    public static void setCheckBatchStandardGood(List<CheckGoodsBean> goodsList, int count) {
        // Spends count on the goods with the least remaining first. With remaining amounts 2 and 5
        // and a count of 4, the first is filled, leaving 2, and the second rises by 2 to leave 3.
        // Each touched bean is persisted through setCheckGoodsCheckType. Any count left after the
        // last item goes unused, and a count of 0 still persists the first bean.
        try {
            if (goodsList.size() > 1) {
                sortByUnCheckCount(goodsList);
            }
            for (CheckGoodsBean bean : goodsList) {
                int residueCount = Integer.parseInt(bean.getSortedNum()) - bean.getCheckCount();
                if (count >= residueCount) {
                    bean.setCheckCount(Integer.parseInt(bean.getSortedNum()));
                    count -= residueCount;
                    bean.setCheckType(1);
                } else {  //小于剩余数量
                    bean.setCheckCount(bean.getCheckCount() + count);
                    count = 0;
                }
                CheckDBHelper.setCheckGoodsCheckType(bean);
                if (count == 0) {
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    public static void sortByUnCheckCount(List<CheckGoodsBean> goodsList) {
        // Goods with nothing left to check sort last, and the others are ordered by ascending
        // remaining amount: remaining amounts [0, 3, 1] become [1, 3, 0].
        Collections.sort(goodsList, (lhs, rhs) -> {
            int lLeaveCount = Integer.parseInt(lhs.getSortedNum()) - lhs.getCheckCount();
            int rLeaveCount = Integer.parseInt(rhs.getSortedNum()) - rhs.getCheckCount();
            if (lLeaveCount == 0) {
                return rLeaveCount == 0 ? 0 : 1;
            } else if (rLeaveCount == 0) {
                return -1;
            } else if (lLeaveCount < rLeaveCount) {
                return -1;
            } else if (lLeaveCount > rLeaveCount) {
                return 1;
            }
            return 0;
        });
    }

    /**
     * 从商品列表中获取未核完成的最小一个
     *
     * @param goodBeanList 待检商品
     * @return 未核完成
     */
    private static CheckGoodsBean getNoCheckMinGoods(List<CheckGoodsBean> goodBeanList) {
        // Prefers partly checked goods (count above 0 and below sortedNum, type 0) with the
        // smallest remaining amount, and the later element wins a tie because of <=. Failing that
        // it returns the last unchecked item of type 0, or null when there is none.
        CheckGoodsBean goodsBean = null;
        int leaveCount = 0;
        for (CheckGoodsBean candidate : goodBeanList) {
            if (candidate.getCheckType() == 0 && candidate.getCheckCount() > 0 && candidate.getCheckCount() < Integer.parseInt(candidate.getSortedNum())) {
                if (leaveCount == 0) {
                    leaveCount = Integer.parseInt(candidate.getSortedNum()) - candidate.getCheckCount();
                    goodsBean = candidate;
                } else {
                    int goodsLeaveCount = Integer.parseInt(candidate.getSortedNum()) - candidate.getCheckCount();
                    if (goodsLeaveCount <= leaveCount) {
                        leaveCount = goodsLeaveCount;
                        goodsBean = candidate;
                    }
                }
            }
        }
        if (goodsBean == null) {
            for (CheckGoodsBean candidate : goodBeanList) {
                if (candidate.getCheckType() == 0) {
                    goodsBean = candidate;
                }
            }
        }
        return goodsBean;
    }

    /**
     * 用本地缓存的商品替换传入列表中已缓存的商品，未缓存的存入本地后一并返回
     *
     * @param shipLineUniqueKey 线路Key
     * @param goodsBeanList 商品列表
     * @return 替换之后的列表
     */
    public static List<CheckGoodsBean> getCacheStandardList(String shipLineUniqueKey, List<CheckGoodsBean> goodsBeanList) {
        // Returns cached rows first and then the newly stored goods, so the order can differ from
        // the input; null after a logged failure.
        try {
            List<CheckGoodsBean> cacheGoodsList = new ArrayList<>();
            for (CheckGoodsBean bean : goodsBeanList) {
                CheckGoodsBean goodsBean = CheckGoodsDao.queryGoodsByUniqueKey(bean.getUniqueKey());
                if (goodsBean != null) {
                    cacheGoodsList.add(goodsBean);
                }
            }
            Map<String, CheckGoodsBean> cacheMaps = new HashMap<>();
            for (CheckGoodsBean bean : cacheGoodsList) {
                cacheMaps.put(bean.getUniqueKey(), bean);
            }
            List<CheckGoodsBean> unSaveGoodsList = new ArrayList<>();
            for (CheckGoodsBean bean : goodsBeanList) {
                bean.setShipLineUniqueKey(shipLineUniqueKey);
                if (!cacheMaps.containsKey(bean.getUniqueKey())) {
                    unSaveGoodsList.add(bean);
                }
            }
            CheckGoodsDao.addGoodsList(unSaveGoodsList);
            cacheGoodsList.addAll(unSaveGoodsList);
            return cacheGoodsList;
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        return null;
    }

    /**
     * 通过编码查询商品
     *
     * @param shipLineUniqueKey 线路Key
     * @param barCode 商品编码
     * @param goodsBean 本地未找到时返回的商品
     */
    public static CheckGoodsBean queryGoodsByCode(String shipLineUniqueKey, String barCode, CheckGoodsBean goodsBean) {
        // A cached match is returned only while it is still unchecked (type 0), and a fully
        // checked match gives null. When nothing is cached, the caller's fallback bean is returned
        // with the line key set.
        try {
            CheckGoodsBean goodsDao = CheckGoodsDao.queryGoodsByCode(barCode, shipLineUniqueKey);
            if (goodsDao != null) {
                if (goodsDao.getCheckType() == 0) {
                    return goodsDao;
                }
                return null;
            } else {
                goodsBean.setShipLineUniqueKey(shipLineUniqueKey);
                return goodsBean;
            }
        } catch (Exception e) {
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
        return null;
    }

    public static void deleteGoodsBySecondType(CheckSecondTypeBean typeBean) {

        // Summary entries are identified by name, and their goods are deleted by class key rather
        // than by category key.
        if (typeBean.getCategoryName().equals("商品汇总")) {
            CheckGoodsDao.deleteByClassUniqueKey(typeBean.getClassUniqueKey());
        } else {
            CheckGoodsDao.deleteByCategoryUniqueKey(typeBean.getCategoryUniqueKey());
        }
    }

    /**
     * 删除线路下的所有缓存数据
     *
     * @param shipLineUniqueKey 线路Key
     */
    public static void deleteAllByshipLineUniqueKey(final String shipLineUniqueKey) {
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                // The first types are read before they are deleted because their class keys are
                // needed to delete the matching second types and goods afterwards.
                List<CheckFirstTypeBean> firstTypeList = CheckFirstTypeDao.queryByShipLineUniqueKey(shipLineUniqueKey);
                CheckFirstTypeDao.deleteByShipLineAreaUniqueKey(shipLineUniqueKey);
                for (CheckFirstTypeBean firstTypeBean : firstTypeList) {
                    CheckSecondTypeDao.deleteByClassUniqueKey(firstTypeBean.getClassUniqueKey());
                    CheckGoodsDao.deleteByClassUniqueKey(firstTypeBean.getClassUniqueKey());
                }
            }
        });
    }
}
