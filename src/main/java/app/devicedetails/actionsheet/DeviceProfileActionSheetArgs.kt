/*
 * Carries the one required personId navigation argument, compares and hashes it by that id alone,
 * and rebuilds it from a Bundle.
 */
package app.devicedetails.actionsheet

import android.os.Bundle
import androidx.navigation.NavArgs

class DeviceProfileActionSheetArgs(val personId: String) : NavArgs {
  override fun toString(): String {
    var result = "DeviceProfileActionSheetArgs("
    result += "personId=$personId"
    return result + ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceProfileActionSheetArgs) return false
    if (personId != other.personId) return false
    return true
  }

  override fun hashCode(): Int {
    return personId.hashCode()
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceProfileActionSheetArgs {
      val __personId : String?
      bundle.setClassLoader(DeviceProfileActionSheetArgs::class.java.classLoader)
      // A missing key and a key holding null each throw IllegalArgumentException, so the
      // constructor only ever gets a non-null id.
      if (bundle.containsKey("personId")) {
        __personId = bundle.getString("personId")
        if (__personId == null) {
          throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
      }
      return DeviceProfileActionSheetArgs(__personId)
    }
  }
}
