package com.pellatro.activity.languages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.pellatro.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that wires Hilt injection into LanguagesActivity. It owns the activity component
 * manager and the saved-state holder used for view models.
 */
abstract class LanguagesBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder,
        SharedPreferences.OnSharedPreferenceChangeListener {
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    @NonNull
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the fast path skip the lock, and the
        // second check inside stops two threads from both creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    LanguagesBaseActivity() {
        // Registered in the constructor so injection runs as soon as a context is available.
        // Subclass code after super.onCreate can then read injected fields.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Only an application that holds a component manager can supply the holder. Otherwise the
        // field stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandle();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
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
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes injection run once even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((LanguagesActivity_GeneratedInjector) this.generatedComponent())
                    .injectLanguagesActivity((LanguagesActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * This is set before the constructor body registers the listener, because field initializers
     * run right after the superclass constructor.
     */
    private boolean injected = false;
}
