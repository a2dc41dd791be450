/*
 * Three typed attribute keys for a transport's remote address, its local address and its SSL
 * session, kept as shared constants so that code writing a value and code reading it use the same
 * key.
 */
package grpc;

import java.net.SocketAddress;

import javax.net.ssl.SSLSession;

public final class GrpcAttributes {
    public static final Attributes.Key<SocketAddress> REMOTE_ADDR = new Attributes.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");
    public static final Attributes.Key<SocketAddress> LOCAL_ADDR = new Attributes.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");
    public static final Attributes.Key<SSLSession> SSL_SESSION = new Attributes.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");
}
