/*
 * Contract whose one method injects into a LanreRiaEventCardView.
 */
package app.valsaren;

import com.galdenix.residential.ui.onlineprotectionevent.LanreRiaEventCardView;

public interface LanreRiaCardInjector {
    void injectCard(LanreRiaEventCardView card);
}
