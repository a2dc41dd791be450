/*
 * Adapts any AnalyticsSource into an AnalyticsBase by holding it and forwarding each overridden
 * method to it with the same arguments, returning its result unchanged. No state is kept beyond
 * the wrapped source, so call order, threading and null handling are whatever the wrapped object
 * does; the wrapper adds no checks, caching or translation.
 */
package analytics2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import network4.AnalyticsSource;

public final class AnalyticsDelegate extends AnalyticsBase {

    /**
     * Set once in the constructor; a null here makes every forwarded call fail with
     * NullPointerException.
     */
    public final AnalyticsSource delegate;

    public AnalyticsDelegate(final AnalyticsSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getConditionalUserProperties(
        final String origin,
        final String prefix)
    {
        return delegate.getConditionalUserProperties(origin, prefix);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    /**
     * The internal flag is passed through untouched, so its meaning is set by the wrapped source
     * alone.
     */
    @Override
    public final Map getUserProperties(
        final String  origin,
        final String  prefix,
        final boolean internal)
    {
        return delegate.getUserProperties(origin, prefix, internal);
    }

    @Override
    public final void setDefaultEventParameters(final Bundle params) {
        delegate.setDefaultEventParameters(params);
    }

    @Override
    public final void logEvent(
        final String origin,
        final String name,
        final Bundle params)
    {
        delegate.logEvent(origin, name, params);
    }

    @Override
    public final void clearConditionalUserProperty(final String prop) {
        delegate.clearConditionalUserProperty(prop);
    }

    /**
     * The value arrives as a Bundle and is forwarded as is; no conversion happens here.
     */
    @Override
    public final void setUserProperty(
        final String origin,
        final String name,
        final Bundle value)
    {
        delegate.setUserProperty(origin, name, value);
    }

    @Override
    public final void setUserId(final String id) {
        delegate.setUserId(id);
    }

    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public final int getMaxUserProperties(final String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public final long getSessionTimeoutDuration() {
        return delegate.getSessionTimeoutDuration();
    }
}
