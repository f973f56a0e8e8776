/*
 * Registers MainMenuVM with Hilt's view model support through two modules. BindsModule puts it
 * into the ViewModel map keyed by its class, inside the view model component. KeyModule adds the
 * same class key to the key set in the activity-retained component. Both modules use the same
 * LazyClassKey.
 */
package com.pellatro.ui.main.menu;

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
    topLevelClass = MainMenuVM.class
)
public final class MainMenuVM_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Lives in ViewModelComponent, so MainMenuVM is built inside the view model's component.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MainMenuVM.class)
    public abstract ViewModel binds(MainMenuVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MainMenuVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
