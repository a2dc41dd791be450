/*
 * Node type whose one requirement is a ChannelzInfo, whose id the registry uses as the map key.
 */
package grpc;

public interface ChannelzNode<T> {
    ChannelzInfo getInfo();
}
