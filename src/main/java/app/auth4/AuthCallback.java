/*
 * Receives either a successful result of type T or an Auth0Exception-based error from an
 * operation.
 */
package app.auth4;

import com.auth0.android.Auth0Exception;

public interface AuthCallback<T, U extends Auth0Exception> {

    void onSuccess(T result);

    void onError(U error);

}
