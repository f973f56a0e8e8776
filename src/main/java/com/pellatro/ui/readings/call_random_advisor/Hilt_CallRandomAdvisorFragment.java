/*
 * Base class that hooks CallRandomAdvisorFragment into Hilt's per-fragment dependency graph.
 * Either onAttach overload wraps the host context once and then injects the fragment once, through
 * a FragmentComponentManager that is created lazily. getContext and onGetLayoutInflater hand out
 * that wrapped context, so views and lookups made from the fragment see the fragment-level
 * component. getDefaultViewModelProviderFactory sends view model creation through Hilt's factory.
 */
package com.pellatro.ui.readings.call_random_advisor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.pellatro.ui.base.legacy.mvvm.BaseVM;
import com.pellatro.ui.base.legacy.mvvm.VMFragment;
import com.pellatro.ui.base.legacy.mvvm.ViewCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CallRandomAdvisorFragment<VM extends BaseVM<? extends ViewCallback>> extends VMFragment<VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * This flag is read once, when the wrapper is built. When it is true, getContext keeps returning
   * the cached wrapper even after the fragment has lost its base context.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * The field is volatile so that the double-checked lazy init in componentManager publishes a
   * fully built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag makes a call to both onAttach overloads, or a repeated attach, inject the fragment
   * only once per instance.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if the fragment is attached to a different activity than the one the existing wrapper
    // was built on. The first attach always passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // This must call super.getContext. Calling the overridden getContext here would re-enter
      // this method while the wrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When there is no base context and the flag is off, this returns null instead of the stale
    // wrapper, as a detached fragment would.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Casts the component to the fragment-specific injector interface and fills the fields of
   * CallRandomAdvisorFragment. The cast of this assumes the concrete subclass is
   * CallRandomAdvisorFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CallRandomAdvisorFragment_GeneratedInjector) generatedComponent()).injectCallRandomAdvisorFragment(UnsafeCasts.<CallRandomAdvisorFragment>unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around the inflater's own context, so views inflated for
    // this fragment resolve dependencies from the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
