package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name: it merges the app's
 * layouts (unnamed.LayoutDataBinderMapper) with their dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The app's own layouts are added first, then the mapper for the dc bindings.
   */
  DataBinderMapperImpl() {
    addMapper(new unnamed.LayoutDataBinderMapper());
    addMapper(new com.sellevan.fitness.databinding.DcBindingMapper());
  }
}
