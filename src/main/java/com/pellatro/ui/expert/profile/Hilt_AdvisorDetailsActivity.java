/*
 * Base activity that injects AdvisorDetailsActivity's dependencies before its onCreate body runs
 * and routes view-model creation and SavedStateHandle support through Hilt. The constructor
 * registers a context-available listener that calls inject; componentManager is created lazily and
 * shared by inject, generatedComponent and initSavedStateHandle. onCreate sets up the saved-state
 * holder and onDestroy clears it, so the two must stay paired.
 */
package com.pellatro.ui.expert.profile;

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

public abstract class Hilt_AdvisorDetailsActivity<VM extends BaseVM<? extends ViewCallback>> extends VMActivity<VM> implements GeneratedComponentManagerHolder {
  /**
   * volatile together with lock gives double-checked locking: only one manager is created even if
   * several threads reach componentManager at once.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject idempotent; any later call, from the listener or a subclass, does nothing.
   */
  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_AdvisorDetailsActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Register a listener to inject the activity before Activity.onCreate() super call
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Runs only when the application holds a Hilt component; otherwise the holder stays null, which
   * onDestroy checks for. An invalid holder is given this activity's default creation extras.
   */
  private void initSavedStateHandle() {
    if ((getApplication() instanceof GeneratedComponentManager)) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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

  /**
   * Wraps the default factory so Hilt-registered view models are built by Hilt and any others fall
   * back to the superclass factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AdvisorDetailsActivity_GeneratedInjector) generatedComponent()).injectAdvisorDetailsActivity(UnsafeCasts.<AdvisorDetailsActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first; injection has already happened through the context listener, so
    // the component manager exists for the saved-state lookup that follows.
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
  }
}
