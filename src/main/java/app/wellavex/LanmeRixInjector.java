package app.wellavex;

import com.galdenix.wifi.ui.timeout.actionsheet.LanmeRix;

/**
 * Component contract that injects the dependencies of a LanmeRix.
 */
public interface LanmeRixInjector {
    void inject(LanmeRix lanmeRix);
}
