package net.garsalia;

import com.mixpanel.android.java_websocket.WebSocket;
import com.mixpanel.android.java_websocket.a_2;
import com.mixpanel.android.java_websocket.exceptions.InvalidHandshakeException;

import java.net.InetSocketAddress;

/**
 * Builds the reply to a Flash socket policy request. It allows any domain, but only on the port
 * the connection is bound to.
 */
public abstract class FlashPolicyHandler implements AuthenticationDataSourceProvider {

    /**
     * Returns a string representing the response we send back to the Flash client for a flash
     * policy request.
     */
    public final String getPolicyResponse(WebSocket conn)
        throws InvalidHandshakeException {
        // A null address ends the handshake with InvalidHandshakeException instead of sending a
        // policy with no port.
        InetSocketAddress local = ((a_2) conn).h();
        if (local == null) {
            throw new InvalidHandshakeException("socket not bound");
        }
        // 90 is only the starting capacity. The 88 fixed characters plus the port's digits can
        // exceed it, and StringBuffer then grows.
        StringBuffer rsp = new StringBuffer(90);
        rsp.append("<cross-domain-policy><allow-access-from domain=\"*\" to-ports=\"");
        rsp.append(local.getPort());
        // The reply ends in a NUL character, which Flash expects after the policy XML.
        rsp.append("\" /></cross-domain-policy>\0");
        return rsp.toString();
    }
}
