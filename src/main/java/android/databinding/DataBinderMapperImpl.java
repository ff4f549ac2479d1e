package android.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates: it adds the app module's mapper, and
 * that mapper's collectDependencies brings in the mappers of the libraries and modules it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new nl.bririlio.android.nusport.DataBinderMapperImpl());
  }
}
