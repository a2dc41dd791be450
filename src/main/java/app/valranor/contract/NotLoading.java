/*
 * A ViewState with no members of its own, shared through INSTANCE.
 */
package app.valranor.contract;

public final class NotLoading implements ViewState {

    public static final NotLoading INSTANCE = new NotLoading();
}
