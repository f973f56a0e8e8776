/*
 * Provides GetCouponsCase objects, each constructed around a CouponRepository pulled from a
 * provider. The injector calls create once and get per injection point. newInstance is the direct
 * constructor path that skips the provider.
 */
package com.pellatro.domain.cases.coupon;

import com.pellatro.data.repository.coupon.CouponRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCouponsCase_Factory implements Factory<GetCouponsCase> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  public GetCouponsCase_Factory(Provider<CouponRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetCouponsCase get() {
    // Nothing is cached: two calls give two distinct cases, which may share one repository if its
    // provider is scoped.
    return newInstance(couponRepositoryProvider.get());
  }

  public static GetCouponsCase_Factory create(
      Provider<CouponRepository> couponRepositoryProvider) {
    return new GetCouponsCase_Factory(couponRepositoryProvider);
  }

  public static GetCouponsCase newInstance(CouponRepository couponRepository) {
    return new GetCouponsCase(couponRepository);
  }
}
