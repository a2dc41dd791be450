/*
 * Contract that HiltLteApnSettingsCardView casts its generated component to; its inject method
 * takes no argument.
 */
package app.hilt.cellular;

public interface ApnSettingsCardViewComponent {
    void injectApnSettingsCardView();
}
