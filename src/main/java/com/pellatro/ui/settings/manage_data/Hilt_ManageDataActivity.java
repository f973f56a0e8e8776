/*
 * Injects ManageDataActivity through Hilt's activity component. The constructor registers a
 * listener, and once the activity has a Context that listener runs inject(). inject() casts the
 * component from the lazily created ActivityComponentManager to
 * ManageDataActivity_GeneratedInjector and fills the activity's fields. onCreate attaches the
 * default creation extras to the SavedStateHandleHolder, and onDestroy clears that holder. The
 * view-model factory is routed through Hilt so that bound view models resolve.
 */
package com.pellatro.ui.settings.manage_data;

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

public abstract class Hilt_ManageDataActivity<VM extends BaseVM<? extends ViewCallback>> extends VMActivity<VM> implements GeneratedComponentManagerHolder {
  /**
   * Set on the first componentManager() call. The volatile read lets callers that skip the lock
   * see a fully published manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check avoids synchronizing after setup. The locked recheck ensures that two
    // threads arriving together still create only one manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  Hilt_ManageDataActivity() {
    super();
    // Injection waits for the context-available callback because the component lookup depends on
    // the activity's Application, which is not yet available in the constructor.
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
    // The holder exists only when the application carries a Hilt component manager. Otherwise
    // savedStateHandleHolder remains null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder still marked invalid has no extras, so this activity's default creation extras
      // are supplied before saved-state handles are made.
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
    // Hilt-mapped view models are built by DefaultViewModelFactories, and every other class goes
    // to the inherited default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against injecting twice if the context callback fires more than once for this
    // instance.
    if (!injected) {
      injected = true;
      ((ManageDataActivity_GeneratedInjector) generatedComponent()).injectManageDataActivity(UnsafeCasts.<ManageDataActivity>unsafeCast(this));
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
    // The null case covers applications without a Hilt component manager and activities destroyed
    // before onCreate set the field.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
