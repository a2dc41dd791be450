/*
 * Holds a value computed once at class load by u0_2.n from a property key, 16, 1 and
 * Integer.MAX_VALUE.
 */
package app.flow;

public final class FlowConfig {
    public static final int defaultConcurrency = androidx.fragment.app.u0_2.n("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
}
