/*
 * Data binding mapper for this module's layouts: it turns a layout resource id plus an inflated
 * root view into the matching generated binding, and converts tags to layout ids and variable ids
 * to names. getDataBinder first maps the resource id to a local constant from 1 to 8, then checks
 * that the root view's tag names the same layout before it builds the binding. An unknown layout
 * yields null. The lookup tables are static and are filled once when the class loads.
 */
package com.velsatro.driver.plugin.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.order.databinding.OrderActivityDepartureDetailsListBindingImpl;
import com.velsatro.driver.plugin.order.databinding.OrderActivityDepartureListBindingImpl;
import com.velsatro.driver.plugin.order.databinding.OrderActivityFillcarBindingImpl;
import com.velsatro.driver.plugin.order.databinding.OrderActivityFillcarDetailBindingImpl;
import com.velsatro.driver.plugin.order.databinding.OrderFragmentFillcarDetailBindingImpl;
import com.velsatro.driver.plugin.order.databinding.OrderItemDepartureDetailsBindingImpl;
import com.velsatro.driver.plugin.order.databinding.OrderItemDeparturesBindingImpl;
import com.velsatro.driver.plugin.order.databinding.OrderItemFillcarListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for an unknown layout.
   */
  private static final int LAYOUT_ORDERACTIVITYDEPARTUREDETAILSLIST = 1;

  private static final int LAYOUT_ORDERACTIVITYDEPARTURELIST = 2;

  private static final int LAYOUT_ORDERACTIVITYFILLCAR = 3;

  private static final int LAYOUT_ORDERACTIVITYFILLCARDETAIL = 4;

  private static final int LAYOUT_ORDERFRAGMENTFILLCARDETAIL = 5;

  private static final int LAYOUT_ORDERITEMDEPARTUREDETAILS = 6;

  private static final int LAYOUT_ORDERITEMDEPARTURES = 7;

  private static final int LAYOUT_ORDERITEMFILLCARLIST = 8;

  /**
   * Maps each of the eight layout resource ids of this module to its local constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_departure_details_list, LAYOUT_ORDERACTIVITYDEPARTUREDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_departure_list, LAYOUT_ORDERACTIVITYDEPARTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_fillcar, LAYOUT_ORDERACTIVITYFILLCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_fillcar_detail, LAYOUT_ORDERACTIVITYFILLCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment_fillcar_detail, LAYOUT_ORDERFRAGMENTFILLCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_departure_details, LAYOUT_ORDERITEMDEPARTUREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_departures, LAYOUT_ORDERITEMDEPARTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_fillcar_list, LAYOUT_ORDERITEMFILLCARLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag naming its own layout with a _0 suffix; for example
      // LAYOUT_ORDERITEMDEPARTURES requires layout/order_item_departures_0. Any other tag throws
      // IllegalArgumentException that quotes the tag, so a view is never bound with another
      // layout's binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_ORDERACTIVITYDEPARTUREDETAILSLIST: {
          if ("layout/order_activity_departure_details_list_0".equals(tag)) {
            return new OrderActivityDepartureDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_departure_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYDEPARTURELIST: {
          if ("layout/order_activity_departure_list_0".equals(tag)) {
            return new OrderActivityDepartureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_departure_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYFILLCAR: {
          if ("layout/order_activity_fillcar_0".equals(tag)) {
            return new OrderActivityFillcarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_fillcar is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYFILLCARDETAIL: {
          if ("layout/order_activity_fillcar_detail_0".equals(tag)) {
            return new OrderActivityFillcarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_fillcar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENTFILLCARDETAIL: {
          if ("layout/order_fragment_fillcar_detail_0".equals(tag)) {
            return new OrderFragmentFillcarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_fillcar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMDEPARTUREDETAILS: {
          if ("layout/order_item_departure_details_0".equals(tag)) {
            return new OrderItemDepartureDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_departure_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMDEPARTURES: {
          if ("layout/order_item_departures_0".equals(tag)) {
            return new OrderItemDeparturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_departures is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMFILLCARLIST: {
          if ("layout/order_item_fillcar_list_0".equals(tag)) {
            return new OrderItemFillcarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_fillcar_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: a null or empty array returns null, and only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0; for example
    // layout/order_item_fillcar_list_0 yields the order_item_fillcar_list layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only _all, handler, item and
    // position convert to a name and every other id in BR gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the other mappers to consult: the library's base adapters mapper and the common UI
    // module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velsatro.driver.lib.ui.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized for its four entries; key 0 is written directly and matches BR._all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.position, "position");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks; values are layout resource ids read
     * from the plugin.mine R class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/order_activity_departure_details_list_0", com.velsatro.driver.plugin.mine.R.layout.order_activity_departure_details_list);
      sKeys.put("layout/order_activity_departure_list_0", com.velsatro.driver.plugin.mine.R.layout.order_activity_departure_list);
      sKeys.put("layout/order_activity_fillcar_0", com.velsatro.driver.plugin.mine.R.layout.order_activity_fillcar);
      sKeys.put("layout/order_activity_fillcar_detail_0", com.velsatro.driver.plugin.mine.R.layout.order_activity_fillcar_detail);
      sKeys.put("layout/order_fragment_fillcar_detail_0", com.velsatro.driver.plugin.mine.R.layout.order_fragment_fillcar_detail);
      sKeys.put("layout/order_item_departure_details_0", com.velsatro.driver.plugin.mine.R.layout.order_item_departure_details);
      sKeys.put("layout/order_item_departures_0", com.velsatro.driver.plugin.mine.R.layout.order_item_departures);
      sKeys.put("layout/order_item_fillcar_list_0", com.velsatro.driver.plugin.mine.R.layout.order_item_fillcar_list);
    }
  }
}
