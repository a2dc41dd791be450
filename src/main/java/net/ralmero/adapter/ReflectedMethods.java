package net.ralmero.adapter;

import java.lang.reflect.Method;

/**
 * Keeps three reflected methods for later invoke calls. Each one is assigned only once, in the
 * constructor.
 */
public final class ReflectedMethods {
    public final Method getProtocols;
    public final Method setProtocols;
    public final Method isSupported;

    public ReflectedMethods(Method getProtocols, Method setProtocols, Method isSupported) {
        this.getProtocols = getProtocols;
        this.setProtocols = setProtocols;
        this.isSupported = isSupported;
    }
}
