/*
 * ConstraintLayout base that wires Hilt injection into FlowView. Every constructor calls inject(),
 * which lazily creates a ViewComponentManager, gets the generated component, and passes this view
 * to FlowView_GeneratedInjector.injectFlowView. The injected flag limits this to one injection per
 * instance.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FlowView extends ConstraintLayout implements GeneratedComponentManagerHolder {

    private ViewComponentManager componentManager;

    /**
     * Blocks a second injection if inject() is called again.
     */
    private boolean injected = false;

    Hilt_FlowView(Context context) {super(context);inject();}

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    Hilt_FlowView(Context context, AttributeSet attrs) {super(context, attrs);inject();}

    Hilt_FlowView(Context context, AttributeSet attrs, int defStyle) {super(context, attrs, defStyle);inject();}

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false /* includeGlobalSet */);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Runs inside the superclass constructor chain, before FlowView's constructor body, so
     * injected fields are already set when that body starts.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FlowView_GeneratedInjector)generatedComponent()).injectFlowView(UnsafeCasts.<FlowView>unsafeCast(this));
        }
    }
}
