package app.timeout.ui;

import com.galdenix.wifi.ui.timeout.TimeoutCardView;

/**
 * Injects the timeout card view's mappers.
 */
public interface TimeoutCardViewInjector {
    void injectTimeoutCardView(TimeoutCardView timeoutCardView);
}
