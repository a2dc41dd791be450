/*
 * Navigation arguments for the launch screen, rebuilt from a Bundle.
 */
package app.launch2

import android.os.Bundle
import androidx.navigation.NavArgs

data class LaunchFragmentArgs(
    val loginSuccessful: Boolean = false,
    val loginType: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LaunchFragmentArgs {
            // Each key is checked before it is read, so an absent loginSuccessful gives false and
            // an absent loginType gives null, the same as the constructor defaults.
            bundle.setClassLoader(LaunchFragmentArgs::class.java.classLoader)
            return LaunchFragmentArgs(
                loginSuccessful = if (bundle.containsKey("loginSuccessful"))
                    bundle.getBoolean("loginSuccessful") else false,
                loginType = if (bundle.containsKey("loginType"))
                    bundle.getString("loginType")
                else
                    null
            )
        }
    }
}
