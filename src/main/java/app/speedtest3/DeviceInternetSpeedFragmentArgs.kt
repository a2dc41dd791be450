/*
 * Holds the nodeName navigation argument; fromBundle builds it from a Bundle and throws
 * IllegalArgumentException when the key is missing or holds null, so a successfully built instance
 * always has a non-null name.
 */
package app.speedtest3

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DeviceInternetSpeedFragmentArgs (val nodeName:String):NavArgs{
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceInternetSpeedFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(DeviceInternetSpeedFragmentArgs::class.java.classLoader)
            val __nodeName:String?
            if(bundle.containsKey("nodeName")){
                __nodeName = bundle.getString("nodeName")
                if(__nodeName == null) throw IllegalArgumentException("Argument \"nodeName\" is marked as non-null but was passed a null value.")
            }
            else throw IllegalArgumentException("Required argument \"nodeName\" is missing and does not have an android:defaultValue")

            return DeviceInternetSpeedFragmentArgs(__nodeName)
        }
    }
}
