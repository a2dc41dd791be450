/*
 * Contract for customer data operations in Kotlin suspend style: each method taking a Continuation
 * returns, as Object, either its result or the coroutine suspension marker. clearCustomer and
 * getCachedCustomer take no continuation and so do not suspend. createCustomer may throw
 * IllegalCreateCustomerDomainException when a customer cannot be created from the sign-up request.
 */
package app.customer;

import com.galdenix.wifi.domain.customer.exception.IllegalCreateCustomerDomainException;

import app.onboarding.domain.SignUpWithUsernameAndPasswordRequestDomainModel;
import app.person.model2.CustomerDomainModel;
import email.validation.EmailValidationState;
import email.validation.ResendEmailRequestDomainModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CustomerRepository {
    Object clearCustomer();

    Object createCustomer(SignUpWithUsernameAndPasswordRequestDomainModel dataHolder, Continuation<? super CustomerDomainModel> cont) throws IllegalCreateCustomerDomainException;

    Object getAccountId(Continuation<? super String> cont);

    Object getAuthToken(Continuation<? super String> cont);

    Object getCachedCustomer();

    /**
     * Completes with an EmailValidationState for the given string.
     */
    Object getCustomerAddress(String str, Continuation<? super EmailValidationState> cont);

    Object getCustomerProfile(String str, Continuation<? super CustomerDomainModel> cont);

    Object getDisplayName(Continuation<? super String> cont);

    Object saveDisplayName(String displayName, Continuation<? super Unit> cont);

    Object saveEmail(String email, Continuation<? super Unit> cont);

    Object savePhoneNumber(String phoneNumber, Continuation<? super Unit> cont);

    /**
     * Takes a ResendEmailRequestDomainModel and completes with Unit once the update is done.
     */
    Object updateCustomer(ResendEmailRequestDomainModel resendEmailRequestDomainModel, Continuation<? super Unit> cont);
}
