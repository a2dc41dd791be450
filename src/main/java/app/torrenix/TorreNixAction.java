/*
 * An action type whose only variant here, None, is exposed as a shared INSTANCE.
 */
package app.torrenix;

public abstract class TorreNixAction {
    
    public static final class None extends TorreNixAction {
        public static final None INSTANCE = new None();
    }
}
