/*
 * Describes one navigation action from the adapt settings screen to the devices-in-use password
 * screen, carrying a password id. The Navigation library takes the route from getActionId and the
 * Bundle from getArguments. Its "passwordId" key is the one
 * DevicesInUsePasswordFragmentArgs.fromBundle reads.
 */
package app.settings.adapt;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.plumewifi.plume.R;

public final class AdaptSettingsToDevicesInUsePasswordDirections implements NavDirections {
  public final int passwordId;

  public final int actionId;

  public AdaptSettingsToDevicesInUsePasswordDirections(int passwordId) {
    this.passwordId = passwordId;
    actionId = R.id.adaptSettingsFragment_to_devicesInUsePasswordFragment;
  }

  /**
   * Sends 0, the same value the receiving args use when the key is absent.
   */
  public AdaptSettingsToDevicesInUsePasswordDirections() {
    this(0);
  }

  @Override
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    __outArgs.putInt("passwordId", passwordId);
    return __outArgs;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof AdaptSettingsToDevicesInUsePasswordDirections)) return false;
    AdaptSettingsToDevicesInUsePasswordDirections that = (AdaptSettingsToDevicesInUsePasswordDirections) object;
    // actionId is not compared because every instance gets the same constant.
    if (passwordId != that.passwordId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(passwordId);
  }

  @Override
  public String toString() {
    return "AdaptSettingsFragmentToDevicesInUsePasswordFragment(passwordId=" + passwordId + ')';
  }
}
