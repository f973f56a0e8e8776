/*
 * Tells Dagger which implementation stands behind each legacy use-case interface, so a class can
 * inject the interface and receive the matching Impl. Every method is an abstract @Binds taking
 * the Impl as its only parameter; Dagger writes no body and builds the Impl through the Impl's own
 * binding. That binding's constructor dependencies and scope therefore decide how each use case is
 * made and how long it lives.
 */
package com.pellatro.di

import com.pellatro.domain.legacy.AccountDataUseCase
import com.pellatro.domain.legacy.AccountDataUseCaseImpl
import com.pellatro.domain.legacy.AdvisorDetailsUseCase
import com.pellatro.domain.legacy.AdvisorDetailsUseCaseImpl
import com.pellatro.domain.legacy.AdvisorsUseCase
import com.pellatro.domain.legacy.AdvisorsUseCaseImpl
import com.pellatro.domain.legacy.BalanceUseCase
import com.pellatro.domain.legacy.BalanceUseCaseImpl
import com.pellatro.domain.legacy.CategoryUseCase
import com.pellatro.domain.legacy.CategoryUseCaseImpl
import com.pellatro.domain.legacy.ChatHistoryUseCase
import com.pellatro.domain.legacy.ChatHistoryUseCaseImpl
import com.pellatro.domain.legacy.CouponsUseCase
import com.pellatro.domain.legacy.CouponsUseCaseImpl
import com.pellatro.domain.legacy.CreditsUseCase
import com.pellatro.domain.legacy.CreditsUseCaseImpl
import com.pellatro.domain.legacy.DailyCouponsUseCase
import com.pellatro.domain.legacy.DailyCouponsUseCaseImpl
import com.pellatro.domain.legacy.FavoriteUseCase
import com.pellatro.domain.legacy.FavoriteUseCaseImpl
import com.pellatro.domain.legacy.FilterPriceUseCase
import com.pellatro.domain.legacy.FilterPriceUseCaseImpl
import com.pellatro.domain.legacy.FilterSortByUseCase
import com.pellatro.domain.legacy.FilterSortByUseCaseImpl
import com.pellatro.domain.legacy.HomeUseCase
import com.pellatro.domain.legacy.HomeUseCaseImpl
import com.pellatro.domain.legacy.LanguagesUseCase
import com.pellatro.domain.legacy.LanguagesUseCaseImpl
import com.pellatro.domain.legacy.MethodsUseCase
import com.pellatro.domain.legacy.MethodsUseCaseImpl
import com.pellatro.domain.legacy.PaymentsUseCase
import com.pellatro.domain.legacy.PaymentsUseCaseImpl
import com.pellatro.domain.legacy.ProfileUseCase
import com.pellatro.domain.legacy.ProfileUseCaseImpl
import com.pellatro.domain.legacy.RandomAdvisorUseCase
import com.pellatro.domain.legacy.RandomAdvisorUseCaseImpl
import com.pellatro.domain.legacy.TopUpLimitUseCase
import com.pellatro.domain.legacy.TopUpLimitUseCaseImpl
import com.pellatro.domain.legacy.VoiceUseCase
import com.pellatro.domain.legacy.VoiceUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The legacy use cases the view models ask for, by interface.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class UseCaseModule {

    /**
     * The class is abstract and never instantiated; each parameter type must be a subtype of its
     * method's return type, or the build fails.
     */
    @Binds
    abstract fun provideAccountDataUseCase(impl: AccountDataUseCaseImpl): AccountDataUseCase

    @Binds
    abstract fun provideAdvisorDetailsUseCase(impl: AdvisorDetailsUseCaseImpl): AdvisorDetailsUseCase

    @Binds
    abstract fun provideAdvisorsUseCase(impl: AdvisorsUseCaseImpl): AdvisorsUseCase

    @Binds
    abstract fun provideBalanceUseCase(impl: BalanceUseCaseImpl): BalanceUseCase

    @Binds
    abstract fun provideCategoryUseCase(impl: CategoryUseCaseImpl): CategoryUseCase

    @Binds
    abstract fun provideChatHistoryUseCase(impl: ChatHistoryUseCaseImpl): ChatHistoryUseCase

    @Binds
    abstract fun provideCouponsUseCase(impl: CouponsUseCaseImpl): CouponsUseCase

    /**
     * Adding a use case takes one such method; binding the same interface twice in the singleton
     * component fails the build as a duplicate binding.
     */
    @Binds
    abstract fun provideCreditsUseCase(impl: CreditsUseCaseImpl): CreditsUseCase

    @Binds
    abstract fun provideDailyCouponsUseCase(impl: DailyCouponsUseCaseImpl): DailyCouponsUseCase

    @Binds
    abstract fun provideFavoriteUseCase(impl: FavoriteUseCaseImpl): FavoriteUseCase

    @Binds
    abstract fun provideFilterPriceUseCase(impl: FilterPriceUseCaseImpl): FilterPriceUseCase

    @Binds
    abstract fun provideFilterSortByUseCase(impl: FilterSortByUseCaseImpl): FilterSortByUseCase

    /**
     * No scope annotation sits on these bindings, so a new HomeUseCaseImpl is made per injection
     * unless that class is itself scoped; the same holds for every binding here.
     */
    @Binds
    abstract fun provideHomeUseCase(impl: HomeUseCaseImpl): HomeUseCase

    @Binds
    abstract fun provideLanguagesUseCase(impl: LanguagesUseCaseImpl): LanguagesUseCase

    @Binds
    abstract fun provideMethodsUseCase(impl: MethodsUseCaseImpl): MethodsUseCase

    /**
     * Being installed in SingletonComponent, these interfaces can be injected in any component
     * below it, such as activity and view model components.
     */
    @Binds
    abstract fun providePaymentsUseCase(impl: PaymentsUseCaseImpl): PaymentsUseCase

    @Binds
    abstract fun provideProfileUseCase(impl: ProfileUseCaseImpl): ProfileUseCase

    @Binds
    abstract fun provideRandomAdvisorUseCase(impl: RandomAdvisorUseCaseImpl): RandomAdvisorUseCase

    @Binds
    abstract fun provideTopUpLimitUseCase(impl: TopUpLimitUseCaseImpl): TopUpLimitUseCase

    /**
     * Removing a binding while a class still injects its interface makes the build fail with a
     * missing binding.
     */
    @Binds
    abstract fun provideVoiceUseCase(impl: VoiceUseCaseImpl): VoiceUseCase
}
