/*
 * Registers FavoriteAdvisorsVM with Hilt's view model support in two halves. KeyModule, installed
 * in the activity-retained component, adds the class to the key set that marks it as a Hilt view
 * model. BindsModule, installed in the view model component, maps the same class key to the
 * injected FavoriteAdvisorsVM so the Hilt factory can create it as a ViewModel.
 */
package com.pellatro.ui.readings.favorites;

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
    topLevelClass = FavoriteAdvisorsVM.class
)
public final class FavoriteAdvisorsVM_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FavoriteAdvisorsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this map entry matters; the boolean value is a constant.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FavoriteAdvisorsVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteAdvisorsVM vm);
  }
}
