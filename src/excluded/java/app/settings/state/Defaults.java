/*
 * Shared default PartnerConfigurationResponse, built from null arguments except a third argument
 * of 3.
 */
package app.settings.state;

import model.PartnerConfigurationResponse;

public final class Defaults {
    public static final PartnerConfigurationResponse DEFAULT = new PartnerConfigurationResponse(null, null, 3, null);
}
