/*
 * Fixed set of five levels, each a final nested subclass with one shared INSTANCE; none overrides
 * equals, so two values match only when they are the same object.
 */
package device.presentation2;

public abstract class Level2 {

    public static final class Low extends Level2 {

        public static final Low INSTANCE = new Low();
    }

    public static final class Medium extends Level2 {

        public static final Medium INSTANCE = new Medium();
    }

    public static final class High extends Level2 {

        public static final High INSTANCE = new High();
    }

    public static final class Critical extends Level2 {

        public static final Critical INSTANCE = new Critical();
    }

    public static final class Unknown extends Level2 {

        public static final Unknown INSTANCE = new Unknown();
    }
}
