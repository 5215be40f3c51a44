package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name, as the data-binding compiler generates it:
 * it hands every layout to the app module's mapper (li.yapp.sdk.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new li.yapp.sdk.DataBinderMapperImpl());
  }
}
