/*
 * Clock reading SystemClock.elapsedRealtime: milliseconds since boot, counting deep sleep and
 * unaffected by wall-clock changes.
 */
package app.clock;

import android.os.SystemClock;

public final class ElapsedClock implements Clock {
    @Override
    public final long now() {
        long elapsedSystemClockMillis = SystemClock.elapsedRealtime();
        return elapsedSystemClockMillis;
    }
}
