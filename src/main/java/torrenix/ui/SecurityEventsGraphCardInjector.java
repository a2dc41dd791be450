/*
 * Declares the component method that injects a SecurityEventsGraphCard's fields.
 */
package torrenix.ui;

import com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard;

public interface SecurityEventsGraphCardInjector {
    void injectSecurityEventsGraphCard(SecurityEventsGraphCard securityEventsGraphCard);
}
