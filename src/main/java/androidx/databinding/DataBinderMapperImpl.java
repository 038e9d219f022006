package androidx.databinding;

/**
 * The glue the data-binding compiler would generate: DataBindingUtil loads this class by name, and
 * it hands over the app's mapper (whose collectDependencies adds the library mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.solvodor.DataBinderMapperImpl());
  }
}
