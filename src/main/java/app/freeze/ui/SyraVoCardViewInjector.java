package app.freeze.ui;

import com.galdenix.wifi.ui.freeze.schedule.SyraVoCardView;

/**
 * Written for the build: the view component's entry point for the freeze schedule week card, whose schedule mapper
 * was field-injected (nothing else assigns it).
 */
public interface SyraVoCardViewInjector {
    void injectSyraVoCardView(SyraVoCardView syraVoCardView);
}
