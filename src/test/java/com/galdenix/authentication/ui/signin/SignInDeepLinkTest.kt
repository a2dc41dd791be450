package com.galdenix.authentication.ui.signin

import android.content.Intent
import android.net.Uri
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The sign-in deep link while signed out: it is rewritten with the partner's login type,
 * here "globalAuth" (no SSO method, global auth on), and the launch screen it opens sends the user to the global-auth
 * e-mail entry.
 */
@RunWith(RobolectricTestRunner::class)
class SignInDeepLinkTest {

    @Test
    fun theSignInDeepLinkOpensTheGlobalAuthEmailEntry() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(waitFor { activity.shown(R.id.launch_sign_in_button) })
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.authentication_deeplink_to_signInFragment)))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))

        assertNotNull("the e-mail entry opens", waitFor { activity.shown(R.id.email_entry_authentication_email_input) })
        val navController = activity.navHostFragment.navController
        assertEquals(R.id.emailEntryAuthenticationFragment, navController.currentDestination?.id)
        val launch = navController.getBackStackEntry(R.id.launchFragment)
        assertEquals("the launch screen under it took the rewritten link", "globalAuth", launch.arguments?.getString("loginType"))
    }

    @Test
    fun aStartFromTheSignInLinkWithAnUnknownLoginTypeOpensTheEmailEntry() {
        // The navigation graph opens the launch screen on the link's own loginType as the activity starts.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://signIn/arguments?loginType=partner"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertNotNull("the e-mail entry opens", waitFor { activity.shown(R.id.email_entry_authentication_email_input) })
    }
}
