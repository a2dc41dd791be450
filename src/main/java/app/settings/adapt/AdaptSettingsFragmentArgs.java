/*
 * Holds the two navigation arguments of the adapt settings screen, a tab position and a
 * password-sharing flag, as an immutable value. fromBundle rebuilds it from the Bundle the
 * Navigation library hands to the destination. equals and hashCode both use both fields, so
 * instances with the same values are interchangeable.
 */
package app.settings.adapt;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class AdaptSettingsFragmentArgs implements NavArgs {
  public final int selectedTabPosition;

  public final boolean autoShareHomeWifiFirstPassword;

  /**
   * Uses the same defaults fromBundle falls back to, tab 0 and false, so building the args without
   * any arguments matches reading an empty Bundle.
   */
  public AdaptSettingsFragmentArgs() {
    this(0, false);
  }

  public AdaptSettingsFragmentArgs(int selectedTabPosition,
      boolean autoShareHomeWifiFirstPassword) {
    this.selectedTabPosition = selectedTabPosition;
    this.autoShareHomeWifiFirstPassword = autoShareHomeWifiFirstPassword;
  }

  @JvmStatic
  public static final AdaptSettingsFragmentArgs fromBundle(Bundle bundle) {
    // A null Bundle throws NullPointerException here, before any key is read.
    bundle.setClassLoader(AdaptSettingsFragmentArgs.class.getClassLoader());
    // A missing key reads as 0 and a missing flag as false.
    int selectedTabPosition = bundle.containsKey("selectedTabPosition")
        ? bundle.getInt("selectedTabPosition") : 0;
    boolean autoShareHomeWifiFirstPassword = bundle.containsKey("autoShareHomeWifiFirstPassword")
        ? bundle.getBoolean("autoShareHomeWifiFirstPassword") : false;
    return new AdaptSettingsFragmentArgs(selectedTabPosition, autoShareHomeWifiFirstPassword);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof AdaptSettingsFragmentArgs)) return false;
    AdaptSettingsFragmentArgs that = (AdaptSettingsFragmentArgs) object;
    if (selectedTabPosition != that.selectedTabPosition) return false;
    if (autoShareHomeWifiFirstPassword != that.autoShareHomeWifiFirstPassword) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: tab 2 with the flag set gives 2 * 31 + 1 = 63, and tab 2 without it gives 62.
    int result = Integer.hashCode(selectedTabPosition) * 31;
    result = result + (autoShareHomeWifiFirstPassword ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdaptSettingsFragmentArgs(selectedTabPosition=" + selectedTabPosition
        + ", autoShareHomeWifiFirstPassword=" + autoShareHomeWifiFirstPassword + ')';
  }
}
