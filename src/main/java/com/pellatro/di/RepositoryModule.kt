/*
 * Maps each repository interface to its implementation class for Hilt in the singleton component,
 * so consumers depend only on the interface. Dagger constructs every implementation itself, so
 * each one needs an injectable constructor, as StateRepositoryImpl has. A @Binds method sets no
 * scope, so unless an implementation is scoped on its own, each injection can get a new instance.
 */
package com.pellatro.di

import com.pellatro.data.repository.advisor.AdvisorRepository
import com.pellatro.data.repository.advisor.AdvisorRepositoryImpl
import com.pellatro.data.repository.auth.AuthRepository
import com.pellatro.data.repository.auth.AuthRepositoryImpl
import com.pellatro.data.repository.coupon.CouponRepository
import com.pellatro.data.repository.coupon.CouponRepositoryImpl
import com.pellatro.data.repository.legacy.AdvisorsRepo
import com.pellatro.data.repository.legacy.AdvisorsRepoImpl
import com.pellatro.data.repository.legacy.CategoryRepo
import com.pellatro.data.repository.legacy.CategoryRepoImpl
import com.pellatro.data.repository.legacy.ChatsRepo
import com.pellatro.data.repository.legacy.ChatsRepoImpl
import com.pellatro.data.repository.legacy.CouponsRepo
import com.pellatro.data.repository.legacy.CouponsRepoImpl
import com.pellatro.data.repository.legacy.LanguagesRepo
import com.pellatro.data.repository.legacy.LanguagesRepoImpl
import com.pellatro.data.repository.legacy.ProfileRepo
import com.pellatro.data.repository.legacy.ProfileRepoImpl
import com.pellatro.data.repository.legacy.RandomAdvisorRepo
import com.pellatro.data.repository.legacy.RandomAdvisorRepoImpl
import com.pellatro.data.repository.legacy.VoiceRepo
import com.pellatro.data.repository.legacy.VoiceRepoImpl
import com.pellatro.data.repository.payment.PaymentRepository
import com.pellatro.data.repository.payment.PaymentRepositoryImpl
import com.pellatro.data.repository.state.StateRepository
import com.pellatro.data.repository.state.StateRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class RepositoryModule {


    /**
     * CouponRepository here and the legacy CouponsRepo below are different interfaces with
     * separate bindings.
     */
    @Binds
    abstract fun provideCouponRepository(impl: CouponRepositoryImpl): CouponRepository

    @Binds
    abstract fun providePaymentRepository(impl: PaymentRepositoryImpl): PaymentRepository


    /**
     * GetAdvisorDetailsCase receives this binding.
     */
    @Binds
    abstract fun provideAdvisorRepository(impl: AdvisorRepositoryImpl): AdvisorRepository

    /**
     * StateRepository resolves to the DataStore-backed StateRepositoryImpl.
     */
    @Binds
    abstract fun provideStateRepository(impl: StateRepositoryImpl): StateRepository

    @Binds
    abstract fun provideAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    /**
     * The legacy bindings follow the same pattern. Each interface may be bound only once in this
     * component, or Dagger reports a duplicate binding at compile time.
     */
    @Binds
    abstract fun provideAdvisorsRepo(impl: AdvisorsRepoImpl): AdvisorsRepo

    @Binds
    abstract fun provideCategoryRepo(impl: CategoryRepoImpl): CategoryRepo

    @Binds
    abstract fun provideChatsRepo(impl: ChatsRepoImpl): ChatsRepo

    @Binds
    abstract fun provideCouponsRepo(impl: CouponsRepoImpl): CouponsRepo

    @Binds
    abstract fun provideLanguagesRepo(impl: LanguagesRepoImpl): LanguagesRepo

    @Binds
    abstract fun provideProfileRepo(impl: ProfileRepoImpl): ProfileRepo

    @Binds
    abstract fun provideRandomAdvisorRepo(impl: RandomAdvisorRepoImpl): RandomAdvisorRepo

    @Binds
    abstract fun provideVoiceRepo(impl: VoiceRepoImpl): VoiceRepo
}
