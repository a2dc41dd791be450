/*
 * Declares four suspending calls as they look from Java. Each takes a Kotlin Continuation that
 * receives the result and returns Object. By Kotlin's coroutine convention, that Object is either
 * the result itself or the suspension marker.
 */
package app.repository3;

import app.signup.model.EmailAndPasswordSignUpRequestDataModel;
import app.signup.model.ResendEmailRequestDataModel;

import customer.CustomerModel;

import email.validation.EmailValidationState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Gateway {
    Object fetchUser(String str, Continuation<? super EmailValidationState> continuation);
    Object fetchProfile(String str, Continuation<? super CustomerModel> continuation);
    Object saveSettings(ResendEmailRequestDataModel resendEmailRequestDataModel, Continuation<? super Unit> continuation);
    Object updateStatus(EmailAndPasswordSignUpRequestDataModel emailAndPasswordSignUpRequestDataModel, Continuation<? super CustomerModel> continuation);
}
