/*
 * Registers BalanceVM with the ViewModel lookup in two halves. KeyModule records BalanceVM's class
 * as a known key in the activity-retained scope. BindsModule maps the same class key to the
 * BalanceVM instance inside the ViewModel scope.
 */
package com.pellatro.ui.balance;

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
    topLevelClass = BalanceVM.class
)
public final class BalanceVM_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BalanceVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * Binding through the abstract method keeps the map's values typed as ViewModel, while the
     * class key still identifies BalanceVM.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BalanceVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BalanceVM vm);
  }
}
