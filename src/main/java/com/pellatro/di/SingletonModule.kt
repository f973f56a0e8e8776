/*
 * Builds the app-wide helpers from the Application, SharedPrefManager, RestService,
 * ResourceProvider and SuperPropertiesHelper bindings. Every method but provideAnalytics is
 * @Singleton, so each of those objects is made on first request and shared after. Several feed one
 * another: AnalyticsV2 goes into the purchase, socket and error helpers, and AutoLoginHelper and
 * MandatorySignUpHelper go into UseCaseErrorHandler.
 */
package com.pellatro.di

import android.app.Application
import com.pellatro.AutoLoginHelper
import com.pellatro.data.network.retrofit.RestService
import com.pellatro.domain.legacy.UseCaseErrorHandler
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.util.analytics.common.Analytics
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.analytics.common.SuperPropertiesHelper
import com.pellatro.util.analytics.features.purchase.PurchaseAnalyticsHelper
import com.pellatro.util.analytics.features.socket.SocketAnalyticsEventsHelper
import com.pellatro.util.appsflyer.AppsflyerInitHelper
import com.pellatro.util.pref.SharedPrefManager
import com.pellatro.util.resources.DateFormatter
import com.pellatro.util.resources.ResourceProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app-wide helpers; the SingletonModule_*Factory classes call these.
 */
@Module
@InstallIn(SingletonComponent::class)
object SingletonModule {

    /**
     * Not scoped: the component calls getInstance on every injection, so any sharing of Analytics
     * is up to getInstance.
     */
    @Provides
    fun provideAnalytics(): Analytics = Analytics.getInstance()

    /**
     * Events carry the user's super properties as they are when each is sent.
     */
    @Provides
    @Singleton
    fun provideAnalyticsV2(
        application: Application,
        superPropertiesHelper: SuperPropertiesHelper
    ): AnalyticsV2 = AnalyticsV2(application, { superPropertiesHelper.properties })

    @Provides
    @Singleton
    fun provideAppsflyerInitHelper(
        application: Application,
        sharedPrefManager: SharedPrefManager,
        superPropertiesHelper: SuperPropertiesHelper
    ): AppsflyerInitHelper = AppsflyerInitHelper(application, sharedPrefManager, superPropertiesHelper)

    /**
     * Asking for this builds the singleton RestService first if nothing has yet.
     */
    @Provides
    @Singleton
    fun provideAutoLoginHelper(
        application: Application,
        sharedPrefManager: SharedPrefManager,
        restService: RestService,
        superPropertiesHelper: SuperPropertiesHelper
    ): AutoLoginHelper = AutoLoginHelper(application, sharedPrefManager, restService, superPropertiesHelper)

    /**
     * The one DateFormatter of the component, built from the Application and ResourceProvider on
     * first use.
     */
    @Provides
    @Singleton
    fun provideDateFormatter(
        application: Application,
        resourceProvider: ResourceProvider
    ): DateFormatter = DateFormatter(application, resourceProvider)

    @Provides
    @Singleton
    fun provideMandatorySignUpHelper(
        application: Application,
        sharedPrefManager: SharedPrefManager
    ): MandatorySignUpHelper = MandatorySignUpHelper(application, sharedPrefManager)

    @Provides
    @Singleton
    fun providePurchaseAnalyticsHelper(
        analyticsV2: AnalyticsV2,
        sharedPrefManager: SharedPrefManager
    ): PurchaseAnalyticsHelper = PurchaseAnalyticsHelper(analyticsV2, sharedPrefManager)

    @Provides
    @Singleton
    fun provideSocketAnalyticsEventsHelper(
        analyticsV2: AnalyticsV2,
        superPropertiesHelper: SuperPropertiesHelper
    ): SocketAnalyticsEventsHelper = SocketAnalyticsEventsHelper(analyticsV2, superPropertiesHelper)

    /**
     * The widest graph here: the first injection of UseCaseErrorHandler creates AnalyticsV2,
     * AutoLoginHelper and MandatorySignUpHelper if they do not exist yet, and with AutoLoginHelper
     * the RestService.
     */
    @Provides
    @Singleton
    fun provideUseCaseErrorHandler(
        application: Application,
        analyticsV2: AnalyticsV2,
        sharedPrefManager: SharedPrefManager,
        autoLoginHelper: AutoLoginHelper,
        mandatorySignUpHelper: MandatorySignUpHelper
    ): UseCaseErrorHandler = UseCaseErrorHandler(
        application, analyticsV2, sharedPrefManager, autoLoginHelper, mandatorySignUpHelper
    )
}
