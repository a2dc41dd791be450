/*
 * ErrorState subclass with no state of its own, shared through one static instance.
 */
package password.destination;

import app.valranor.contract.ErrorState;

public final class InvalidPasswordDialogCommand extends ErrorState {
    public static final InvalidPasswordDialogCommand instance = new InvalidPasswordDialogCommand();
}
