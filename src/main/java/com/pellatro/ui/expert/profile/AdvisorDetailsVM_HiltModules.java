/*
 * Registers AdvisorDetailsVM with Hilt's view-model lookup through two map entries keyed by its
 * class: one supplies the instance, the other marks the class in the key set.
 */
package com.pellatro.ui.expert.profile;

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
    topLevelClass = AdvisorDetailsVM.class
)
public final class AdvisorDetailsVM_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * Binds needs no body; the injected AdvisorDetailsVM is exposed as a ViewModel map entry
     * inside the view-model component.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AdvisorDetailsVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdvisorDetailsVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value true only marks presence; the class key is what the key set records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AdvisorDetailsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
