package app.speedtest5;

import app.domain.EmployeeGuestInput;
import app.domain.LteConfiguration;
import app.domain.ElriTiaNetworkConfiguration;
import app.domain.UpdateElriTiaConfigurationRequestDataModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend API for speed test configuration. Each Object return is either the result or the
 * suspension marker, and the typed value is delivered through the Continuation.
 */
public interface DeviceAvailabilityProvider {
    Object getSpeedTestConfig(Continuation<? super LteConfiguration> continuation);

    Object getSpeedTestPreferences(Continuation<? super ElriTiaNetworkConfiguration> continuation);

    Object saveSpeedTestConfig(EmployeeGuestInput employeeGuestInput, Continuation<? super Unit> continuation);

    Object saveSpeedTestSchedule(UpdateElriTiaConfigurationRequestDataModel updateElriTiaConfigurationRequestDataModel, Continuation<? super Unit> continuation);
}
