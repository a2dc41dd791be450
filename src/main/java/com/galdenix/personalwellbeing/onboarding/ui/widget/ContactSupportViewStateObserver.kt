/*
 * Rebuilds the whole sheet on every state. It clears the items, then adds a title plus an email
 * item and a call item only for the contacts that are set, and each click action carries its
 * contact back to the sheet.
 */
package com.galdenix.personalwellbeing.onboarding.ui.widget

import androidx.lifecycle.Observer
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.TextOnlyItem
import app.valranor.contract.ViewState
import com.galdenix.personalwellbeing.onboarding.presentation.ContactSupportState
import com.plumewifi.plume.R

/**
 * Renders the ring's contact support sheet: the title, then email and call items for the contacts
 * the state holds, each handing its contact back to the caller.
 */
internal class ContactSupportViewStateObserver(
    private val sheet: ContactSupportActionSheet
) : Observer<ViewState> {

    override fun onChanged(value: ViewState) {
        // The cast throws if any other ViewState reaches this observer.
        val state = value as ContactSupportState
        // Clearing first keeps repeated states from stacking duplicate items.
        sheet.clearActionItems()
        val title = TextOnlyItem(label = sheet.getString(R.string.contact_support_action_sheet_title))
        val email = state.supportEmail?.let {
            IconTextItem(
                iconResId = R.drawable.ic_email,
                label = sheet.getString(R.string.contact_support_action_sheet_item_email_us),
                onItemClicked = ContactSupportActionSheetEmailUsAction(sheet, it),
                primaryColorResId = sheet.getColorResId(),
                iconColorResId = sheet.getColorResId()
            )
        }
        val call = state.supportPhoneNumber?.let {
            IconTextItem(
                iconResId = R.drawable.ic_call,
                label = sheet.getString(R.string.contact_support_action_sheet_item_call_us),
                onItemClicked = ContactSupportActionSheetCallUsAction(sheet, it),
                primaryColorResId = sheet.getColorResId(),
                iconColorResId = sheet.getColorResId()
            )
        }
        // A missing contact leaves its item null and listOfNotNull drops it, so a state with only
        // a phone number shows the title and the call item.
        sheet.addActionItems(listOfNotNull(title, email, call))
    }
}
