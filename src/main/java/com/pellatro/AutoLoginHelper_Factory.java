/*
 * Supplies AutoLoginHelper instances to Dagger from four providers: the application, the
 * shared-preference manager, the REST service and the super-properties helper. get() asks each
 * provider for a value and passes the four to newInstance, which calls the AutoLoginHelper
 * constructor in that order. create() only wraps the providers in a new factory.
 */
package com.pellatro;

import android.app.Application;

import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.util.analytics.common.SuperPropertiesHelper;
import com.pellatro.util.pref.SharedPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoLoginHelper_Factory implements Factory<AutoLoginHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<RestService> restServiceProvider;

  private final Provider<SuperPropertiesHelper> superPropertiesHelperProvider;

  public AutoLoginHelper_Factory(Provider<Application> applicationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RestService> restServiceProvider,
      Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.restServiceProvider = restServiceProvider;
    this.superPropertiesHelperProvider = superPropertiesHelperProvider;
  }

  /**
   * Builds a new helper on every call and fetches each dependency again, because this method keeps
   * no instance; any reuse of one helper has to come from scoping outside this class.
   */
  @Override
  public AutoLoginHelper get() {
    return newInstance(applicationProvider.get(), sharedPrefManagerProvider.get(), restServiceProvider.get(), superPropertiesHelperProvider.get());
  }

  public static AutoLoginHelper_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RestService> restServiceProvider,
      Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
    return new AutoLoginHelper_Factory(applicationProvider, sharedPrefManagerProvider, restServiceProvider, superPropertiesHelperProvider);
  }

  /**
   * The argument order must match the AutoLoginHelper constructor: application, preferences, REST
   * service, then super-properties helper.
   */
  public static AutoLoginHelper newInstance(Application application,
      SharedPrefManager sharedPrefManager, RestService restService,
      SuperPropertiesHelper superPropertiesHelper) {
    return new AutoLoginHelper(application, sharedPrefManager, restService, superPropertiesHelper);
  }
}
