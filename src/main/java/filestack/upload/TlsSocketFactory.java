/*
 * Wraps another SSLSocketFactory so that sockets from the five overridden createSocket methods are
 * made by the wrapped factory and then passed through enableTls, which limits an SSLSocket to
 * TLSv1.2. Cipher suite queries are forwarded unchanged.
 */
package filestack.upload;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    public static final String[] TLS_PROTOCOLS = { "TLSv1.2" };
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Sockets that are not SSLSocket come back untouched; for SSL sockets the protocol list is
     * replaced, not added to, so a socket that cannot do TLSv1.2 makes setEnabledProtocols throw
     * IllegalArgumentException.
     */
    public final Socket enableTls(final Socket socket) {
        if (socket instanceof SSLSocket)
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        return socket;
    }

    @Override
    public final Socket createSocket(final String host, final int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(
            final String      host,
            final int         port,
            final InetAddress localAddress,
            final int         localPort)
        throws IOException
    {
        return enableTls(delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public final Socket createSocket(final InetAddress address, final int port) throws IOException {
        return enableTls(delegate.createSocket(address, port));
    }

    @Override
    public final Socket createSocket(
            final InetAddress address,
            final int         port,
            final InetAddress localAddress,
            final int         localPort)
        throws IOException
    {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Layers TLS over the existing socket s; autoClose decides whether closing the TLS socket also
     * closes s.
     */
    @Override
    public final Socket createSocket(
            final Socket  s,
            final String  host,
            final int     port,
            final boolean autoClose)
        throws IOException
    {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
