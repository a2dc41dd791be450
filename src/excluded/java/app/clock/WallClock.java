/*
 * Clock reading System.currentTimeMillis, epoch milliseconds that jump if the device time is
 * changed.
 */
package app.clock;

public final class WallClock implements Clock {
    @Override
    public final long now() {
        long epochLocalDirectTime = System.currentTimeMillis();
        return epochLocalDirectTime;
    }
}
