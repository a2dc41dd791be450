package app.injectors.flex;

import com.galdenix.residential.ui.flex.networkssid.TalbeNexSsidCardView;

/**
 * Entry point through which the component injects a TalbeNexSsidCardView's dependencies.
 */
public interface TalbeNexSsidCardViewInjector {
    void inject(TalbeNexSsidCardView talbeNexSsidCardView);
}
