/*
 * Shows the contact-support action sheet backed by ContactSupportViewModel and renders its state
 * through ContactSupportViewStateObserver. Once the view exists, the sheet notifies the view model
 * first and then observes viewState with the view lifecycle owner, so updates stop when the
 * sheet's view is destroyed.
 */
package com.galdenix.personalwellbeing.onboarding.ui.widget

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.viewModels
import com.galdenix.personalwellbeing.onboarding.presentation.ContactSupportViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactSupportActionSheet : Hilt_ContactSupportActionSheet() {

    override val viewModel by viewModels<ContactSupportViewModel>()

    @ColorRes
    fun getColorResId(): Int = R.color.black

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onFragmentViewCreated()
        viewModel.viewState.observe(viewLifecycleOwner, ContactSupportViewStateObserver(this))
    }
}
