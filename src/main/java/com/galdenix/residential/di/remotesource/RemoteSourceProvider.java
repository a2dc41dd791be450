/*
 * Returns a default-value configuration state holding the text "false" on every call to
 * observeText.
 */
package com.galdenix.residential.di.remotesource;

import configuration.ConfigurationState;
import app.security.state.TitledTextSource;

public final class RemoteSourceProvider implements TitledTextSource {
    @Override
    public final ConfigurationState observeText() {
        return new ConfigurationState.DefaultValue<>("false");
    }
}
