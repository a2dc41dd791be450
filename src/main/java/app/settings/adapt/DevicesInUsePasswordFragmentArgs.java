/*
 * Immutable holder for the password id passed to the devices-in-use password screen. It is rebuilt
 * from the Bundle that AdaptSettingsToDevicesInUsePasswordDirections writes under "passwordId",
 * and equality and hash depend on that id alone.
 */
package app.settings.adapt;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class DevicesInUsePasswordFragmentArgs implements NavArgs {
  public final int passwordId;

  public DevicesInUsePasswordFragmentArgs() {
    this(0);
  }

  public DevicesInUsePasswordFragmentArgs(int passwordId) {
    this.passwordId = passwordId;
  }

  @JvmStatic
  public static final DevicesInUsePasswordFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(DevicesInUsePasswordFragmentArgs.class.getClassLoader());
    // An absent key gives 0, the same as the no-argument constructor; a null Bundle has already
    // thrown at setClassLoader.
    int passwordId = bundle.containsKey("passwordId") ? bundle.getInt("passwordId") : 0;
    return new DevicesInUsePasswordFragmentArgs(passwordId);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof DevicesInUsePasswordFragmentArgs)) return false;
    DevicesInUsePasswordFragmentArgs that = (DevicesInUsePasswordFragmentArgs) object;
    if (passwordId != that.passwordId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Returns the id itself, for example 4 for passwordId 4.
    return Integer.hashCode(passwordId);
  }

  @Override
  public String toString() {
    return "DevicesInUsePasswordFragmentArgs(passwordId=" + passwordId + ')';
  }
}
