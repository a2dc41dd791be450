package com.galdenix.residential.ui.sense

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.di8.ResidentialComponent
import app.motion.MeldaRoModifySmartActivationStateApiModel
import com.galdenix.common.data.meldaro.datasource.remote.MeldaRoService
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Sense settings (job K4): the Settings tab's Motion row (shown while the remote configuration's
 * `physical_security_enabled` is on, as its seed gives) opens them; the motion settings card reads the
 * location's detection settings and its smart activation switch turns the alerts' home/away activation on in
 * the cloud (meldaRo/settings). The test puts the setting back.
 */
@RunWith(RobolectricTestRunner::class)
class SenseSettingsTest {

    private var restore = false

    private fun service() = MeldaRoService(((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get())

    @After
    fun restore() {
        if (restore) runBlocking { service().setSmartActivation(MeldaRoModifySmartActivationStateApiModel(false)) }
    }

    @Test
    fun smartActivationTurnsOnInTheCloud() {
        val activity = SignedInStart.signInToHome()
        with(SignedInStart) { activity.openSettingsTab() }
        var row = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Motion") }
        while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
        row!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
        // The card's pets-at-home switch is enabled once the cloud's settings (medium sensitivity) are shown.
        assertNotNull("the settings are read", SignedInStart.waitFor {
            activity.findViewById<SwitchCompat>(R.id.motion_settings_card_pets_at_home_switch)?.takeIf { it.isEnabled }
        })
        val switch = activity.findViewById<SwitchCompat>(R.id.motion_settings_card_smart_activation_switch)!!
        assertEquals(false, switch.isChecked)
        restore = true
        switch.performClick()
        assertNotNull("the cloud holds it on", SignedInStart.waitFor {
            runBlocking { service().getMotionSettings() }.takeIf { it.isAlertsAutoActivationEnabled }
        })
        assertNotNull("the switch shows it on", SignedInStart.waitFor { switch.takeIf { it.isChecked } })
    }
}
