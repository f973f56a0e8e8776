package com.pellatro.di

import com.pellatro.data.repository.advisor.AdvisorRepository
import com.pellatro.data.repository.advisor.AdvisorRepositoryImpl
import com.pellatro.data.repository.auth.AuthRepository
import com.pellatro.data.repository.auth.AuthRepositoryImpl
import com.pellatro.data.repository.coupon.CouponRepository
import com.pellatro.data.repository.coupon.CouponRepositoryImpl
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


    @Binds
    abstract fun provideCouponRepository(impl: CouponRepositoryImpl): CouponRepository

    @Binds
    abstract fun providePaymentRepository(impl: PaymentRepositoryImpl): PaymentRepository


    @Binds
    abstract fun provideAdvisorRepository(impl: AdvisorRepositoryImpl): AdvisorRepository

    /**
     * StateRepositoryImpl creates a DataStore per instance, so it needs a single instance.
     */
    @Binds
    abstract fun provideStateRepository(impl: StateRepositoryImpl): StateRepository

    @Binds
    abstract fun provideAuthRepository(impl: AuthRepositoryImpl): AuthRepository

}
