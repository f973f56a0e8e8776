/*
 * Base activity that connects FullScreenActivity to Hilt's activity component and view model
 * factory. The constructor registers a context-available listener, so inject runs when the
 * activity's context first becomes available. The component manager is built lazily and shared by
 * generatedComponent, the view model factory and the saved state setup. onCreate fetches the saved
 * state holder after super.onCreate, and onDestroy clears it.
 */
package com.pellatro.ui.base.legacy.fullscreen_activity;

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

/**
 * Hilt base class that injects {@link FullScreenActivity} once its context becomes available.
 */
public abstract class Hilt_FullScreenActivity<VM extends BaseVM<? extends ViewCallback>> extends VMActivity<VM> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked read in componentManager see a fully built manager published by
   * another thread.
   */
  private volatile ActivityComponentManager componentManagerCache;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Keeps inject to a single pass even if it is called again or the listener fires more than once.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initFullScreenSavedState();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock after the first creation, and the
    // inner check stops two racing threads from both creating a manager.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Overridable; componentManager calls it at most once per activity instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models bound in Hilt's map, such as FullScreenVM, are
    // built from the component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Picks up the saved state holder and supplies it with the default creation extras when invalid.
   */
  private void initFullScreenSavedState() {
    // When the application is not a component manager, the holder stays null and onDestroy skips
    // clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that is already
      // valid keeps its own extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Release the saved state holder once the activity is destroyed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void registerFullScreenContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during injection returns without
      // injecting again.
      injected = true;
      ((FullScreenActivity_GeneratedInjector) generatedComponent())
          .injectFullScreenActivity(((FullScreenActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  Hilt_FullScreenActivity() {
    super();
    // Registering here, in the constructor, puts the listener in place before the activity can
    // receive its context.
    registerFullScreenContextListener();
  }
}
