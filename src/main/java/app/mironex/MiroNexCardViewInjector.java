package app.mironex;

import com.galdenix.torrenix.mironex.ui.mironex.widget.MiroNexCardView;

/**
 * Supplied by the view component; BaseMiroNexCardView calls it once per view.
 */
public interface MiroNexCardViewInjector {
    void injectMiroNexCardView(MiroNexCardView miroNexCardView);
}
