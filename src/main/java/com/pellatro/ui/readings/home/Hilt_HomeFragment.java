/*
 * Connects HomeFragment to Hilt. When the fragment attaches, it wraps the host context, injects
 * the fragment's fields once, and creates its component on demand through componentManager(). Both
 * attach callbacks run initContextWrapper() and then inject(), and the injected flag makes the
 * second one a no-op. The component manager is built under double-checked locking. getContext(),
 * the default ViewModel factory and the layout inflater are routed through Hilt's wrappers so
 * views and view models reach the fragment's component.
 */
package com.pellatro.ui.readings.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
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

public abstract class Hilt_HomeFragment<VM extends BaseVM<? extends ViewCallback>> extends VMFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Set on the first initContextWrapper() call and kept for the life of this instance.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is made; controls the detached branch of
   * getContext().
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so an unlocked read of a non-null value sees a fully built manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object lock = new Object();

  /**
   * Stays true once set, limiting field injection to one run per instance.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The base attach runs first, so the context exists when the wrapper is built.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the lock is taken only while the manager is still null, and the inner check
    // prevents a second construction by a racing thread.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException if this instance was already wrapped for another activity, for
    // example when a retained fragment moves to a new host.
    Preconditions.checkState(contextWrapper == null ||FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    // The first call fixes the wrapper and flag; later calls change nothing.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Subclasses may override this to supply another manager; it is called at most once, under the
   * lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, return null unless Hilt's get-context fix is disabled
    if (!disableGetContextFix && super.getContext() == null) {
      return null;
    }

    // Gives callers the wrapper rather than the raw context, so Hilt lookups through the context
    // find this fragment's component.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models bound in Hilt are created from the component; others go to the base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flag set before injecting; the cast assumes this object is a HomeFragment.
      injected = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a Hilt-wrapped context that leads to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
