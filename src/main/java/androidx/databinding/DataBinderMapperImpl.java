package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil creates by this name: it merges the mappers of the
 * modules in the build (each brings in its own dependencies through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belromex.base.DataBinderMapperImpl());
    addMapper(new com.belromex.eorderarea.DataBinderMapperImpl());
    addMapper(new com.belromex.bfindstore.DataBinderMapperImpl());
    addMapper(new com.belromex.storegeneral.DataBinderMapperImpl());
    addMapper(new com.belromex.bvipstore.DataBinderMapperImpl());
    addMapper(new com.belromex.bhome.DataBinderMapperImpl());
    addMapper(new com.belromex.bfindproduct.DataBinderMapperImpl());
    addMapper(new com.belromex.bprofile.DataBinderMapperImpl());
    addMapper(new com.belromex.btheme.DataBinderMapperImpl());
    addMapper(new com.belromex.bvideoclip.DataBinderMapperImpl());
    addMapper(new com.belromex.modulebliveplayer.DataBinderMapperImpl());
  }
}
