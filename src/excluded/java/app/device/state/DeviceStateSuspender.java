package app.device.state;

import datasource.DataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import flex.FlexNetworkState;

/**
 * Data source of network state that can also be suspended.
 */
public interface DeviceStateSuspender extends DataSource<FlexNetworkState> {
    /**
     * Suspending; completes with Unit once the suspended flag is applied.
     */
    Object setSuspended(boolean isSuspended, Continuation<? super Unit> continuation);
}
