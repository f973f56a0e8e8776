/*
 * Hilt base class for EditProfileActivity that owns the activity's component manager and performs
 * field injection. The constructor registers a context listener, so inject runs when a context
 * becomes available, during the activity's own super.onCreate chain and therefore before the
 * subclass uses its injected presenter. The injected flag limits this to once. The component
 * manager is created lazily with double-checked locking, and onCreate and onDestroy set up and
 * clear the saved-state holder used for view models.
 */
package com.pellatro.activity.edit_profile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.pellatro.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class EditProfileBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked read in componentManager sees a fully built manager created on
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  EditProfileBaseActivity() {
    registerContextListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second, taken under the lock,
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerContextListener() {
    // Injection runs once a context becomes available to the activity.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // The holder is set up only when the application hosts a Hilt component; otherwise
    // savedStateHandleHolder stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = ((ActivityComponentManager) componentManager())
          .getSavedStateHandleHolder();
      // The default view model creation extras are supplied only while the holder reports itself
      // invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager to use with this activity.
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
    // Wraps the default factory so that Hilt view models can be created.
    return DefaultViewModelFactories
        .getActivityFactory(
            this,
            /* delegateFactory = */ super.getDefaultViewModelProviderFactory()
        );
  }

  protected void inject() {
    // Guards against repeated context notifications injecting the fields twice.
    if (!injected) {
      injected = true;
      ((EditProfileActivity_GeneratedInjector)generatedComponent()).injectEditProfileActivity(UnsafeCasts.<EditProfileActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle skipped setup, so clearing is conditional.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
