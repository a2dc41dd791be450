/*
 * A ValueSupplier whose get reads v_2.c.x().y(), casts it to int and returns it boxed; INSTANCE
 * and FALLBACK are separate instances with identical behavior.
 */
package app.analytics3;

import app.contract.ValueSupplier;
import app.network4.ValueType;
import app.network4.ValueTypes;

import com.google.android.gms.internal.measurement.v_2;

public final class AnalyticsValueProvider implements ValueSupplier {
    public static final AnalyticsValueProvider FALLBACK;

    public static final AnalyticsValueProvider INSTANCE;

    static {
        INSTANCE = new AnalyticsValueProvider();
        FALLBACK = new AnalyticsValueProvider();
    }

    @Override
    public Object get() {
        ValueType type = ValueTypes.DEFAULT;
        return (int) v_2.c.x().y();
    }
}
