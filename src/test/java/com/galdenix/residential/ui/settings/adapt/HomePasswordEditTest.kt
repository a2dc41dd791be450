package com.galdenix.residential.ui.settings.adapt

import android.view.View
import androidx.core.os.bundleOf
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing the home zone's password (job G3): the home key's control sheet, opened from home by the Wi-Fi card's action,
 * leads through its edit row to the home password screen, which holds the current key.
 */
@RunWith(RobolectricTestRunner::class)
class HomePasswordEditTest {

    @Test
    fun theEditRowOpensTheHomePasswordWithItsKey() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.homeFragment_to_passwordControlActionSheet, bundleOf("passwordId" to 1))
        val edit = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Edit password") } }!!
        var row: View = edit
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val input = SignedInStart.waitFor {
            (activity.findViewById<View>(R.id.home_password_input) as? InputFieldView)?.takeIf { it.isShown && it.text.isNotEmpty() }
        }
        println("Home password screen: ${SignedInStart.texts(activity.window.decorView)}")
        assertEquals("the home password screen holds the current key", "Morgan-Home-2024", input?.text)
    }
}
