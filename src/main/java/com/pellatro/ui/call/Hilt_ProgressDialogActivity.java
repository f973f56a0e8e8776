/*
 * Base activity that hooks ProgressDialogActivity into Hilt's activity component. The constructor
 * adds a listener that calls inject once a context is available, and a flag limits injection to
 * one pass. A lazily created component manager backs generatedComponent, the default view model
 * factory and the saved state setup. onCreate reads the saved state holder after calling super,
 * and onDestroy releases it.
 */
package com.pellatro.ui.call;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.pellatro.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link ProgressDialogActivity} once its context becomes available.
 */
public abstract class Hilt_ProgressDialogActivity extends BaseActivity implements GeneratedComponentManagerHolder
{
    /**
     * volatile so the check outside the lock in componentManager never sees a partly constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set on the first inject call; later calls do nothing.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initProgressDialogSavedState();
    }

    @Override
    public final ActivityComponentManager componentManager()
    {
        // The first check avoids locking once the manager exists; the second check, under the
        // lock, keeps a racing thread from creating a second one.
        if ( componentManagerCache == null )
        {
            synchronized ( componentManagerLock )
            {
                if ( componentManagerCache == null )
                {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable; componentManager calls it at most once for each activity.
     */
    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager( this );
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Lets view models registered in Hilt's map come from the activity's component, with the
        // superclass factory passed along as the default.
        return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory() );
    }

    /**
     * Picks up the saved state holder and supplies it with the default creation extras when invalid.
     **/
    private void initProgressDialogSavedState()
    {
        // The holder is only fetched when the application is a component manager; otherwise it
        // stays null and onDestroy does not touch it.
        if ( getApplication() instanceof GeneratedComponentManager )
        {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only to a holder that reports itself invalid; a valid holder is
            // left as it is.
            if ( savedStateHandleHolder.isInvalid() )
            {
                savedStateHandleHolder.setExtras( getDefaultViewModelCreationExtras() );
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Release the saved state holder once the activity is destroyed.
        if ( savedStateHandleHolder != null )
        {
            savedStateHandleHolder.clear();
        }
    }

    private void registerProgressDialogContextListener()
    {
        addOnContextAvailableListener( new OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable( Context context )
            {
                inject();
            }
        } );
    }

    protected void inject()
    {
        if ( !injected )
        {
            // Flipped before injecting, so a call that re-enters inject during injection does
            // nothing.
            injected = true;
            ( (ProgressDialogActivity_GeneratedInjector ) generatedComponent() ).injectProgressDialogActivity( (ProgressDialogActivity) UnsafeCasts.unsafeCast( this ) );
        }
    }

    Hilt_ProgressDialogActivity()
    {
        super();
        // Registered at construction, so injection is wired up before the activity gets its
        // context.
        registerProgressDialogContextListener();
    }
}
