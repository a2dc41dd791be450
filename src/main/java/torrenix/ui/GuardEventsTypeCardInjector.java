/*
 * Declares the component method that injects a GuardEventsTypeCard.
 */
package torrenix.ui;

import com.galdenix.residential.ui.torrenix.widgets.GuardEventsTypeCard;

public interface GuardEventsTypeCardInjector {
    void injectGuardEventsTypeCard(GuardEventsTypeCard guardEventsTypeCard);
}
