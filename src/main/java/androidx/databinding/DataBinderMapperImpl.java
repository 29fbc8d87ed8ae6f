package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil loads: it merges the modules' mappers, and each of them
 * brings the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brirador.main.DataBinderMapperImpl());
    addMapper(new com.brirador.user.DataBinderMapperImpl());
    addMapper(new com.brirador.tuya.DataBinderMapperImpl());
  }
}
