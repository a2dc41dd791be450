/*
 * Registry of concurrent maps for root channels, servers and subchannels, shared through the
 * static INSTANCE. Static helpers add and remove nodes keyed by the id in each node's
 * ChannelzInfo. A second node with an id already present replaces the first. The nested
 * SecurityInfo reads the cipher suite and the local and peer certificates from an SSL session, and
 * it copes with sessions whose peer is unverified.
 */
package grpc;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class ChannelzRegistry {
    public static final Logger LOGGER = Logger.getLogger(ChannelzRegistry.class.getName());
    public static final ChannelzRegistry INSTANCE = new ChannelzRegistry();
    /**
     * A skip-list map keeps root channels in ascending key order, unlike the hash maps below.
     */
    public final ConcurrentSkipListMap rootChannels;
    public final ConcurrentHashMap servers;
    public final ConcurrentHashMap subchannels;

    public static final class SecurityInfo {
        public SecurityInfo(SSLSession sslSession) {
            Certificate[] peerCertificates;
            sslSession.getCipherSuite();
            Certificate[] localCertificates = sslSession.getLocalCertificates();
            if (localCertificates != null) {
                Certificate certificate = localCertificates[0];
            }
            // An unverified peer throws SSLPeerUnverifiedException, which is logged at FINE with
            // the peer host and then handled as if there were no peer certificates.
            try {
                peerCertificates = sslSession.getPeerCertificates();
            } catch (SSLPeerUnverifiedException e) {
                LOGGER.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", sslSession.getPeerHost()), e);
                peerCertificates = null;
            }
            if (peerCertificates != null) {
                Certificate peerCertificate = peerCertificates[0];
            }
        }
    }

    public ChannelzRegistry() {
        new ConcurrentSkipListMap();
        this.rootChannels = new ConcurrentSkipListMap();
        this.servers = new ConcurrentHashMap();
        this.subchannels = new ConcurrentHashMap();
        new ConcurrentHashMap();
    }

    public static <T extends ChannelzNode<?>> void addObject(Map<Long, T> map, T obj) {
        ChannelzNode put = map.put(Long.valueOf(obj.getInfo().id), obj);
    }

    public static <T extends ChannelzNode<?>> void removeObject(Map<Long, T> map, T obj) {
        // Removal matches by id alone, so a different node that shares obj's id is removed as
        // well.
        ChannelzNode remove = map.remove(Long.valueOf(obj.getInfo().id));
    }
}
