/*
 * Two Kotlin suspend-style calls that take a Continuation, each yielding a
 * FirmwareInfoDomainModel; one loads state and one refreshes it.
 */
package app.async2;

import kotlin.coroutines.Continuation;

import app.onboarding.domain.FirmwareInfoDomainModel;

public interface FirmwareRepository {
    Object loadState(Continuation<? super FirmwareInfoDomainModel> continuation);

    Object refreshState(Continuation<? super FirmwareInfoDomainModel> continuation);
}
