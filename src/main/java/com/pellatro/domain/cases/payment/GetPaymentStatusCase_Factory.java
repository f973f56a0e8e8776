/*
 * Assembles GetPaymentStatusCase objects from a PaymentRepository and a PaymentManager, each taken
 * from its own provider. create stores both providers, and get resolves them and hands them to
 * newInstance. newInstance calls the constructor with the repository first and the manager second,
 * and every get call yields a new case object.
 */
package com.pellatro.domain.cases.payment;

import com.pellatro.data.repository.payment.PaymentRepository;
import com.pellatro.ui.payments.PaymentManager;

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
public final class GetPaymentStatusCase_Factory implements Factory<GetPaymentStatusCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  // The manager type is imported from the ui.payments package, so this domain case depends on a
  // type from the UI layer.
  private final Provider<PaymentManager> paymentManagerProvider;

  public GetPaymentStatusCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentManager> paymentManagerProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentManagerProvider = paymentManagerProvider;
  }

  @Override
  public GetPaymentStatusCase get() {
    // The repository is resolved before the manager because Java evaluates arguments left to
    // right.
    return newInstance(paymentRepositoryProvider.get(), paymentManagerProvider.get());
  }

  public static GetPaymentStatusCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentManager> paymentManagerProvider) {
    return new GetPaymentStatusCase_Factory(paymentRepositoryProvider, paymentManagerProvider);
  }

  public static GetPaymentStatusCase newInstance(PaymentRepository paymentRepository,
      PaymentManager paymentManager) {
    return new GetPaymentStatusCase(paymentRepository, paymentManager);
  }
}
