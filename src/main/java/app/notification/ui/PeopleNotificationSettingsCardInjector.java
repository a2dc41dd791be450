/*
 * Contract a Hilt component implements to inject members into a given
 * PeopleNotificationSettingsCardView instance.
 */
package app.notification.ui;

import com.galdenix.residential.ui.notification.widgets.PeopleNotificationSettingsCardView;

public interface PeopleNotificationSettingsCardInjector {
    void injectPeopleNotificationSettingsCardView(PeopleNotificationSettingsCardView peopleNotificationSettingsCardView);
}
