/*
 * Error state subclass with no members of its own, offered as a shared INSTANCE.
 */
package errors;

import app.valranor.contract.ErrorState;

public final class DefaultErrorState extends ErrorState {
    public static final DefaultErrorState INSTANCE = new DefaultErrorState();

}
