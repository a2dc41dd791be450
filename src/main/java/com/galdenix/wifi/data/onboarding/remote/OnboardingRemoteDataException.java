package com.galdenix.wifi.data.onboarding.remote;

import app.network.request.HeaderName;

/**
 * Failure raised by onboarding remote calls.
 */
public final class OnboardingRemoteDataException extends HeaderName {
    public OnboardingRemoteDataException(String message) {
        super(message);
    }
}
