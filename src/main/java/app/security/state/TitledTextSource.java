/*
 * Exposes one text value as a ConfigurationState of String for callers to observe.
 */
package app.security.state;

import configuration.ConfigurationState;

public interface TitledTextSource {
    ConfigurationState<String> observeText();
}
