/*
 * Defines layout action events as ErrorState subtypes, with one stateless singleton for clearing
 * the layout.
 */
package app.layout;

import app.valranor.contract.ErrorState;

public abstract class LayoutActionEvent extends ErrorState {

    public static final class ClearLayoutAction extends LayoutActionEvent {

        public static final ClearLayoutAction INSTANCE = new ClearLayoutAction();
    }
}
