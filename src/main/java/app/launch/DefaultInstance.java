/*
 * A shared ErrorState instance that adds no members of its own.
 */
package app.launch;

import app.valranor.contract.ErrorState;

public final class DefaultInstance extends ErrorState {
    public static final DefaultInstance instance = new DefaultInstance();
}
