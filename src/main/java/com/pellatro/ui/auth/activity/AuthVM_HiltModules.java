package com.pellatro.ui.auth.activity;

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
    topLevelClass = AuthVM.class
)
public final class AuthVM_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Registers AuthVM in the view-model map under its class, so the Hilt view-model factory can
     * create it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AuthVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthVM viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Lives in the activity-retained component. The presence of the key marks AuthVM as
     * injectable. The boolean value itself carries nothing.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AuthVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
