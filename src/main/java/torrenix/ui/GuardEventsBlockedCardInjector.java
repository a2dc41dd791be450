/*
 * Declares the hook through which GuardEventsBlockedCard fields are injected by the component.
 */
package torrenix.ui;

import com.galdenix.residential.ui.torrenix.widgets.GuardEventsBlockedCard;

public interface GuardEventsBlockedCardInjector {
    void injectGuardEventsBlockedCard(GuardEventsBlockedCard guardEventsBlockedCard);
}
