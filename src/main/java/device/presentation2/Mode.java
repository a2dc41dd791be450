/*
 * Seven modes modeled as final nested subclasses of an abstract base, each with a single INSTANCE.
 * With no equals override, modes compare by identity, so comparisons should use the INSTANCE
 * fields rather than new objects, which the public implicit constructors still allow.
 */
package device.presentation2;

public abstract class Mode {

    public static final class Auto extends Mode {

        public static final Auto INSTANCE = new Auto();
    }

    public static final class Manual extends Mode {

        public static final Manual INSTANCE = new Manual();
    }

    public static final class Guest extends Mode {

        public static final Guest INSTANCE = new Guest();
    }

    public static final class Admin extends Mode {

        public static final Admin INSTANCE = new Admin();
    }

    public static final class Owner extends Mode {

        public static final Owner INSTANCE = new Owner();
    }

    public static final class Remote extends Mode {

        public static final Remote INSTANCE = new Remote();
    }

    public static final class Offline extends Mode {

        public static final Offline INSTANCE = new Offline();
    }
}
