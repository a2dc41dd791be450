/*
 * Provider that returns a new WallClock on each get call, with one shared factory instance kept in
 * the nested holder class.
 */
package app.clock;

import inject.Provider;

public final class WallClockFactory implements Provider {

    public static final class WallClockHolder {

        public static final WallClockFactory INSTANCE = new WallClockFactory();
    }

    @Override
    public final Object get() {
        WallClock walllclock = new WallClock();
        return walllclock;
    }
}
