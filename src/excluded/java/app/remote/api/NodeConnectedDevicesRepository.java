package app.remote.api;

import kotlin.coroutines.Continuation;

import app.flow.Flow2;
import app.node.domain.NodeConnectedDevicesDomainModel;

public interface NodeConnectedDevicesRepository {
    /**
     * Suspend-style call: yields a Flow2 of connected devices for the given string.
     */
    Object lookup(String str, Continuation<? super Flow2<NodeConnectedDevicesDomainModel>> continuation);
}
