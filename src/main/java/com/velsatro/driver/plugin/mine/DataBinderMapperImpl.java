/*
 * Maps this module's layout resource ids to their binding classes, so the data binding library can
 * build a binding for an inflated view. A layout id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. That local id picks a switch case, which checks the root view's tag
 * against the expected string before constructing the binding. getLayoutId runs the reverse path,
 * from tag string back to layout id, through InnerLayoutIdLookup. Layouts from other libraries and
 * modules are left to the mappers returned by collectDependencies. Adding a layout means updating
 * the constant, both lookup tables and the switch together.
 */
package com.velsatro.driver.plugin.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.databinding.MineActivityDriverRankingBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineActivityHelpNetworkBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineActivityMyInfoBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineActivityPhotoAlbumBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineActivityRechargeReportBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineActivitySettingBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineActivityStartComplaintBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineActivityTestBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineFragmentMineBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineFragmentMyBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineItemDriverRankDetail00BindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineItemDriverRankDetail01BindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineItemDriverRankListBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineItemRechargeListBindingImpl;
import com.velsatro.driver.plugin.mine.databinding.MineViewMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and must stay distinct. SparseIntArray.get returns 0 for an unknown key,
   * and getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_MINEACTIVITYDRIVERRANKING = 1;

  private static final int LAYOUT_MINEACTIVITYHELPNETWORK = 2;

  private static final int LAYOUT_MINEACTIVITYMYINFO = 3;

  private static final int LAYOUT_MINEACTIVITYPHOTOALBUM = 4;

  private static final int LAYOUT_MINEACTIVITYRECHARGEREPORT = 5;

  private static final int LAYOUT_MINEACTIVITYSETTING = 6;

  private static final int LAYOUT_MINEACTIVITYSTARTCOMPLAINT = 7;

  private static final int LAYOUT_MINEACTIVITYTEST = 8;

  private static final int LAYOUT_MINEFRAGMENTMINE = 9;

  private static final int LAYOUT_MINEFRAGMENTMY = 10;

  private static final int LAYOUT_MINEITEMDRIVERRANKDETAIL00 = 11;

  private static final int LAYOUT_MINEITEMDRIVERRANKDETAIL01 = 12;

  private static final int LAYOUT_MINEITEMDRIVERRANKLIST = 13;

  private static final int LAYOUT_MINEITEMRECHARGELIST = 14;

  private static final int LAYOUT_MINEVIEWMINE = 15;

  /**
   * The initial capacity matches the fifteen entries put below, so the array does not need to
   * grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are this module's R.layout ids and values are the local ids above. Both sides must be
    // unique for each layout to reach exactly one switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_driver_ranking, LAYOUT_MINEACTIVITYDRIVERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_help_network, LAYOUT_MINEACTIVITYHELPNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_my_info, LAYOUT_MINEACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_photo_album, LAYOUT_MINEACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_recharge_report, LAYOUT_MINEACTIVITYRECHARGEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_start_complaint, LAYOUT_MINEACTIVITYSTARTCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_test, LAYOUT_MINEACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_my, LAYOUT_MINEFRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_driver_rank_detail_00, LAYOUT_MINEITEMDRIVERRANKDETAIL00);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_driver_rank_detail_01, LAYOUT_MINEITEMDRIVERRANKDETAIL01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_driver_rank_list, LAYOUT_MINEITEMDRIVERRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_recharge_list, LAYOUT_MINEITEMRECHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_view_mine, LAYOUT_MINEVIEWMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the switch and falls through to the null
    // return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view carries its layout's tag string. A view without one cannot be matched to a
      // binding, so it fails with RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.mine_fragment_my maps to 10, so the tag must equal
      // "layout/mine_fragment_my_0" to produce MineFragmentMyBindingImpl. Any other non-null tag
      // throws IllegalArgumentException, and the message includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYDRIVERRANKING: {
          if ("layout/mine_activity_driver_ranking_0".equals(tag)) {
            return new MineActivityDriverRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_driver_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYHELPNETWORK: {
          if ("layout/mine_activity_help_network_0".equals(tag)) {
            return new MineActivityHelpNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_help_network is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYMYINFO: {
          if ("layout/mine_activity_my_info_0".equals(tag)) {
            return new MineActivityMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPHOTOALBUM: {
          if ("layout/mine_activity_photo_album_0".equals(tag)) {
            return new MineActivityPhotoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_photo_album is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYRECHARGEREPORT: {
          if ("layout/mine_activity_recharge_report_0".equals(tag)) {
            return new MineActivityRechargeReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_recharge_report is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSTARTCOMPLAINT: {
          if ("layout/mine_activity_start_complaint_0".equals(tag)) {
            return new MineActivityStartComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_start_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTEST: {
          if ("layout/mine_activity_test_0".equals(tag)) {
            return new MineActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMINE: {
          if ("layout/mine_fragment_mine_0".equals(tag)) {
            return new MineFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMY: {
          if ("layout/mine_fragment_my_0".equals(tag)) {
            return new MineFragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMDRIVERRANKDETAIL00: {
          if ("layout/mine_item_driver_rank_detail_00_0".equals(tag)) {
            return new MineItemDriverRankDetail00BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_driver_rank_detail_00 is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMDRIVERRANKDETAIL01: {
          if ("layout/mine_item_driver_rank_detail_01_0".equals(tag)) {
            return new MineItemDriverRankDetail01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_driver_rank_detail_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMDRIVERRANKLIST: {
          if ("layout/mine_item_driver_rank_list_0".equals(tag)) {
            return new MineItemDriverRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_driver_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMRECHARGELIST: {
          if ("layout/mine_item_recharge_list_0".equals(tag)) {
            return new MineItemRechargeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_recharge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIEWMINE: {
          if ("layout/mine_view_mine_0".equals(tag)) {
            return new MineViewMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_view_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the first view must carry a tag, matching the single-view overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so the holder class is not loaded
    // for it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which is mapped to 0 here instead of being unboxed into
    // a NullPointerException. For example, "layout/mine_view_mine_0" returns
    // R.layout.mine_view_mine.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so every id except 0 yields null, and 0
    // yields "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call. Its capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // These mappers handle layouts and ids from other libraries and modules, for which this class
    // returns null or 0.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.velsatro.driver.lib.ui.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its table is built only when convertBrIdToString first reads sKeys, following Java's class
   * initialization rules for nested classes.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that the
   * switch in getDataBinder compares against. The two must stay in step, or getLayoutId and
   * getDataBinder will disagree about a layout. It is built on first access from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/mine_activity_driver_ranking_0", com.velsatro.driver.plugin.mine.R.layout.mine_activity_driver_ranking);
      sKeys.put("layout/mine_activity_help_network_0", com.velsatro.driver.plugin.mine.R.layout.mine_activity_help_network);
      sKeys.put("layout/mine_activity_my_info_0", com.velsatro.driver.plugin.mine.R.layout.mine_activity_my_info);
      sKeys.put("layout/mine_activity_photo_album_0", com.velsatro.driver.plugin.mine.R.layout.mine_activity_photo_album);
      sKeys.put("layout/mine_activity_recharge_report_0", com.velsatro.driver.plugin.mine.R.layout.mine_activity_recharge_report);
      sKeys.put("layout/mine_activity_setting_0", com.velsatro.driver.plugin.mine.R.layout.mine_activity_setting);
      sKeys.put("layout/mine_activity_start_complaint_0", com.velsatro.driver.plugin.mine.R.layout.mine_activity_start_complaint);
      sKeys.put("layout/mine_activity_test_0", com.velsatro.driver.plugin.mine.R.layout.mine_activity_test);
      sKeys.put("layout/mine_fragment_mine_0", com.velsatro.driver.plugin.mine.R.layout.mine_fragment_mine);
      sKeys.put("layout/mine_fragment_my_0", com.velsatro.driver.plugin.mine.R.layout.mine_fragment_my);
      sKeys.put("layout/mine_item_driver_rank_detail_00_0", com.velsatro.driver.plugin.mine.R.layout.mine_item_driver_rank_detail_00);
      sKeys.put("layout/mine_item_driver_rank_detail_01_0", com.velsatro.driver.plugin.mine.R.layout.mine_item_driver_rank_detail_01);
      sKeys.put("layout/mine_item_driver_rank_list_0", com.velsatro.driver.plugin.mine.R.layout.mine_item_driver_rank_list);
      sKeys.put("layout/mine_item_recharge_list_0", com.velsatro.driver.plugin.mine.R.layout.mine_item_recharge_list);
      sKeys.put("layout/mine_view_mine_0", com.velsatro.driver.plugin.mine.R.layout.mine_view_mine);
    }
  }
}
