// Stand-in for the DataBindingComponent interface that the Android Gradle plugin's data binding
// generates for each app (databinding-runtime refers to it but does not ship it). The app's binding
// adapters are all static, so the component declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
