/*
 * Stateless Marker implementation exposed through one shared instance.
 */
package app.analytics2;

import app.speedtest2.Marker;

public final class NoOpAnalytics implements Marker {

    public static final NoOpAnalytics INSTANCE = new NoOpAnalytics();
}
