package wellavex;

import com.galdenix.wifi.ui.timeout.actionsheet.LanmeRix;

/**
 * Injection hook for the lanme rix.
 */
public interface LanmeRixInjector {
    void inject(LanmeRix lanmeRix);
}
