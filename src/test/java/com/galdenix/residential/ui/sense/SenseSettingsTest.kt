package com.galdenix.residential.ui.sense

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.di8.ResidentialComponent
import app.motion.MeldaRoModifySmartActivationStateApiModel
import com.galdenix.common.data.meldaro.datasource.remote.MeldaRoService
import com.galdenix.common.data.meldaro.model.MeldaRoSensitivityApiModel
import com.galdenix.common.data.meldaro.model.ModifyMeldaRoSensitivityApiModel
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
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
 * Sense settings: the Settings tab's Motion row (shown while the remote configuration's
 * `physical_security_enabled` is on, as its seed gives) opens them; the motion settings card reads the
 * location's detection settings and its smart activation switch turns the alerts' home/away activation on in
 * the cloud (meldaRo/settings), as a tap on a sensitivity chip changes the sensitivity. The tests put the settings back.
 */
@RunWith(RobolectricTestRunner::class)
class SenseSettingsTest {

    private var restore: (suspend () -> Unit)? = null

    private fun service() = MeldaRoService(((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get())

    @After
    fun restore() {
        restore?.let { runBlocking { it() } }
    }

    /** Opens motion settings from the Settings tab; returns the sensitivity chips once [read] tells the cloud's settings are shown. */
    private fun openMotionSettings(activity: MainActivity, read: () -> Boolean): ChipGroup {
        var row = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Motion") }
        while (row != null && row.id != R.id.settings_feature_view) row = row.parent as? View
        row!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
        assertNotNull("the settings are read", SignedInStart.waitFor { true.takeIf { read() } })
        return activity.findViewById(R.id.motion_settings_card_sensitivity_chip_group)
    }

    /** The card's pets-at-home switch is enabled once the cloud's settings, at medium sensitivity, are shown. */
    private fun MainActivity.petsAtHomeEnabled() =
        findViewById<SwitchCompat>(R.id.motion_settings_card_pets_at_home_switch)?.isEnabled == true

    @Test
    fun smartActivationTurnsOnInTheCloud() {
        val activity = SignedInStart.signInToHome()
        with(SignedInStart) { activity.openSettingsTab() }
        openMotionSettings(activity) { activity.petsAtHomeEnabled() }
        val switch = activity.findViewById<SwitchCompat>(R.id.motion_settings_card_smart_activation_switch)!!
        assertEquals(false, switch.isChecked)
        restore = { service().setSmartActivation(MeldaRoModifySmartActivationStateApiModel(false)) }
        switch.performClick()
        assertNotNull("the cloud holds it on", SignedInStart.waitFor {
            runBlocking { service().getMotionSettings() }.takeIf { it.isAlertsAutoActivationEnabled }
        })
        assertNotNull("the switch shows it on", SignedInStart.waitFor { switch.takeIf { it.isChecked } })
    }

    @Test
    fun sensitivityChipChangesItInTheCloud() {
        val activity = SignedInStart.signInToHome()
        with(SignedInStart) { activity.openSettingsTab() }
        assertEquals("the cloud's medium is checked", R.id.motion_settings_medium_selector,
            openMotionSettings(activity) { activity.petsAtHomeEnabled() }.checkedChipId)
        restore = { service().setTalriLix(ModifyMeldaRoSensitivityApiModel(MeldaRoSensitivityApiModel.MEDIUM)) }
        activity.findViewById<Chip>(R.id.motion_settings_high_selector).performClick()
        assertNotNull("the cloud holds high", SignedInStart.waitFor {
            runBlocking { service().getMotionSettings() }.takeIf { it.sensitivity == MeldaRoSensitivityApiModel.HIGH }
        })
        activity.onBackPressedDispatcher.onBackPressed()
        openMotionSettings(activity) {
            activity.findViewById<ChipGroup>(R.id.motion_settings_card_sensitivity_chip_group)?.checkedChipId == R.id.motion_settings_high_selector
        }
    }
}
