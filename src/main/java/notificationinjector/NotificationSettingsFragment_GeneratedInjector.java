package notificationinjector;

import com.galdenix.residential.ui.notification.view.NotificationSettingsFragment;

/**
 * Injection hook for the notification settings fragment.
 */
public interface NotificationSettingsFragment_GeneratedInjector {
    void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment);
}
