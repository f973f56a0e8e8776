/*
 * Registers AdvisorsFilterVM with Hilt's view model lookup through two modules. BindsModule places
 * the view model in the ViewModelComponent's map of ViewModel bindings under its class key, and
 * KeyModule adds the same class key to the key set held in the ActivityRetainedComponent.
 */
package com.pellatro.ui.readings.filter;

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
    topLevelClass = AdvisorsFilterVM.class
)
public final class AdvisorsFilterVM_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Abstract with no body: Dagger serves this map entry from the existing AdvisorsFilterVM
     * binding, exposed as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AdvisorsFilterVM.class)
    public abstract ViewModel binds(AdvisorsFilterVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AdvisorsFilterVM.class)
    public static boolean provide() {
      // The entry keyed by AdvisorsFilterVM in the key-set map is what marks this class as a Hilt
      // view model.
      return true;
    }
  }
}
