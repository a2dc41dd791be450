/*
 * Component contract that injects the dependencies of a SyraVoCardView2.
 */
package app.freeze.ui;

import com.galdenix.wifi.ui.freeze.SyraVoCardView2;

public interface FreezeActionSheetInjector {
    void inject(SyraVoCardView2 view);
}
