/*
 * An ErrorState subclass adding no members; INSTANCE is its shared instance.
 */
package app.state2;

import app.valranor.contract.ErrorState;

public final class NoOpLoadingState extends ErrorState {

    public static final NoOpLoadingState INSTANCE = new NoOpLoadingState();
}
