/*
 * Interface that supplies a PartnerStrategy configuration.
 */
package wifi.deeplink;

import partner.PartnerStrategy;

public interface DeepLinkConfigProvider {
    PartnerStrategy getConfig();
}
