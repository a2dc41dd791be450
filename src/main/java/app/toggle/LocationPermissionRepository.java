package app.toggle;

import app.flow.Flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationPermissionRepository {

    Flow2<Boolean> stateFlow();

    boolean isActive();

    /**
     * Suspend convention: the Object return is Unit or the suspension marker.
     */
    Object toggle(Continuation<? super Unit> continuation);

}
