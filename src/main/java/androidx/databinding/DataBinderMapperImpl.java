package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velsatro.driver.DataBinderMapperImpl());
    addMapper(new com.velsatro.driver.guide.DataBinderMapperImpl());
    addMapper(new com.velsatro.driver.lib.ui.common.DataBinderMapperImpl());
    addMapper(new com.velsatro.driver.plugin.location.DataBinderMapperImpl());
    addMapper(new com.velsatro.driver.plugin.mine.DataBinderMapperImpl());
    addMapper(new com.velsatro.driver.plugin.order.DataBinderMapperImpl());
    addMapper(new com.velsatro.driver.plugin.webview.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.chad.library.DataBinderMapperImpl());
  }
}
