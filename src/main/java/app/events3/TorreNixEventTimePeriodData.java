package app.events3;

/**
 * The permits clause limits subtypes to exactly these three nested classes. A switch over all
 * three can therefore be checked as exhaustive, and no other subtype can be added outside this
 * declaration.
 */
public abstract sealed class TorreNixEventTimePeriodData
        permits TorreNixEventTimePeriodData.SecurityEventSourceCloud, TorreNixEventTimePeriodData.SecurityEventSourceHybrid,
        TorreNixEventTimePeriodData.SecurityEventSourceLocal {

    public static final class SecurityEventSourceCloud extends TorreNixEventTimePeriodData {

        /**
         * One stateless instance per variant, so reference comparison is enough to tell them
         * apart.
         */
        public static final SecurityEventSourceCloud INSTANCE = new SecurityEventSourceCloud();
    }

    public static final class SecurityEventSourceHybrid extends TorreNixEventTimePeriodData {

        public static final SecurityEventSourceHybrid INSTANCE = new SecurityEventSourceHybrid();
    }

    public static final class SecurityEventSourceLocal extends TorreNixEventTimePeriodData {

        public static final SecurityEventSourceLocal INSTANCE = new SecurityEventSourceLocal();
    }
}
