/*
 * Exception for authentication-support failures; the no-argument form reports a missing access
 * token.
 */
package com.galdenix.authentication.data.model.exception

class UnknownAuthenticationSupportDataException(throwable: Throwable) : Exception(throwable) {
    constructor() : this(Throwable("Create passwordless user failed. No access token returned"))
}
