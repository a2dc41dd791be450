package app.jalrolio.ui;

import com.galdenix.mironex.ui.statecard.MiroNexStateCardView;

/**
 * View component contract that BaseCardView2 calls once per outside-home protection state card to inject it.
 */
public interface MiroNexStateCardViewInjector {
    void injectMiroNexStateCardView(MiroNexStateCardView view);
}
