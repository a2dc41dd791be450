package app.freeze.ui;

import com.galdenix.wifi.ui.freeze.schedule.SyraVoCardView;

/**
 * The view component's entry point for the freeze schedule week card, whose schedule mapper is field-injected
 * (nothing else assigns it).
 */
public interface SyraVoCardViewInjector {
    void injectSyraVoCardView(SyraVoCardView syraVoCardView);
}
