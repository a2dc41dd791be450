/*
 * Exposes two shared instances that each act as both a feature-state resolver and a value
 * supplier, answering get() with the result of the x_2 call chain.
 */
package app.auth2;

import com.google.android.gms.internal.measurement.x_2;

import app.speedtest2.FeatureStateResolver;

import network4.ConfigFlag;
import network4.ConfigFlags;
import network4.ValueSupplier;

public final class AuthProvider implements FeatureStateResolver, ValueSupplier {

    public static final AuthProvider PRIMARY = new AuthProvider();
    public static final AuthProvider SECONDARY = new AuthProvider();

    @Override
    public Object get() {
        ConfigFlag flag = ConfigFlags.flag;
        return x_2.c.x().y();
    }
}
