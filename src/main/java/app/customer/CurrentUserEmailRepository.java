/*
 * Fetches the current customer id, wrapped in a Flow2, as a Kotlin suspend call.
 */
package app.customer;

import app.flow.Flow2;

import kotlin.coroutines.Continuation;

public interface CurrentUserEmailRepository {
    Object getCustomerIdOrError(Continuation<? super Flow2<String>> continuation);
}
