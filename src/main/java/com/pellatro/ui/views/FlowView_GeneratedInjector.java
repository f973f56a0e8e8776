/*
 * Hilt entry point installed in the view component; Hilt_FlowView casts its generated component to
 * this interface and calls injectFlowView to fill FlowView's injected members.
 */
package com.pellatro.ui.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)

@OriginatingElement(
    topLevelClass = FlowView.class
)

@GeneratedEntryPoint

public interface FlowView_GeneratedInjector {

    void injectFlowView(FlowView flowView);
}
