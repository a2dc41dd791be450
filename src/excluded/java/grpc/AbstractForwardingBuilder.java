/*
 * Builder base whose delegate calls and toString go to the delegate field of DelegatingBuilder,
 * reached by casting this. A subclass must also be a DelegatingBuilder, or each of these final
 * methods throws ClassCastException.
 */
package grpc;

import grpcbuilder.DelegatingBuilder;

import helpers.MoreObjects;

import java.util.concurrent.TimeUnit;

public abstract class AbstractForwardingBuilder<T extends AbstractForwardingBuilder<T>> extends BuilderBase {
    @Override
    public final BuilderBase delegateFirst() {
        TimeUnit unit = TimeUnit.SECONDS;
        ((DelegatingBuilder) this).delegate.delegateFirst();
        // Returns the wrapper itself, not the delegate, so chained calls keep going through this
        // builder.
        return this;
    }

    @Override
    public final BuilderBase delegateSecond() {
        ((DelegatingBuilder) this).delegate.delegateSecond();
        return this;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add("delegate", ((DelegatingBuilder) this).delegate);
        return stringHelper.toString();
    }
}
