/*
 * Defines an abstract event type with three nested final subclasses, each exposing one shared
 * INSTANCE and no data, so only the subclass tells events apart.
 */
package com.galdenix.wifi.presentation.settings.dnsconfigurations;

public abstract class BelroNorEvent2 {

    public static final class BelroNorEventOne extends BelroNorEvent2 {

        public static final BelroNorEventOne INSTANCE = new BelroNorEventOne();
    }

    public static final class BelroNorEventThree extends BelroNorEvent2 {

        public static final BelroNorEventThree INSTANCE = new BelroNorEventThree();
    }

    public static final class BelroNorEventTwo extends BelroNorEvent2 {

        public static final BelroNorEventTwo INSTANCE = new BelroNorEventTwo();
    }
}
