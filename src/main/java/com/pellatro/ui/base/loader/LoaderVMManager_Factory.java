/*
 * Supplies LoaderVMManager instances to Dagger with no dependencies to resolve. Both get and
 * newInstance construct a new manager on every call. create returns one shared factory kept in a
 * holder class that loads on first use.
 */
package com.pellatro.ui.base.loader;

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
public final class LoaderVMManager_Factory implements Factory<LoaderVMManager> {
  @Override
  public LoaderVMManager get() {
    return newInstance();
  }

  public static LoaderVMManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoaderVMManager newInstance() {
    return new LoaderVMManager();
  }

  // The JVM creates INSTANCE when this nested class is first initialized, which happens on the
  // first call to create.
  private static final class InstanceHolder {
    private static final LoaderVMManager_Factory INSTANCE = new LoaderVMManager_Factory();
  }
}
