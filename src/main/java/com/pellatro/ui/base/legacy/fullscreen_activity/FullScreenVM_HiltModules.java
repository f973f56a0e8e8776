/*
 * Registers FullScreenVM with Hilt's view model lookup through two modules that share one lazy
 * class key. KeyModule, in the activity-retained component, adds the class to the HiltViewModelMap
 * key set. BindsModule, in the view model component, binds the injected FullScreenVM into the view
 * model map under that same key. The activity's default factory can then find and build it.
 */
package com.pellatro.ui.base.legacy.fullscreen_activity;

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
    topLevelClass = FullScreenVM.class
)
public final class FullScreenVM_HiltModules {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(FullScreenVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry marks the class through its key; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FullScreenVM.class)
    public abstract ViewModel binds(FullScreenVM vm);
  }
}
