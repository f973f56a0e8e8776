// The app-level mapper that the Android Gradle plugin's data binding generates beside
// com.pellatro.DataBinderMapperImpl and that androidx.databinding.DataBindingUtil (databinding-runtime)
// instantiates by this name: it merges the app's mapper, which in turn adds the library mappers it
// names.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pellatro.DataBinderMapperImpl());
  }
}
