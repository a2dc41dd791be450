/*
 * Three layout choices, Compact, List2 and Grid, each a stateless singleton INSTANCE that is
 * matched by identity.
 */
package app.mode;

public abstract class Layout {

    public static final class Compact extends Layout {
        public static final Compact INSTANCE = new Compact();
    }

    public static final class List2 extends Layout {
        public static final List2 INSTANCE = new List2();
    }

    public static final class Grid extends Layout {
        public static final Grid INSTANCE = new Grid();
    }
}
