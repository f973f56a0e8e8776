/*
 * Injects LegalActivity through Hilt's activity component. The constructor registers a listener so
 * that, once a Context exists, inject() fetches the component from a lazily built
 * ActivityComponentManager. It casts that component to LegalActivity_GeneratedInjector to fill the
 * activity's fields. onCreate then ties the shared SavedStateHandleHolder to the activity's
 * default creation extras, and onDestroy clears it. The default view-model factory is wrapped so
 * that Hilt-bound view models can be resolved.
 */
package com.pellatro.ui.settings.legal;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.pellatro.ui.base.legacy.mvvm.BaseVM;
import com.pellatro.ui.base.legacy.mvvm.VMActivity;
import com.pellatro.ui.base.legacy.mvvm.ViewCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LegalActivity<VM extends BaseVM<? extends ViewCallback>> extends VMActivity<VM> implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager(). It is volatile so that a manager published under the
   * lock is seen by threads that take the unlocked fast path.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation: the outer test skips locking once the manager exists, and the inner
    // test stops two racing callers from each building one.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  Hilt_LegalActivity() {
    super();
    // inject() is deferred to the context-available callback because building the component relies
    // on the activity's Application, which is not reachable while the constructor runs.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only an application that holds a Hilt component manager can supply the holder. Otherwise the
    // field stays null and onDestroy has nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so the activity's defaults are attached
      // before any saved-state handle is requested.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories serves view models bound in Hilt's map and falls back to the base
    // class's factory for all other classes.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag keeps a repeated context callback from injecting the same instance twice.
    if (!injected) {
      injected = true;
      ((LegalActivity_GeneratedInjector) generatedComponent()).injectLegalActivity(UnsafeCasts.<LegalActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The field is null if the application check failed or if onCreate never reached
    // initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
