/*
 * Unchecked exception for remote onboarding data failures that carries only a message.
 */
package com.galdenix.wifi.data.onboarding.remote;

public final class OnboardingRemoteDataException extends RuntimeException {
    public OnboardingRemoteDataException(String message) {
        super(message);
    }
}
