/*
 * Builds ManageDataVM for Dagger. The factory keeps one Provider per constructor dependency. On
 * each get() it pulls a value from every provider in constructor order and passes the four values
 * to newInstance, which calls the ManageDataVM constructor. create() and the public constructor
 * are equivalent ways to obtain a factory.
 */
package com.pellatro.ui.settings.manage_data;

import com.pellatro.AutoLoginHelper;
import com.pellatro.domain.legacy.AccountDataUseCase;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.util.pref.SharedPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageDataVM_Factory implements Factory<ManageDataVM> {
  /**
   * Providers are only read inside get(). Whether two view models share an AccountDataUseCase,
   * SharedPrefManager, AutoLoginHelper or StateHolder therefore depends on how each provider is
   * scoped, not on this factory.
   */
  private final Provider<AccountDataUseCase> accountDataUseCaseProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<AutoLoginHelper> autoLoginHelperProvider;

  private final Provider<StateHolder> stateHolderProvider;

  public ManageDataVM_Factory(Provider<AccountDataUseCase> accountDataUseCaseProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<AutoLoginHelper> autoLoginHelperProvider,
      Provider<StateHolder> stateHolderProvider) {
    this.accountDataUseCaseProvider = accountDataUseCaseProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.autoLoginHelperProvider = autoLoginHelperProvider;
    this.stateHolderProvider = stateHolderProvider;
  }

  @Override
  public ManageDataVM get() {
    // Builds a new ManageDataVM on every call. Nothing is cached here, so each request gets its
    // own instance.
    return newInstance(accountDataUseCaseProvider.get(), sharedPrefManagerProvider.get(), autoLoginHelperProvider.get(), stateHolderProvider.get());
  }

  public static ManageDataVM_Factory create(Provider<AccountDataUseCase> accountDataUseCaseProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<AutoLoginHelper> autoLoginHelperProvider,
      Provider<StateHolder> stateHolderProvider) {
    return new ManageDataVM_Factory(accountDataUseCaseProvider, sharedPrefManagerProvider, autoLoginHelperProvider, stateHolderProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without
   * creating a factory.
   */
  public static ManageDataVM newInstance(AccountDataUseCase accountDataUseCase,
      SharedPrefManager sharedPrefManager, AutoLoginHelper autoLoginHelper,
      StateHolder stateHolder) {
    return new ManageDataVM(accountDataUseCase, sharedPrefManager, autoLoginHelper, stateHolder);
  }
}
