/*
 * Declares one inject method that receives an UpsellSubscriptionSectionView to populate.
 */
package app.settings;

import com.galdenix.residential.ui.settings.widgets.UpsellSubscriptionSectionView;

public interface UpsellSubscriptionSectionInjector {
    void inject(UpsellSubscriptionSectionView upsellSubscriptionSectionView);
}
