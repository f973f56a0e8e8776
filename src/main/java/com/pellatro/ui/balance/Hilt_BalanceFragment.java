/*
 * Generic base fragment for BalanceFragment, placed between VMFragment and the subclass so that
 * injection runs during attach, before VMFragment code that needs the injected members. Whichever
 * onAttach overload runs calls ensureContextWrapper and then inject, which uses the component that
 * componentManager creates lazily and only once. The wrapper built on the first attach is what
 * getContext returns, and the layout inflater is cloned over a wrapper of its own, so views
 * inflated by the fragment resolve against its component. getDefaultViewModelProviderFactory
 * passes VMFragment's default factory to the injection graph, which then takes over ViewModel
 * creation.
 */
package com.pellatro.ui.balance;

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

public abstract class Hilt_BalanceFragment<VM extends BaseVM<? extends ViewCallback>> extends VMFragment<VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured at the same moment as the wrapper, and left unchanged afterwards even if the host
   * context changes.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile check lets calls skip the lock once the manager exists, and the check inside
    // the lock prevents a second manager from being created.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of how the
   * generated component is obtained.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A retained fragment reattached to a new activity would still hold the old wrapper. This
    // check throws in that case rather than continuing with a wrapper for the wrong activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    // ensureContextWrapper is a no-op once the wrapper exists, so repeated attaches and getContext
    // calls all return the same wrapper object.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With contextFixDisabled false, the default, getContext returns null whenever the fragment
    // has no host context, matching a plain fragment. With it true, a detached fragment still
    // returns its old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views created from this fragment's layouts find its
    // component, not just the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // Both onAttach overloads may call inject, and the flag ensures the injector is invoked only
    // on the first call.
    if (!injected) {
      injected = true;
      ((BalanceFragment_GeneratedInjector) generatedComponent()).injectBalanceFragment(UnsafeCasts.<BalanceFragment>unsafeCast(this));
    }
  }
}
