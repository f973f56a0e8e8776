/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method fills
 * BalanceFragment's injected members from that component's bindings.
 */
package com.pellatro.ui.balance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BalanceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BalanceFragment_GeneratedInjector {
  void injectBalanceFragment(BalanceFragment balanceFragment);
}
