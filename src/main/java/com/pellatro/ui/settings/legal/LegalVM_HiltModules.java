/*
 * Registers LegalVM with Hilt's view-model lookup in two halves. BindsModule puts LegalVM into the
 * ViewModelComponent's ViewModel map, keyed by its class. KeyModule adds the same class key to a
 * key set held in ActivityRetainedComponent, which lists the classes the map can build.
 */
package com.pellatro.ui.settings.legal;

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
    topLevelClass = LegalVM.class
)
public final class LegalVM_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(LegalVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LegalVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LegalVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the entry's value under the LegalVM class key.
      return true;
    }
  }
}
