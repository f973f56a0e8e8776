/*
 * Registers ManageDataVM with Hilt's view-model lookup in two halves. BindsModule binds
 * ManageDataVM into the ViewModelComponent's ViewModel map under its class key. KeyModule places
 * the same class key in a key set in ActivityRetainedComponent, which records which view-model
 * classes that map can construct.
 */
package com.pellatro.ui.settings.manage_data;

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
    topLevelClass = ManageDataVM.class
)
public final class ManageDataVM_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ManageDataVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManageDataVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ManageDataVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the entry's value under the ManageDataVM class key.
      return true;
    }
  }
}
