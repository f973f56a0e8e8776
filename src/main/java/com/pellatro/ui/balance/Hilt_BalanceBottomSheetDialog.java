/*
 * Base bottom-sheet dialog that injects BalanceBottomSheetDialog's members on attach and provides
 * a context tied to its injection component. Both onAttach overloads call ensureContextWrapper
 * before inject, so the wrapper exists by the time injection and later lookups happen. That single
 * wrapper is what getContext returns, and the layout inflater is cloned over a wrapper of its own,
 * so views see the dialog's component. componentManager lazily creates the
 * FragmentComponentManager that generatedComponent and inject use, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through the injection graph.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BalanceBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read once, together with the wrapper creation. It decides whether getContext keeps returning
   * the wrapper after super.getContext() becomes null.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BalanceBottomSheetDialog() {
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field builds at most one manager, even if two threads
    // call this at the same time.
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
    // If a wrapper already exists, it must wrap this same activity; otherwise checkState throws.
    // Reattaching to a different activity would leave the old wrapper, and the component behind
    // it, in place.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    // The wrapper is built only on first attach and reused afterwards, which is why the Activity
    // overload checks that it still matches.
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
    // contextFixDisabled starts false, so any call before the first attach returns null. After a
    // detach with the flag disabled, the previously built wrapper is returned instead.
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
    // The clone's context is a component-aware wrapper, so views inflated by this dialog can reach
    // its injection component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // The flag keeps injection to a single run, even though both onAttach overloads call inject.
    if (!injected) {
      injected = true;
      ((BalanceBottomSheetDialog_GeneratedInjector) generatedComponent()).injectBalanceBottomSheetDialog(UnsafeCasts.<BalanceBottomSheetDialog>unsafeCast(this));
    }
  }
}
