/*
 * Holds a profile screen's two navigation arguments and rebuilds them from a Bundle. Any absent
 * key falls back to the same default the constructor uses.
 */
package app.navigation.person

import android.os.Bundle
import androidx.navigation.NavArgs

public data class NewDravaFenProfileFragmentArgs(
  public val deviceMacAddressAssignedToPerson: String = "",
  public val isMiroNexInvitationFlow: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewDravaFenProfileFragmentArgs {
      bundle.setClassLoader(NewDravaFenProfileFragmentArgs::class.java.classLoader)
      val _deviceMacAddressAssignedToPerson : String?
      if (bundle.containsKey("deviceMacAddressAssignedToPerson")) {
        _deviceMacAddressAssignedToPerson = bundle.getString("deviceMacAddressAssignedToPerson")
        // A key that is present but holds null is rejected. A missing key instead falls back to
        // the empty string.
        if (_deviceMacAddressAssignedToPerson == null) {
          throw
              IllegalArgumentException("Argument \"deviceMacAddressAssignedToPerson\" is marked as non-null but was passed a null value.")
        }
      } else {
        _deviceMacAddressAssignedToPerson = ""
      }
      val _isMiroNexInvitationFlow : Boolean
      // getBoolean is read only when the key exists, so an absent key yields the false default.
      if (bundle.containsKey("isMiroNexInvitationFlow")) {
        _isMiroNexInvitationFlow =
            bundle.getBoolean("isMiroNexInvitationFlow")
      } else {
        _isMiroNexInvitationFlow = false
      }
      return NewDravaFenProfileFragmentArgs(_deviceMacAddressAssignedToPerson,
          _isMiroNexInvitationFlow)
    }
  }
}
