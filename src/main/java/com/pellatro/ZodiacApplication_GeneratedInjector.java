package com.pellatro;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's injector entry point for the application (written by hand: Hilt's own processor is not
 * run in this build). The root component extends it; HiltApplicationBase casts to it.
 */
@OriginatingElement(
    topLevelClass = ZodiacApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ZodiacApplication_GeneratedInjector {
  void injectZodiacApplication(ZodiacApplication zodiacApplication);
}
