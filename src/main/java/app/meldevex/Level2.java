/*
 * Provides three stateless levels, Low, Medium and High, as nested subclasses with shared
 * instances. They declare no order and compare by identity.
 */
package app.meldevex;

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
}
