package app.converters;

import app.upnp.UpnpRemoteRequest;

import util.reflect.DataMapper;

public final class BooleanConverter extends DataMapper {
    @Override
    public final Object map(Object input) {
        // Unboxing throws NullPointerException on null input and ClassCastException on any
        // non-Boolean.
        boolean value = (Boolean) input;
        return new UpnpRemoteRequest(value);
    }
}
