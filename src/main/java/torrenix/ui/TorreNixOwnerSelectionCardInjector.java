package torrenix.ui;

import com.galdenix.residential.ui.torrenix.widgets.TorreNixOwnerSelectionCard;

/**
 * Entry point used to inject TorreNixOwnerSelectionCard fields from the component.
 */
public interface TorreNixOwnerSelectionCardInjector {
    void injectTorreNixOwnerSelectionCard(TorreNixOwnerSelectionCard torreNixOwnerSelectionCard);
}
