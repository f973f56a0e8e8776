/*
 * Provides Hilt's application-level component and injects the application before
 * Application.onCreate continues. The component manager calls the supplier to build the singleton
 * component, with an ApplicationContextModule wrapping this application. generatedComponent()
 * reads that component back, and hiltInternalInject casts it to the injector and injects once.
 */
package com.pellatro;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltApplicationBase extends Application implements GeneratedComponentManagerHolder {

  // Injects the application only once, before super.onCreate() runs.
  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ZodiacApplication_GeneratedInjector injector = (ZodiacApplication_GeneratedInjector) generatedComponent();
      injector.injectZodiacApplication(UnsafeCasts.unsafeCast(this));
    }
  }
  /**
   * Prevents a second injection if hiltInternalInject is called again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager applicationComponentManager =
  new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerZodiacApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(HiltApplicationBase.this)).build();
    }
  });

  @Override
  final public ApplicationComponentManager componentManager() {
    return applicationComponentManager;
  }


  @Override
  final public Object generatedComponent() {
    // Delegates to the manager, so every caller gets the component the manager supplies.
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {

    hiltInternalInject();
    super.onCreate();
  }
}
