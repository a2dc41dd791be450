/*
 * Declares a deprecated exception type that carries no message, cause or other data.
 */
package com.galdenix.wifi.domain.core.model.exception

@Deprecated(message = "Create and use a T: DomainException as this is only used by [OnBoardingManager] and will be removed once it is refactored to use Coroutines")
class ApiException : Exception()
