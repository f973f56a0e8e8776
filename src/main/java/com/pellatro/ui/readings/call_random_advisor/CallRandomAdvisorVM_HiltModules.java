package com.pellatro.ui.readings.call_random_advisor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CallRandomAdvisorVM.class
)
public final class CallRandomAdvisorVM_HiltModules {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    /**
     * The boolean itself is ignored; only this key's presence in the set marks CallRandomAdvisorVM as a
     * Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CallRandomAdvisorVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    /**
     * Lets the Hilt view model factory build CallRandomAdvisorVM by its class key inside the view model
     * component.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CallRandomAdvisorVM.class)
    public abstract ViewModel binds(CallRandomAdvisorVM vm);
  }
}
