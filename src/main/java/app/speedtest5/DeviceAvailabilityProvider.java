/*
 * Suspending reads of the LTE and network configurations, plus suspending updates of the network
 * configuration from an EmployeeGuestInput and of the access point name from a request model. Each
 * takes a Continuation and returns Object.
 */
package app.speedtest5;

import app.domain.EmployeeGuestInput;
import app.domain.LteConfiguration;
import app.domain.ElriTiaNetworkConfiguration;
import app.domain.UpdateElriTiaConfigurationRequestDataModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DeviceAvailabilityProvider {
    Object getLteConfiguration(Continuation<? super LteConfiguration> continuation);

    Object getNetworkConfiguration(Continuation<? super ElriTiaNetworkConfiguration> continuation);

    Object updateNetworkConfiguration(EmployeeGuestInput employeeGuestInput, Continuation<? super Unit> continuation);

    Object updateAccessPointName(UpdateElriTiaConfigurationRequestDataModel updateElriTiaConfigurationRequestDataModel, Continuation<? super Unit> continuation);
}
