/*
 * Supplies FullScreenVM instances to Dagger with no dependencies to resolve. Both get and
 * newInstance build a fresh FullScreenVM on every call. create hands back one shared factory that
 * lives in a lazily loaded holder class.
 */
package com.pellatro.ui.base.legacy.fullscreen_activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FullScreenVM_Factory implements Factory<FullScreenVM> {
  @Override
  public FullScreenVM get() {
    return newInstance();
  }

  public static FullScreenVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullScreenVM newInstance() {
    return new FullScreenVM();
  }

  // Holder idiom: the JVM initializes INSTANCE only when create first touches this class, with no
  // explicit locking.
  private static final class InstanceHolder {
    private static final FullScreenVM_Factory INSTANCE = new FullScreenVM_Factory();
  }
}
