/*
 * Provider that returns a new ElapsedClock on each get call; the nested holder keeps one shared
 * factory, created when the holder is first used.
 */
package app.clock;

import inject.Provider;

public final class ElapsedClockFactory implements Provider {

    public static final class ElapsedClockHolder {

        public static final ElapsedClockFactory INSTANCE = new ElapsedClockFactory();
    }

    @Override
    public final Object get() {
        ElapsedClock elapsedclock = new ElapsedClock();
        return elapsedclock;
    }
}
