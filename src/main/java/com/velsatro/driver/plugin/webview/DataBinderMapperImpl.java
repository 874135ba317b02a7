/*
 * Lets the data-binding runtime create a binding object for the module's two web-view activity
 * layouts. A layout resource id is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected layout tag
 * before the matching binding class is built. getLayoutId goes the other way, from a tag string to
 * a resource id, and collectDependencies returns the mappers of the androidx base adapters and two
 * other modules.
 */
package com.velsatro.driver.plugin.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.plugin.webview.databinding.WebviewActivityDswebviewBindingImpl;
import com.velsatro.driver.plugin.webview.databinding.WebviewActivityNormalWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WEBVIEWACTIVITYDSWEBVIEW = 1;

  private static final int LAYOUT_WEBVIEWACTIVITYNORMALWEB = 2;

  /**
   * Maps R.layout ids to the local codes 1 and 2. SparseIntArray.get returns 0 for a missing key,
   * which is why 0 is never used as a code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity_dswebview, LAYOUT_WEBVIEWACTIVITYDSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity_normal_web, LAYOUT_WEBVIEWACTIVITYNORMALWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A resource id that is not in the lookup yields 0, so the switch is skipped and the method
    // returns null for layouts outside this module.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEBVIEWACTIVITYDSWEBVIEW: {
          // The tag holds the layout path with a _0 suffix. Any other tag on this layout's view is
          // rejected with IllegalArgumentException, so no binding is built on the wrong view tree.
          if ("layout/webview_activity_dswebview_0".equals(tag)) {
            return new WebviewActivityDswebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity_dswebview is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITYNORMALWEB: {
          if ("layout/webview_activity_normal_web_0".equals(tag)) {
            return new WebviewActivityNormalWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity_normal_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Neither layout has a case in this multi-view overload, so a known id with a tagged first
    // view still returns null. Only a null tag throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, the tag layout/webview_activity_normal_web_0 gives
    // R.layout.webview_activity_normal_web, while an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has an entry, so SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velsatro.driver.lib.ui.common.DataBinderMapperImpl());
    result.add(new com.velsatro.driver.plugin.location.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout map in a nested class, so Java builds it only when getLayoutId first
   * reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/webview_activity_dswebview_0", com.velsatro.driver.plugin.webview.R.layout.webview_activity_dswebview);
      sKeys.put("layout/webview_activity_normal_web_0", com.velsatro.driver.plugin.webview.R.layout.webview_activity_normal_web);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
