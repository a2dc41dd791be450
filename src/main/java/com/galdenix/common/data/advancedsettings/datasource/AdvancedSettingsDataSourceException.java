/*
 * Advanced-settings data source exception that passes its message straight to the HeaderName
 * constructor.
 */
package com.galdenix.common.data.advancedsettings.datasource;

import app.network.request.HeaderName;

public final class AdvancedSettingsDataSourceException extends HeaderName {
    public AdvancedSettingsDataSourceException(String message) {
        super(message);
    }
}
