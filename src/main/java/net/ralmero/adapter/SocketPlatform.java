package net.ralmero.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketPlatform {

    boolean isAvailable();

    String selectProtocol(SSLSocket socket);

    boolean isSupported(SSLSocket socket);

    /**
     * Receives the host name and the list of okhttp3 protocols to apply to the socket.
     */
    void configure(SSLSocket socket, String hostname, List<? extends Protocol> protocols);

}
