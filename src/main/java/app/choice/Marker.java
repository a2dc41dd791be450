/*
 * One singleton marker value held in Alpha.INSTANCE, matched by identity.
 */
package app.choice;

public abstract class Marker {

    public static final class Alpha extends Marker {
        public static final Alpha INSTANCE = new Alpha();
    }
}
