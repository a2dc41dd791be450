/*
 * Maps a Boolean to a ServiceState: true yields the running singleton, and false yields the ready
 * singleton.
 */
package app.mapping8;

import app.mapping4.PresentationMapper;
import app.state4.ServiceState;

public final class BooleanToStateMapper extends PresentationMapper<Boolean, ServiceState> {

    public BooleanToStateMapper() {
    }

    @Override
    public ServiceState map(Boolean input) {
        // Unboxing makes a null input throw NullPointerException.
        return input.booleanValue() ?
                (ServiceState)ServiceState.RunningState.INSTANCE :
                (ServiceState)ServiceState.ReadyState.INSTANCE;
    }
}
