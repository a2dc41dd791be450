package app.freeze.ui;

import com.galdenix.wifi.ui.freeze.FreezeCardView;

/**
 * Component contract that BaseCardView2 calls once per view to inject it.
 */
public interface FreezeCardInjector {
    void inject(FreezeCardView freezeCardView);
}
