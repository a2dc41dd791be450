/*
 * A card that lets the user pick one access level from a list, FullAccess and ReadOnly by default,
 * and reports the choice through onSetAppAccessPermissionItemClicked. A row click in
 * AppAccessPermissionAdapter assigns selectedItem. Its setter marks the matching entry by class,
 * pushes the list back to the adapter and fires the callback. setSetAppAccessPermissionEnabled
 * switches the card and the adapter together. While disabled, an overlay covers the list, clicks
 * are ignored and no check mark shows.
 */
package com.galdenix.residential.ui.newpersondeviceprofile.widget

import logging3.ActionSheetViewModel
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.support.CardCommandListener
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.ui.newpersondeviceprofile.adapter.AppAccessPermissionAdapter
import com.plumewifi.plume.R
import app.util.setInsetColorBackground
import ui.injection.cards.InjectableSetAppAccessPermissionCardView
import app.common.navigation.PresentationDestination
import personprofile.access.AccessLevel
import personprofile.access.AccessLevel.FullAccess
import personprofile.access.AccessLevel.NoAccess
import personprofile.access.AccessLevel.ReadOnly
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.ui.view2.visibleIf as setVisibleIf
import inflation.inflateView

class SetAppAccessPermissionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : InjectableSetAppAccessPermissionCardView<ViewState, ErrorState>(
    context,
    attrs,
    R.attr.cardViewStyle
), CardCommandListener {

    override val viewModel: ActionSheetViewModel by viewModels()

    /**
     * Starts false, so a new card ignores selection until setSetAppAccessPermissionEnabled(true)
     * is called.
     */
    private var enabled = false

    /**
     * Defaults to NoAccess, which matches none of the default entries by class.
     */
    var selectedItem: AccessLevel = NoAccess()
        get() = field
        set(value) {
            // Assignments made while disabled are dropped entirely, so the field, the marks and
            // the callback all stay unchanged.
            if (enabled) {
                field = value
                // Only the entry of the same type as the chosen one is marked as selected
                appAccessPermissionList.forEach { accessLevel ->
                    accessLevel.isSelected = field::class.java == accessLevel::class.java
                }
                // Choosing a ReadOnly marks ReadOnly true and FullAccess false in the default list
                // before setItems redraws it.
                adapter.setItems(appAccessPermissionList)
                // Fires on every enabled assignment, including when the current item is picked
                // again.
                onSetAppAccessPermissionItemClicked(value)
            }
        }

    var onSetAppAccessPermissionItemClicked: (item: AccessLevel) -> Unit = {}

    /**
     * The selectedItem setter marks entries in this list, so it must hold the same entries the
     * adapter shows, which setUpAdapter keeps in step.
     */
    var appAccessPermissionList: List<AccessLevel> = listOf(FullAccess(), ReadOnly())

    private val adapter: AppAccessPermissionAdapter by lazy {
        AppAccessPermissionAdapter().apply {
            // Routes adapter clicks through the selectedItem setter, so the enabled check, the
            // marking and the outward callback all apply.
            onAppAccessPermissionItemClicked = { accessLevel ->
                selectedItem = accessLevel
            }
        }
    }

    private val appAccessPermissionListView: RecyclerView by lazy {
        findViewById(R.id.app_access_permission_list)
    }

    private val setAppAccessPermissionOverlay: View by lazy {
        findViewById(R.id.set_app_access_permission_overlay)
    }

    init {
        // Inflated and attached before the lazy findViewById lookups below run, since those
        // lookups only resolve once the layout is in place.
        inflateView(R.layout.cardview_set_app_access_permission, true)
        preventCornerOverlap = false
        useCompatPadding = true
        setCardBackgroundColor(resolveViewThemeColor(R.color.still_50))

        // enabled is still false here, so the overlay starts visible.
        setAppAccessPermissionOverlay.setVisibleIf(!enabled)

        appAccessPermissionListView.apply {
            addItemDecoration(
                DividerItemDecoration(this@SetAppAccessPermissionCardView.context, DividerItemDecoration.VERTICAL).apply {
                    setInsetColorBackground(
                        this@SetAppAccessPermissionCardView.context,
                        R.color.still_200,
                        R.dimen.app_access_adapter_divider_margin,
                        R.dimen.app_access_adapter_divider_margin
                    )
                }
            )
            adapter = this@SetAppAccessPermissionCardView.adapter
        }

        // Shows the default list at creation until setUpAdapter replaces it.
        adapter.setItems(appAccessPermissionList)
    }

    fun setSetAppAccessPermissionEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Keeps the adapter in step with the card, so it drops clicks and hides check marks while
        // disabled.
        adapter.enabled = this.enabled
        setAppAccessPermissionOverlay.setVisibleIf(!enabled)
        // White when enabled, still_50 when disabled, matching the still_50 background set in
        // init.
        setCardBackgroundColor(
            resolveViewThemeColor(if (enabled) R.color.white else R.color.still_50)
        )
    }

    /**
     * Does nothing for this card.
     */
    override fun navigateTo(dialogCommand: ErrorState) {
    }

    /**
     * Does nothing for this card.
     */
    override fun showDialog(presentationDestination: PresentationDestination) {
    }

    /**
     * Does not reset selectedItem or mark the new entries again; each entry's isSelected value is
     * shown as given.
     */
    fun setUpAdapter(appAccessPermissionList: List<AccessLevel>) {
        this.appAccessPermissionList = appAccessPermissionList
        adapter.setItems(appAccessPermissionList)
    }
}
