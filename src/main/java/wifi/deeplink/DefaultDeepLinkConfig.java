/*
 * A PartnerStrategy whose overrides return instance fields: three link types (direct, universal
 * and web, in that order) and the shared PartnerInput.Default as its fallback source.
 */
package wifi.deeplink;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import partner.PartnerInput;
import partner.PartnerLinkType;
import partner.PartnerStrategy;

public final class DefaultDeepLinkConfig extends PartnerStrategy {
    public final List<PartnerLinkType> supportedLinkTypes = CollectionsKt.listOf(PartnerLinkType.DirectLink.INSTANCE, PartnerLinkType.UniversalLink.INSTANCE, PartnerLinkType.WebLink.INSTANCE);
    public final PartnerInput.Default fallbackSource = PartnerInput.Default.INSTANCE;

    @Override
    public Collection getLinkTypes() {
        return this.supportedLinkTypes;
    }

    /**
     * Every instance returns the same PartnerInput.Default singleton, not a per-instance object.
     */
    @Override
    public PartnerInput getFallbackSource() {
        return this.fallbackSource;
    }
}
