/*
 * Callback pair: one receives a selected screen state, the other reports a dismissal.
 */
package app.events2;

import app.graph.view.SelectedScreenState;

public interface EventListener2 {
	void onEvent(final SelectedScreenState selectedScreenState);

	void onDismiss();
}
