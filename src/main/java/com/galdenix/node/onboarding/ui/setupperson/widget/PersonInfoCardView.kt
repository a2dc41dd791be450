/*
 * Card that collects a person's name and avatar. It inflates its own layout, attaches a
 * required-value validator to the name field and forwards each text change to onInputDataChanged.
 * Callers push data in through the setters and read personName and selectedAvatar back. Both
 * values live in the child views rather than in this class.
 */
package com.galdenix.node.onboarding.ui.setupperson.widget

import logging3.ActionSheetViewModel
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.avatar.AvatarSelectorView
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.viewmodel.viewModels
import com.plumewifi.plume.R
import app.color.resolveViewThemeColor
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import validators.RequiredValidator as NameTextValidator
import inflation.inflateView

class PersonInfoCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {

    override val viewModel: ActionSheetViewModel by viewModels()

    var onInputDataChanged: () -> Unit = {}
    /**
     * The getter always reads the input view, so the backing field is only a copy of the last
     * value set. Setting "Ann" writes it to the field and then into the input.
     */
    var personName: String = ""
        get() = nameInputView.text
        set(value) {
            field = value
            nameInputView.text = field
        }
    /**
     * These lazy lookups only work after init has inflated the layout; reading them earlier would
     * find no view.
     */
    private val nameInputView by lazy { findViewById<InputFieldView>(R.id.person_info_name_input) }
    private val avatarSelector by lazy { findViewById<AvatarSelectorView>(R.id.person_info_avatar_selector_view) }

    fun setupAvatarSelector(fragmentManager: FragmentManager?) {
        avatarSelector.fragmentManager = fragmentManager
    }

    fun setStockAvatars(stockAvatars: List<AvatarUiModel.StockAvatar>) {
        avatarSelector.stockAvatars = stockAvatars
    }

    val selectedAvatar: AvatarUiModel
        get() = avatarSelector.getSelectedAvatar()

    /**
     * Runs after the property initializers above, so the lazy delegates already exist. The layout
     * must be inflated before nameInputView is first touched on the listener line.
     */
    init {
        inflateView(R.layout.cardview_person_name_info, attachToRoot = true)
        setPreventCornerOverlap(false)
        useCompatPadding = true
        setCardBackgroundColor(resolveViewThemeColor(R.color.white))
        // The lambda reads onInputDataChanged on each change, so a callback assigned after
        // construction still takes effect.
        nameInputView.addTextChangeListener { onInputDataChanged() }

        val textValidator: NameTextValidator = NameTextValidator(nameInputView.resources)
        nameInputView.setValidator(textValidator)
    }

    /**
     * Delegates to the validator installed in init.
     */
    fun validatePersonName(): Boolean {
        return nameInputView.validateText(false)
    }

    fun restoreAvatarState(bundle: Bundle) {
        avatarSelector.restoreState(bundle)
    }

    fun setNameInputFieldEnabled(enabled: Boolean) {
        nameInputView.isEnabled = enabled
    }
}
