/*
 * Tests the station task's check screens, reached from the check centre's third task row (position
 * 2). On the allocation list, each category shows a checked-over-total count such as "0/2". Each
 * category opens its own screen, and checking one item there must raise that count when the list
 * is opened again. openTask, openList and openCategory do the navigation. openCategory returns
 * both the list's intent, so the list can be rebuilt later, and the category screen's intent. The
 * other helpers find a row by its text, or the list on a screen's unchecked tab by the fragment
 * argument that marks it. Checks are stored in the SpruceDatabase check-centre DAO, under a key
 * made of the task bill number and a category suffix, and counted there. Tests that change backend
 * JSON undo it in a finally block.
 */
package com.velsatro.driver.check;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.check.fdc.activity.CheckFDCActivity;
import com.velsatro.driver.ui.check.fdc.fragment.CheckFDCFragment;
import com.velsatro.driver.ui.check.site.activity.CheckSiteActivity;
import com.velsatro.driver.ui.check.site.fragment.CheckSiteFragment;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.checkgoods.activity.PackQueryActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckCrossActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckNoStoreActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckNotShippedActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckOwnTakeActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckRoadAreaListActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckRoadAreaPickListActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationMeatActivity;
import com.velsatro.driver.ui.checkgoods.activity.LackInfoActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationSitePickActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationStandardActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationVegetablesActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult;
import com.velsatro.driver.ui.checkgoods.entity.OwnTakeListResult;
import com.velsatro.driver.ui.checkgoods.fragment.CheckCrossFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckNoStoreFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckRoadAreaListFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckRoadAreaPickListFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckSitePickFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckVegetablesUncheckedFragment;
import com.velsatro.driver.ui.checkgoods.vm.CheckOwnTakeViewModel;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationVegetableViewModel;
import com.velsatro.driver.ui.checkgoods.fragment.CheckStandardFragment;
import com.velsatro.driver.ui.checkgoods.room.SpruceDatabase;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StationCheckTest extends AppTestBase {

    /** The check centre opened as the module grid opens it, the task row at the position clicked: the intent it starts. */
    static Intent openTask(int position) {
        CheckCenterActivity centre = CheckCenterTest.openCentre();
        RecyclerView tasks = centre.findViewById(R.id.rv);
        // The row must be laid out first, or findViewHolderForAdapterPosition below would return
        // null.
        CheckCenterTest.layout(tasks, position);
        tasks.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The started intent is returned unlaunched, so each caller can build it into a list
        // activity, possibly more than once.
        return shadowOf(centre).getNextStartedActivity();
    }

    static CheckStationGoodsAllocationListActivity openList(Intent open, String shows) {
        // Every call builds a new list activity, which loads the counts afresh; tests use this to
        // see a check reflected on the list.
        CheckStationGoodsAllocationListActivity a = Robolectric.buildActivity(CheckStationGoodsAllocationListActivity.class, open).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> {
            // Layout is redone inside the poll because rows arrive after the first layout, and
            // texts only sees rows that have views.
            CheckCenterTest.layout(rv, 0);
            return texts(rv).contains(shows);
        });
        return a;
    }

    @Test
    public void aStandardItemCheckedCountsOnTheStationList() {
        Intent open = openTask(2);
        // the station task: standard goods, 2 arrived (none checked), 1 not arrived
        CheckStationGoodsAllocationListActivity list = openList(open, "0/2");
        RecyclerView rv = list.findViewById(R.id.rv);
        CheckCenterTest.layout(rv, 0);
        assertTrue(texts(rv).toString(), texts(rv).contains("标品"));
        // Looks up the row by its label, not by position, because the category order comes from
        // the server's answer.
        rowOf(list.findViewById(R.id.rv), "标品").performClick();
        // The category screen's intent is read from the shadow and asserted to point at the
        // standard screen before it is built.
        Intent standard = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckStationStandardActivity.class.getName(), standard.getComponent().getClassName());

        CheckStationStandardActivity s = Robolectric.buildActivity(CheckStationStandardActivity.class, standard).setup().get();
        CheckStandardFragment unchecked = null;
        // The unchecked tab is the fragment whose "flag" argument is 0; if none matches, the
        // variable stays null and the next line fails.
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckStandardFragment && f.getArguments().getInt("flag") == 0) unchecked = (CheckStandardFragment) f;
        }
        RecyclerView goods = unchecked.getView().findViewById(R.id.rvStandard);
        waitFor(() -> {
            CheckCenterTest.layout(goods, 0);
            return texts(goods).contains("食用油5L");
        });
        // The count of goods not arrived is checked here, after the arrived goods are on screen.
        assertTrue(texts(s).toString(), texts(s).contains("未到货(1)"));
        // Clicking the row itself checks the item; no dialog or scan is involved.
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the checked goods and the category's count are stored in the Room database under one name
        waitFor(() -> SpruceDatabase.getInstance().getCheckCenterDao().queryCheckedCount("T202406010004-2") == 1);
        // The first stored row of the category is read back by its union key and must hold status
        // 1.
        assertEquals(1, SpruceDatabase.getInstance().getCheckCenterDao().queryStatus(
                SpruceDatabase.getInstance().getCheckCenterDao().queryList("T202406010004-2").get(0).unionKey));
        // A fresh list now shows "1/2": one of the two arrived items checked.
        openList(open, "1/2");
    }

    @Test
    public void aMeatPackageCheckedCountsOnTheStationList() {
        Intent open = openTask(2);
        // meat and vegetables: 1 package arrived (none checked), 1 not arrived
        CheckStationGoodsAllocationListActivity list = openList(open, "0/1");
        RecyclerView rv = list.findViewById(R.id.rv);
        // The meat and vegetable category is found by its label "肉菜" on the list.
        rowOf(rv, "肉菜").performClick();
        Intent meat = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckStationMeatActivity.class.getName(), meat.getComponent().getClassName());

        CheckStationMeatActivity m = Robolectric.buildActivity(CheckStationMeatActivity.class, meat).setup().get();
        waitFor(() -> texts(m).contains("猪里脊"));
        CheckMeatFragment unchecked = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            // The meat screen marks its unchecked tab with "param1" 0 rather than "flag".
            if (f instanceof CheckMeatFragment && f.getArguments().getInt("param1") == 0) unchecked = (CheckMeatFragment) f;
        }
        RecyclerView packs = unchecked.getView().findViewById(R.id.rvPackage);
        CustomerCheckTest.waitShows(packs, "猪里脊");
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Meat checks are counted under the suffix -1, separate from the standard goods' -2.
        waitFor(() -> SpruceDatabase.getInstance().getCheckCenterDao().queryCheckedCount("T202406010004-1") == 1);
        openList(open, "1/1");
    }

    @Test
    public void aVegetableCheckedCountsOnTheStationList() {
        Intent open = openTask(2);
        // The vegetable row is awaited by its label, since its count is not checked before the
        // click.
        CheckStationGoodsAllocationListActivity list = openList(open, "蔬果");
        RecyclerView rv = list.findViewById(R.id.rv);
        rowOf(rv, "蔬果").performClick();
        Intent veg = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckStationVegetablesActivity.class.getName(), veg.getComponent().getClassName());

        CheckStationVegetablesActivity v = Robolectric.buildActivity(CheckStationVegetablesActivity.class, veg).setup().get();
        waitFor(() -> texts(v).contains("黄瓜"));
        CheckVegetablesUncheckedFragment unchecked = null;
        for (Fragment f : v.getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckVegetablesUncheckedFragment) unchecked = (CheckVegetablesUncheckedFragment) f;
        }
        // the customer's container row relays its goods' click: 黄瓜 of 面馆's K-01
        CheckStationVegetableListResult.CompanyListBean shop = ViewModelProviders.of(v).get(CheckStationVegetableViewModel.class).unchecked.getValue().get(0);
        assertEquals("面馆", shop.getCompanyName());
        // The fragment's listener is called with the first goods of the customer's first
        // container, as the container row would pass it.
        unchecked.onItemClickListener(shop.getContainerList().get(0).getGoodsList().get(0));
        waitFor(() -> SpruceDatabase.getInstance().getCheckCenterDao().queryCheckedCount("T202406010004-0") == 1);
        openList(open, "1/1");
    }

    /** The station task's list opened from the check centre: the row of a category clicked, the sub-screen's intent. */
    static Intent[] openCategory(String name) {
        Intent open = openTask(2);
        CheckStationGoodsAllocationListActivity list = openList(open, name);
        rowOf(list.findViewById(R.id.rv), name).performClick();
        // Holds the list's intent first and the category screen's intent second; both come from
        // one list activity.
        return new Intent[]{open, shadowOf(list).getNextStartedActivity()};
    }

    /** The row of a list that shows the text. */
    static android.view.View rowOf(RecyclerView rv, String name) {
        // Walks every adapter position, laying each out so its holder exists, and returns the
        // first row whose texts contain the name; with no match it throws an AssertionError with
        // that name.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            CheckCenterTest.layout(rv, i);
            android.view.View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Data-bound rows are brought up to date before their texts are read, since a recycled
            // row may still show the old item.
            if (androidx.databinding.DataBindingUtil.getBinding(row) != null) androidx.databinding.DataBindingUtil.getBinding(row).executePendingBindings(); // a rebound row's texts
            if (texts(row).contains(name)) return row;
        }
        throw new AssertionError(name);
    }

    /** Waits until the station list shows the category with the given count. */
    static void listShows(Intent open, String name, String count) {
        // openList only waits for the name somewhere on the list; the count is then polled on that
        // category's own row, so another row's matching count cannot pass the test.
        CheckStationGoodsAllocationListActivity list = openList(open, name);
        waitFor(() -> texts(rowOf(list.findViewById(R.id.rv), name)).contains(count));
    }

    @Test
    public void aSitePickGoodsCheckedCountsOnTheStationList() {
        Intent[] open = openCategory("站点摘果");
        assertEquals(CheckStationSitePickActivity.class.getName(), open[1].getComponent().getClassName());
        CheckStationSitePickActivity p = Robolectric.buildActivity(CheckStationSitePickActivity.class, open[1]).setup().get();
        CheckSitePickFragment unchecked = null;
        for (Fragment f : p.getSupportFragmentManager().getFragments()) {
            // The site-pick screen keys its unchecked tab with CheckSitePickFragment.EXTRA_FLAG
            // set to 0.
            if (f instanceof CheckSitePickFragment && f.getArguments().getInt(CheckSitePickFragment.EXTRA_FLAG) == 0) unchecked = (CheckSitePickFragment) f;
        }
        RecyclerView goods = unchecked.getView().findViewById(R.id.rv);
        CustomerCheckTest.waitShows(goods, "苹果");
        // Two goods wait to be checked before the click; afterwards the checked tab counts one.
        assertTrue(texts(p).toString(), texts(p).contains("未核货(2)"));
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> texts(p).contains("已核货(1)"));
        waitFor(() -> SpruceDatabase.getInstance().getCheckCenterDao().queryCheckedCount("T202406010004-3") == 1);
        listShows(open[0], "站点摘果", "1/2");
    }

    /** The packages' list of a package screen's unchecked tab (fragment argument "param1" 0). */
    static RecyclerView uncheckedPacks(androidx.fragment.app.FragmentActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first fragment of the class whose "param1" argument is 0 wins; its package list
            // is returned.
            if (tab.isInstance(f) && f.getArguments().getInt("param1") == 0) return f.getView().findViewById(R.id.rvPackage);
        }
        throw new AssertionError(tab.getName());
    }

    @Test
    public void aCrossPackageCheckedCountsOnTheStationList() {
        Intent[] open = openCategory("路口复核");
        assertEquals(CheckCrossActivity.class.getName(), open[1].getComponent().getClassName());
        CheckCrossActivity c = Robolectric.buildActivity(CheckCrossActivity.class, open[1]).setup().get();
        RecyclerView packs = uncheckedPacks(c, CheckCrossFragment.class);
        CustomerCheckTest.waitShows(packs, "鸡腿");
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> SpruceDatabase.getInstance().getCheckCenterDao().queryCheckedCount("T202406010004-4") == 1);
        // The tab count is checked after the stored count, so the screen has had time to refresh
        // from storage.
        waitFor(() -> texts(c).contains("已核货(1)"));
        listShows(open[0], "路口复核", "1/1");
    }

    @Test
    public void aNoStorePackageCheckedCountsOnTheStationList() {
        Intent[] open = openCategory("无门店");
        assertEquals(CheckNoStoreActivity.class.getName(), open[1].getComponent().getClassName());
        CheckNoStoreActivity n = Robolectric.buildActivity(CheckNoStoreActivity.class, open[1]).setup().get();
        RecyclerView packs = uncheckedPacks(n, CheckNoStoreFragment.class);
        CustomerCheckTest.waitShows(packs, "冻虾仁");
        // The no-store screen also counts goods not arrived, one here, apart from the package that
        // can be checked.
        assertTrue(texts(n).toString(), texts(n).contains("未到货(1)"));
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> SpruceDatabase.getInstance().getCheckCenterDao().queryCheckedCount("T202406010004-5") == 1);
        listShows(open[0], "无门店", "1/1");
    }

    @Test
    public void aRoadAreaGoodsCheckedCountsOnTheStationList() {
        Intent[] open = openCategory("路区");
        assertEquals(CheckRoadAreaListActivity.class.getName(), open[1].getComponent().getClassName());
        CheckRoadAreaListActivity r = Robolectric.buildActivity(CheckRoadAreaListActivity.class, open[1]).setup().get();
        // The unchecked tab's expandable list is awaited until it shows the goods "面粉".
        android.widget.ExpandableListView lv = uncheckedLines(r, CheckRoadAreaListFragment.class, "面粉");
        assertTrue(texts(r).toString(), texts(r).contains("未核货(2)"));
        // In an expandable list's flat positions the first group header sits at 0, so position 1
        // is that group's first child while the group is expanded.
        lv.performItemClick(null, 1, 0); // the line L-01's first goods
        waitFor(() -> texts(r).contains("已核货(1)"));
        waitFor(() -> SpruceDatabase.getInstance().getCheckCenterDao().queryCheckedCount("T202406010004-7") == 1);
        // Two road-area goods can be checked, so one check gives "1/2".
        listShows(open[0], "路区", "1/2");
    }

    @Test
    public void theNotShippedListShowsTheGoodsArrived() {
        Intent[] open = openCategory("未发货");
        assertEquals(CheckNotShippedActivity.class.getName(), open[1].getComponent().getClassName());
        CheckNotShippedActivity n = Robolectric.buildActivity(CheckNotShippedActivity.class, open[1]).setup().get();
        // Only the arrived goods' name is awaited; nothing is checked on this screen.
        CustomerCheckTest.waitShows(n.findViewById(R.id.rvPackage), "牛腩");
    }

    @Test
    public void aStationCheckNotStartedIsStartedFromTheListLoadedAgain() {
        com.google.gson.JsonObject task = backend.find("checkTasks", "taskbillNo", "T202406010004");
        // With checkState gone, the server answers the task as not started, so the list offers to
        // start the check.
        task.remove("checkState"); // the check not started
        org.robolectric.android.controller.ActivityController<CheckStationGoodsAllocationListActivity> c =
                Robolectric.buildActivity(CheckStationGoodsAllocationListActivity.class, openTask(2)).setup();
        com.velsatro.driver.ui.checkgoods.vm.CheckStationAllocationViewModel vm =
                ViewModelProviders.of(c.get()).get(com.velsatro.driver.ui.checkgoods.vm.CheckStationAllocationViewModel.class);
        waitFor(() -> vm.getAllocationInfo().getValue() != null);
        // A one-element array lets the observer lambda count answers, since a captured local int
        // could not be changed.
        int[] loads = {0};
        // observeForever delivers the LiveData's current value at once, so the count is 1 straight
        // away and reaches 2 only when the list loads again.
        vm.getAllocationInfo().observeForever(r -> loads[0]++); // the list's answer shown, then the next one
        // Pausing and resuming the built activity fires the list's reload, as coming back from a
        // category screen would.
        c.pause().resume(); // back on the list, as from a category: it loads again
        waitFor(() -> loads[0] == 2);
        assertTrue(texts(c.get()).toString(), texts(c.get()).contains("开始核货"));
        c.get().findViewById(R.id.tvCheckDone).performClick();
        // Starting the check sets the backend task's checkState to 1.
        waitFor(() -> task.has("checkState") && task.get("checkState").getAsInt() == 1);
        // Leaves the task without checkState, as this test found it.
        task.remove("checkState");
    }

    /** The unchecked tab's expandable list of a road area screen, once it shows the text. */
    static android.widget.ExpandableListView uncheckedLines(androidx.fragment.app.FragmentActivity a, Class<? extends Fragment> tab, String shows) {
        android.widget.ExpandableListView lines = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The loop does not stop at a match, so the last unchecked fragment of the class is
            // the one used; if none matches, lv is null and the poll fails.
            if (tab.isInstance(f) && f.getArguments().getInt(CheckRoadAreaListFragment.ARG_STATUS) == 0) lines = f.getView().findViewById(R.id.lv);
        }
        // A final copy is needed for the lambda below to capture.
        android.widget.ExpandableListView lv = lines;
        waitFor(() -> {
            // An ExpandableListView creates its row views only when measured and laid out, so this
            // is redone on every poll until the rows show the text.
            lv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            lv.layout(0, 0, 1080, 1920);
            return texts(lv).contains(shows);
        });
        return lv;
    }

    @Test
    public void aRoadAreaPickGoodsCheckedCountsOnTheStationList() {
        Intent[] open = openCategory("路区拣货");
        assertEquals(CheckRoadAreaPickListActivity.class.getName(), open[1].getComponent().getClassName());
        CheckRoadAreaPickListActivity r = Robolectric.buildActivity(CheckRoadAreaPickListActivity.class, open[1]).setup().get();
        android.widget.ExpandableListView lv = uncheckedLines(r, CheckRoadAreaPickListFragment.class, "鸡蛋");
        // The location code W-02 must be on the list before its goods are clicked.
        assertTrue(texts(lv).toString(), texts(lv).toString().contains("W-02"));
        lv.performItemClick(null, 1, 0); // the location W-02's goods
        waitFor(() -> texts(r).contains("已核货(1)"));
        waitFor(() -> SpruceDatabase.getInstance().getCheckCenterDao().queryCheckedCount("T202406010004-8") == 1);
        // One checked goods out of one gives "1/1".
        listShows(open[0], "路区拣货", "1/1");
    }

    @Test
    public void theLackReportListsTheGoodsNotArrivedByCustomer() {
        CheckStationGoodsAllocationListActivity list = openList(openTask(2), "标品");
        // The lack button on the station list opens the lack report for the goods not arrived.
        list.findViewById(R.id.tvLack).performClick();
        Intent lack = shadowOf(list).getNextStartedActivity();
        assertEquals(LackInfoActivity.class.getName(), lack.getComponent().getClassName());
        LackInfoActivity l = Robolectric.buildActivity(LackInfoActivity.class, lack).setup().get();
        RecyclerView shops = l.findViewById(R.id.rvLackStore);
        // Layout is redone inside the poll so customer rows that arrive later have views to read.
        waitFor(() -> {
            CheckCenterTest.layout(shops, 0);
            return texts(shops).toString().contains("西兰花");
        });
        // The lacking goods is listed under its customer's name.
        assertTrue(texts(shops).toString(), texts(shops).toString().contains("小炒馆"));
    }

    @Test
    public void thePackQueryFromTheSitePickShowsTheSitesPackagesCheckedOrNot() {
        CheckStationSitePickActivity p = Robolectric.buildActivity(CheckStationSitePickActivity.class, openCategory("站点摘果")[1]).setup().get();
        p.findViewById(R.id.tvRight).performClick(); // 查包裹
        Intent query = shadowOf(p).getNextStartedActivity();
        assertEquals(PackQueryActivity.class.getName(), query.getComponent().getClassName());
        PackQueryActivity q = Robolectric.buildActivity(PackQueryActivity.class, query).setup().get();
        android.widget.EditText code = q.findViewById(R.id.editQuery);
        // "21" has only two digits, so the query is refused at once with a toast, before any
        // request.
        code.setText("21");
        q.findViewById(R.id.btnQuery).performClick();
        assertEquals("请至少输入三位数字!", ShadowToast.getTextOfLatestToast());
        // With three digits the query runs, here matching the site package whose number holds 260.
        code.setText("260");
        q.findViewById(R.id.btnQuery).performClick();
        RecyclerView rows = q.findViewById(R.id.recyclerView);
        // the site's package of the day whose number holds 260, not checked yet; checked on the phone (stored as the package
        // screens store it, a package no other test checks) it shows checked at the next query
        CustomerCheckTest.waitShows(rows, "未核货");
        // Exactly one package matches, and it is the beef package.
        assertTrue(texts(rows).toString(), texts(rows).toString().contains("牛腩") && rows.getAdapter().getItemCount() == 1);
        CheckGoodsStatusBean checked = new CheckGoodsStatusBean();
        // The union key is the task bill number joined to the package code, the form the package
        // screens store checks under.
        checked.unionKey = "T202406010004-P2601";
        checked.checkStatus = 1;
        SpruceDatabase.getInstance().getCheckCenterDao().insert(checked);
        // Querying again re-reads the phone's status, so the same row now shows as checked.
        q.findViewById(R.id.btnQuery).performClick();
        CustomerCheckTest.waitShows(rows, "已核货");
    }

    /** The goods' list of a site check screen's unchecked tab (fragment argument "arg_status" 0). */
    static RecyclerView uncheckedGoods(androidx.fragment.app.FragmentActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The site-check screen marks its unchecked tab with "arg_status" 0, and its list is
            // the view with id lv.
            if (tab.isInstance(f) && f.getArguments().getInt("arg_status") == 0) return f.getView().findViewById(R.id.lv);
        }
        throw new AssertionError(tab.getName());
    }

    @Test
    public void aSiteCheckGoodsCheckedCountsOnTheStationList() {
        Intent[] open = openCategory("到店自提");
        assertEquals(CheckSiteActivity.class.getName(), open[1].getComponent().getClassName());
        CheckSiteActivity s = Robolectric.buildActivity(CheckSiteActivity.class, open[1]).setup().get();
        RecyclerView goods = uncheckedGoods(s, CheckSiteFragment.class);
        CustomerCheckTest.waitShows(goods, "牛奶");
        assertTrue(texts(s).toString(), texts(s).contains("未核货(2)"));
        // The cake row is looked up by name, so the click does not depend on row order.
        rowOf(goods, "蛋糕").performClick();
        waitFor(() -> texts(s).contains("已核货(1)"));
        waitFor(() -> SpruceDatabase.getInstance().getCheckCenterDao().queryCheckedCount("T202406010004-9") == 1);
        // Two pick-up goods are checked in this category, so one check gives "1/2".
        listShows(open[0], "到店自提", "1/2");
    }

    @Test
    public void theOwnTakeScreenOpensOnItsTwoTabs() {
        // nothing in the tree opens it: it takes the extras the station list hands its pick-up category
        Intent own = new Intent(openCategory("到店自提")[1]).setClass(RuntimeEnvironment.getApplication(), CheckOwnTakeActivity.class);
        CheckOwnTakeActivity a = Robolectric.buildActivity(CheckOwnTakeActivity.class, own).setup().get();
        // Both tab titles must show on the opened screen.
        assertTrue(texts(a).toString(), texts(a).contains("未领取") && texts(a).contains("已领取"));
    }

    @Test
    public void anItemTickedOnTheOwnTakeScreenIsSavedAsTaken() {
        Intent own = new Intent(openCategory("到店自提")[1]).setClass(RuntimeEnvironment.getApplication(), CheckOwnTakeActivity.class);
        CheckOwnTakeActivity a = Robolectric.buildActivity(CheckOwnTakeActivity.class, own).setup().get();
        CheckOwnTakeViewModel vm = ViewModelProviders.of(a).get(CheckOwnTakeViewModel.class);
        // an item as the list answers it, ticked as taken
        OwnTakeListResult.GoodsListBean item = new com.google.gson.Gson().fromJson("{\"unionKey\":\"OWN-1\",\"checkStatus\":1}", OwnTakeListResult.GoodsListBean.class);
        vm.update(item);
        // The update reports success through its LiveData, which is polled until it holds true.
        waitFor(() -> Boolean.TRUE.equals(vm.isUpdateSuccess.getValue()));
        // The item's status is stored in the check-centre DAO under its union key.
        assertEquals(1, SpruceDatabase.getInstance().getCheckCenterDao().queryStatus("OWN-1"));
    }

    @Test
    public void aLackMarkedOnTheFdcCheckShowsOnTheGoodsUntilTakenBack() {
        com.google.gson.JsonObject task = backend.find("checkTasks", "taskbillNo", "T202406010004");
        task.addProperty("openNewVerifyConfig", 1); // the task's new check config: category 9 opens the FDC check
        try {
            Intent[] open = openCategory("到店自提");
            assertEquals(CheckFDCActivity.class.getName(), open[1].getComponent().getClassName());
            CheckFDCActivity a = Robolectric.buildActivity(CheckFDCActivity.class, open[1]).setup().get();
            RecyclerView goods = uncheckedGoods(a, CheckFDCFragment.class);
            CustomerCheckTest.waitShows(goods, "牛奶");
            // The lack button belongs to the milk row, so the row is found by name first.
            rowOf(goods, "牛奶").findViewById(R.id.tvLack).performClick();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            ((android.widget.EditText) d.findViewById(R.id.etInputNumberInput)).setText("2"); // 2 of the 4 sorted
            // Confirming sends the number entered; the row then shows the lack with that number.
            d.findViewById(R.id.tvInputNumberConfirm).performClick();
            CustomerCheckTest.waitShows(goods, "报缺 2");
            // A marked lack offers a cancel button on the same row.
            assertEquals(android.view.View.VISIBLE, rowOf(goods, "牛奶").findViewById(R.id.tvLackCancel).getVisibility());
            rowOf(goods, "牛奶").findViewById(R.id.tvLackCancel).performClick();
            // The row is looked up again inside the poll because rebinding can give the list a new
            // row view.
            waitFor(() -> rowOf(goods, "牛奶").findViewById(R.id.tvLack).getVisibility() == android.view.View.VISIBLE);
            // Once the lack is taken back, its text is gone from the list.
            assertTrue(texts(goods).toString(), !texts(goods).toString().contains("报缺 2"));
        } finally {
            task.remove("openNewVerifyConfig");
        }
    }

    @Test
    public void aGoodsSortedInPartOfABoxShowsOnTheFdcCheck() {
        com.google.gson.JsonObject task = backend.find("checkTasks", "taskbillNo", "T202406010004");
        // Milk is the P2902 goods whose sorted count is changed and then set back to "4" in the
        // finally block.
        com.google.gson.JsonObject milk = backend.find("stationGoods", "code", "P2902");
        task.addProperty("openNewVerifyConfig", 1); // the task's new check config: category 9 opens the FDC check
        milk.addProperty("num", "1.5"); // a box and a half sorted
        try {
            CheckFDCActivity a = Robolectric.buildActivity(CheckFDCActivity.class, openCategory("到店自提")[1]).setup().get();
            RecyclerView goods = uncheckedGoods(a, CheckFDCFragment.class);
            CustomerCheckTest.waitShows(goods, "牛奶");
            // The check button stays enabled when the sorted count is fractional.
            assertTrue(rowOf(goods, "牛奶").findViewById(R.id.tvCheck).isEnabled());
        } finally {
            task.remove("openNewVerifyConfig");
            milk.addProperty("num", "4");
        }
    }
}
