/*
 * Client call that forwards start and sendMessage to the call from delegate(). Subclasses can
 * still override start, but sendMessage is final.
 */
package grpc;

import io.grpc.Metadata;

public abstract class ForwardingClientCall<ReqT, RespT> extends PartialForwardingClientCall<ReqT, RespT> {
    @Override
    public void start(ClientCall.Listener<RespT> responseListener, Metadata headers) {
        this.delegate().start(responseListener, headers);
    }

    @Override
    public final void sendMessage(ReqT message) {
        ((ClientCall<ReqT, RespT>) this.delegate()).sendMessage(message);
    }
}
