/*
 * Shows a bottom sheet of actions for one person, identified by the person id in the navigation
 * arguments. Each view state from the view model rebuilds the action list through the injected
 * resolver, which receives two callbacks that open confirmation dialogs for removing the person or
 * their sign-in access. Navigation commands close the sheet and then navigate to the mapped
 * destination. Notification state and dialog events are observed separately, and a freeze error
 * during a person change opens a blocking dialog.
 */
package com.galdenix.residential.ui.people.actionsheet

import analytics.AnalyticsReporter
import app.analytics.events.PersonDetailsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.residential.presentation.people.EditPersonDestination
import com.galdenix.residential.presentation.people.PersonDetailsActionsViewModel
import com.galdenix.residential.ui.people.mapper.PersonDetailsActionSheetItemsResolver
import com.plumewifi.plume.R
import app.ui.dialog.createDialogOnFragment
import app.residential.state.PersonDetailsViewState
import javax.inject.Inject
import app.common.destination.navigateSafely
import people.navigation2.PersonDestinationMapper
import people.navigation2.PersonDetailsActionSheetArgs
import people.navigation2.PersonDetailsStateObserver
import peoplestate.ModifyingPersonFreezeError

class PersonDetailsActionSheet : Hilt_PersonDetailsActionSheet() {

    @Inject
    lateinit var destinationMapper: PersonDestinationMapper

    @Inject
    lateinit var personDetailsActionSheetItemsResolver: PersonDetailsActionSheetItemsResolver

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Scoped to this fragment through the viewModels delegate, so the view model and its state
     * outlive view recreation, such as on rotation.
     */
    override val viewModel by viewModels<PersonDetailsActionsViewModel>()

    /**
     * Read lazily from the fragment arguments, and the first access happens in onViewCreated.
     */
    private val navArgs by navArgs<PersonDetailsActionSheetArgs>()
    /**
     * Lazy, so one observer bound to this fragment is created on first use and reused afterwards.
     */
    private val notificationBannerStateObserver by lazy { PersonDetailsStateObserver(this) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsReporter.report(
            PersonDetailsEvent.PersonDetailsViewEvent.MoreOptionsSheet(
                PersonDetailsEvent.PersonDetailsTarget.PersonTarget
            )
        )
        // Hands the person id to the view model, which produces the state for that person.
        viewModel.onViewCreated(navArgs.personId)
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            viewState as PersonDetailsViewState
            // Every emission starts from an empty list, so a repeated state, such as a pending
            // flag changing, replaces the items instead of appending duplicates.
            clearActionItems()
            val PersonModelUi = viewState.person
            val shouldShowShareHomePass = viewState.shouldShowShareHomePass
            val isAiSecurityEnabled = viewState.isAiSecurityEnabled
            val isRemovePersonPending = viewState.isRemovePersonPending
            val isRemoveSignInAccessPending = viewState.isRemoveSignInAccessPending
            // Which items appear depends on the person and the four flags. The first lambda
            // handles removing the person and the second handles removing sign-in access, in
            // argument order.
            val actionItems = personDetailsActionSheetItemsResolver.resolve(
                PersonModelUi,
                shouldShowShareHomePass,
                isAiSecurityEnabled,
                viewModel,
                isRemovePersonPending,
                isRemoveSignInAccessPending,
                {
                    // The id is taken from the state that built this item, so the confirmation
                    // acts on the person shown when the item was tapped.
                    val personId = PersonModelUi.id
                    val dialog = MaterialStaticDialog.newInstance(
                        requestCode = ON_REMOVE_PERSON_ACTION_REQUEST_CODE,
                        titleText = getString(R.string.person_detail_remove_person_dialog_title),
                        descriptionText = getString(R.string.person_detail_remove_person_dialog_message),
                        cancelActionText = getString(R.string.cancel),
                        positiveActionText = getString(R.string.person_detail_remove_person_button_text),
                        dialogPositiveResult = ON_REMOVE_PERSON_ACTION_POSITIVE_RESULT
                    )
                    // Only the positive result string triggers removal and its analytics event.
                    // Cancel or any other result leaves everything unchanged.
                    dialog.onButtonClick = { result ->
                        if (result == ON_REMOVE_PERSON_ACTION_POSITIVE_RESULT) {
                            viewModel.onRemovePersonAction(personId)
                            analyticsReporter.report(PersonDetailsEvent.PersonDetailsTapEvent.RemovePersonTap)
                        }
                    }
                    dialog.show(childFragmentManager, ON_REMOVE_PERSON_ACTION_TAG)
                },
                {
                    val personId = PersonModelUi.id
                    // Unlike the remove-person dialog, this one has no description text, but it
                    // shares that dialog's request code, positive result and fragment tag.
                    val dialog = MaterialStaticDialog.newInstance(
                        requestCode = ON_REMOVE_PERSON_ACTION_REQUEST_CODE,
                        titleText = getString(R.string.person_detail_remove_signinaccess_dialog_title),
                        cancelActionText = getString(R.string.cancel),
                        positiveActionText = getString(R.string.person_detail_remove_person_button_text),
                        dialogPositiveResult = ON_REMOVE_PERSON_ACTION_POSITIVE_RESULT
                    )
                    dialog.onButtonClick = { result ->
                        if (result == ON_REMOVE_PERSON_ACTION_POSITIVE_RESULT) {
                            viewModel.onRemoveSignInAccessAction(personId)
                            analyticsReporter.report(PersonDetailsEvent.PersonDetailsTapEvent.RemoveSignInAccessTap)
                        }
                    }
                    dialog.show(childFragmentManager, ON_REMOVE_PERSON_ACTION_TAG)
                }
            )
            addActionItems(actionItems)
        })

        // Each destination from the view model first dismisses the sheet, then is converted by the
        // mapper and navigated through this fragment's nav controller, with the class name passed
        // along.
        viewModel.navigationCommands.observe(
            viewLifecycleOwner,
            Observer { presentationDestination ->
                dismiss()
                navigateSafely(
                    destinationMapper.map(presentationDestination),
                    this.javaClass.simpleName,
                    findNavController()
                )
            }
        )


        viewModel.notificationState.observe(viewLifecycleOwner, notificationBannerStateObserver)
        // Observed with the fragment itself as lifecycle owner, unlike the other three streams,
        // which use the view lifecycle.
        viewModel.dialogEvents.observe(this, Observer { command ->
            when (command) {
                is ModifyingPersonFreezeError -> {
                    // The dialog cannot be cancelled, so the user must press a button. Only the
                    // positive button sends the Done destination, which dismisses the sheet
                    // through the navigation observer. The negative button has no handler here.
                    createDialogOnFragment(
                        titleRes = R.string.remove_person_freeze_this_device_dialog_title,
                        messageRes = R.string.remove_person_freeze_this_device_dialog_title_body,
                        positiveButtonRes = R.string.remove_person_freeze_this_device_dialog_positive_button,
                        onPositiveButtonClick = { viewModel.navigate(EditPersonDestination.Done) },
                        negativeButtonRes = R.string.remove_person_freeze_this_device_dialog_button,
                        isCancelable = false
                    )
                }
                else -> Unit
            }
        })
    }

    /**
     * Plain string keys: the positive result is recognised by equality with its constant, and both
     * dialogs share one tag.
     */
    companion object {
        private const val ON_REMOVE_PERSON_ACTION_REQUEST_CODE = "ON_REMOVE_PERSON_ACTION_REQUEST_CODE"
        private const val ON_REMOVE_PERSON_ACTION_POSITIVE_RESULT = "ON_REMOVE_PERSON_ACTION_POSITIVE_RESULT"
        private const val ON_REMOVE_PERSON_ACTION_TAG = "ON_REMOVE_PERSON_ACTION_TAG"
    }
}
