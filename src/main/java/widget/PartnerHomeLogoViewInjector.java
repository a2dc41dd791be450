package widget;

import com.galdenix.common.ui.widget.homelogo.PartnerHomeLogoView;

/**
 * Fills the injected fields of the partner home logo view.
 */
public interface PartnerHomeLogoViewInjector {
    void injectPartnerHomeLogoView(PartnerHomeLogoView partnerHomeLogoView);
}
