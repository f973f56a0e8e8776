/*
 * Gives a fragment dependency injection through a per-fragment component manager. Attaching wraps
 * the host context in a component-aware ContextWrapper and then injects fields once; getContext
 * and onGetLayoutInflater hand out that wrapper so views and lookups see the fragment component.
 * The component manager is created lazily and only once, even across threads, and supplies the
 * component that inject() casts to its injector type. ViewModels get their default factory from
 * DefaultViewModelFactories, which wraps the fragment's own factory.
 */
package com.pellatro.fragment.experts_busy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectFragment extends Fragment implements GeneratedComponentManagerHolder {

    /** The ContextWrapper for Hilt's Fragment component. Initialized in onAttach. */
    @Nullable private ContextWrapper contextWrapper;

    /**
     * Whether {@link #getContext()} may return the wrapper even when the fragment has no context.
     * Initialized in onAttach.
     */
    private boolean disableFragmentGetContext;

    // Lazily initialized in componentManager().
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();

    @CallSuper
    @MainThread
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity the existing wrapper was built from;
        // attaching to a different activity throws, since the wrapper and injected fields would
        // still point at the old one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Built once and kept for the fragment's lifetime; the fix flag is read from the same host
        // context at that moment.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableFragmentGetContext =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses createComponentManager() to implement componentManager() with thread safety. Cannot be
     * overridden.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check inside the lock stops two threads from both creating one.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null like a detached fragment would, unless the fix flag is disabled, in which
        // case the wrapper is returned even without a host context.
        if (super.getContext() == null && !disableFragmentGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the fields of ExpertBusyFragment once.
    protected void inject() {
        // Both onAttach overloads call this, and the framework can run both during one attach, so
        // the flag keeps injection to a single pass per instance.
        if (!injected) {
            injected = true;
            ((ExpertBusyFragment_GeneratedInjector) generatedComponent())
                    .injectExpertBusyFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so the views it inflates resolve against this
        // fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    private boolean injected = false;
}
