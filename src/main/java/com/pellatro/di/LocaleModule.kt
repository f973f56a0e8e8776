/*
 * Tells Hilt to supply LocaleStringsImpl wherever LocaleStrings is injected in the singleton
 * component. Dagger must be able to construct the implementation itself.
 */
package com.pellatro.di

import com.pellatro.ui.util.locale.LocaleStrings
import com.pellatro.ui.util.locale.LocaleStringsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class LocaleModule {

    @Binds
    abstract fun provideLocaleStrings(impl: LocaleStringsImpl): LocaleStrings

}
