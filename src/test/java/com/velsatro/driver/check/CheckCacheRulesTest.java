/*
 * Tests how CheckDBHelper merges the check's cached goods counts into a fresh list, clamps a count
 * to its sorted number, applies a batch count, and builds summary rows. Every goods item comes
 * from goods(), under class "R-1" and category "R-1-G". A test first writes the cached state with
 * CheckGoodsDao, then runs one CheckDBHelper call and reads the results back from the returned
 * list or from the DAO.
 */
package com.velsatro.driver.check;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.newui.check.dao.CheckDBHelper;
import com.velsatro.driver.newui.check.dao.CheckGoodsDao;
import com.velsatro.driver.newui.check.dao.bean.CheckFirstTypeBean;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.newui.check.entity.bean.CheckMultipleEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The 2.0 check's offline cache: counts kept on the phone are laid over a fresh goods list. */
public class CheckCacheRulesTest extends AppTestBase {

    /**
     * The sorted number is stored as a string and the count as an int.
     */
    static CheckGoodsBean goods(String key, int sorted, int counted) {
        CheckGoodsBean g = new CheckGoodsBean();
        g.setUniqueKey(key);
        g.setClassUniqueKey("R-1");
        g.setCategoryUniqueKey("R-1-G");
        g.setSortedNum(String.valueOf(sorted));
        g.setCheckCount(counted);
        return g;
    }

    @Test
    public void cachedCountsStandUnlessCompleteOrCheckedByTheDriverAlready() {
        // The cache holds R-a at 2 of 4, R-b at 3 of 3, and R-c at 1 of 5.
        CheckGoodsDao.addByCategoryUniqueKey(Arrays.asList(goods("R-a", 4, 2), goods("R-b", 3, 3), goods("R-c", 5, 1)), "R-1-G");
        CheckSecondTypeBean category = new CheckSecondTypeBean();
        category.setClassUniqueKey("R-1");
        category.setCategoryUniqueKey("R-1-G");
        CheckGoodsBean c = goods("R-c", 5, 0);
        c.setDriverCheck(true);
        // R-c arrives flagged as already checked by the driver, and R-d has no cache entry; "R" is
        // passed as the ship line key.
        List<CheckGoodsBean> fresh = CheckDBHelper.manageCheckGoodsList(category,
                Arrays.asList(goods("R-a", 4, 0), goods("R-b", 3, 0), c, goods("R-d", 2, 0)), "R");
        // partly counted: the count stands, not yet checked
        assertEquals(2, fresh.get(0).getCheckCount());
        // R-a keeps its cached 2 of 4 and check type 0.
        assertEquals(0, fresh.get(0).getCheckType());
        // counted in full, or already checked by the driver on the server: the whole sorted number, checked
        assertEquals(3, fresh.get(1).getCheckCount());
        // R-b was counted in full, 3 of 3, so its check type becomes 1.
        assertEquals(1, fresh.get(1).getCheckType());
        // R-c had only 1 of 5 in the cache, but the driver's check sets its count to the full 5.
        assertEquals(5, fresh.get(2).getCheckCount());
        assertEquals(1, fresh.get(2).getCheckType());
        // not in the cache: as the server sends it
        assertEquals(0, fresh.get(3).getCheckCount());
        // R-d comes through with the server's 0 and takes the ship line key that was passed in.
        assertEquals("R", fresh.get(3).getShipLineUniqueKey());
    }

    @Test
    public void aCountReachingTheSortedNumberChecksTheGoods() {
        CheckGoodsBean g = goods("R-e", 3, 0);
        CheckGoodsDao.addByCategoryUniqueKey(Arrays.asList(g), "R-1-G");
        // A count of 5 against a sorted number of 3.
        g.setCheckCount(5);
        CheckDBHelper.setCheckGoodsCheckType(g);
        // Clamped to 3 on the bean itself, and stored as checked.
        assertEquals(3, g.getCheckCount());
        assertEquals(1, CheckGoodsDao.queryGoodsByUniqueKey("R-e").getCheckType());
        // Dropping to 1 of 3 stores the goods as unchecked, with count 1.
        g.setCheckCount(1);
        CheckDBHelper.setCheckGoodsCheckType(g);
        assertEquals(0, CheckGoodsDao.queryGoodsByUniqueKey("R-e").getCheckType());
        assertEquals(1, CheckGoodsDao.queryGoodsByUniqueKey("R-e").getCheckCount());
    }

    @Test
    public void aBatchCountOverGoodsSomeCheckedInFullChecksTheRest() {
        // one standard item for 32 customers of the line, every other one already checked in full
        List<CheckGoodsBean> list = new ArrayList<>();
        // Even indices are counted 1 of 1; odd ones start at 0 of 1.
        for (int i = 0; i < 32; i++) {
            list.add(goods("R-s" + i, 1, i % 2 == 0 ? 1 : 0));
        }
        CheckGoodsDao.addByCategoryUniqueKey(list, "R-1-G");
        // A batch of 16 covers the 16 items still at 0, so every item ends at 1 of 1.
        CheckDBHelper.setCheckBatchStandardGood(list, 16);
        for (int i = 0; i < 32; i++) {
            assertEquals("R-s" + i, 1, CheckGoodsDao.queryGoodsByUniqueKey("R-s" + i).getCheckCount());
        }
    }

    @Test
    public void aClassSentWithNoCategoryListStillGetsItsSummaryRow() {
        CheckFirstTypeBean type = new CheckFirstTypeBean();
        type.setClassUniqueKey("R-2");
        type.setClassName("肉禽");
        // The class has no category list set.
        List<CheckMultipleEntity> rows = CheckDBHelper.manageCheckType(Arrays.asList(type), CheckDBHelper.TYPE_NETWORK, "R", 0);
        // Two rows result: row 1 is the "商品汇总" summary with a goods count of 0, and row 0 is cast
        // to nothing here.
        assertEquals(2, rows.size());
        assertEquals("商品汇总", ((CheckSecondTypeBean) rows.get(1)).getCategoryName());
        assertEquals(0, ((CheckSecondTypeBean) rows.get(1)).getCategoryGoodsCount());
    }
}
