/*
 * Value type for a non-empty list of socket addresses together with attributes. The constructor
 * copies the list into an unmodifiable one, so later changes to the caller's list are not seen,
 * and it caches that list's hash code. Equality needs the same addresses in the same order plus
 * equal attributes. The hash uses only the addresses, which still agrees with equals, because
 * equal groups have equal lists.
 */
package grpc;

import android.support.v4.media.StringBuilderHelper;

import checks.Preconditions;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquivalentAddressGroup {
    public static final Attributes.Key<String> ATTR_AUTHORITY_OVERRIDE = new Attributes.Key<>("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");

    public final List<SocketAddress> addrs;
    public final Attributes attrs;
    public final int cachedHashCode;

    public EquivalentAddressGroup(List<SocketAddress> addrs, Attributes attrs) {
        Preconditions.checkArgument(!addrs.isEmpty(), "addrs is empty");
        this.addrs = Collections.unmodifiableList(new ArrayList<>(addrs));
        Preconditions.checkNotNull(attrs, "attrs");
        this.attrs = attrs;
        // Computed once, because the wrapped copy cannot be changed after construction.
        this.cachedHashCode = this.addrs.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof EquivalentAddressGroup)) {
            return false;
        }
        EquivalentAddressGroup other = (EquivalentAddressGroup) o;
        // The size check comes first so the loop below never indexes past the end of the other
        // list.
        if (this.addrs.size() != other.addrs.size()) {
            return false;
        }
        for (int i = 0; i < this.addrs.size(); i++) {
            if (!this.addrs.get(i).equals(other.addrs.get(i))) {
                return false;
            }
        }
        if (!this.attrs.equals(other.attrs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        // Prints the addresses and attributes as [addresses/attributes].
        return StringBuilderHelper.newBuilder("[").append(this.addrs).append("/").append(this.attrs).append("]").toString();
    }
}
