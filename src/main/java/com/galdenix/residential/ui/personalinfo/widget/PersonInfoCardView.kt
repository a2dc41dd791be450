/*
 * A card view that inflates a person-info layout with a name field, an email field and an avatar
 * selector, and gives the hosting screen setters and getters to fill, read and validate them. Its
 * view model comes lazily from the view's own store, factory and extras, and is first used in
 * init, where onFragmentCreate is called. Text edits in either field are passed to the
 * onInputDataChanged callback. Rendered state only controls whether the email field is visible.
 * Child views are looked up lazily and must not be read before init inflates the layout.
 */
package com.galdenix.residential.ui.personalinfo.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import app.valranor.contract.ErrorState
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.avatar.AvatarSelectorView
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.core.widgets.input.validation.EmailTextValidator
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.personprofile.PersonInfoCardViewModel
import com.plumewifi.plume.R
import inflation.inflateView
import personinfo.PersonInfoCardState
import validator.OptionalEmailTextValidator

class PersonInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView<PersonInfoCardState, ErrorState>(context, attrs, R.attr.cardViewStyle) {
    // Lazily resolves the view model from this view's store, factory and extras
    private val viewModelLazy = ViewModelLazy(
        PersonInfoCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
    /**
     * The first read creates the view model through viewModelLazy, and later reads return that
     * same instance.
     */
    override val viewModel: PersonInfoCardViewModel
        get() = viewModelLazy.value

    /**
     * The lookup is deferred until first use because the layout is only inflated in init, after
     * the property initializers have run.
     */
    private val nameInputViewLazy = lazy {
        findViewById<InputFieldView>(R.id.person_info_name_input)
    }
    private val emailInputViewLazy = lazy {
        findViewById<InputFieldView>(R.id.person_info_email_input)
    }
    private val avatarSelectorLazy = lazy {
        findViewById<AvatarSelectorView>(R.id.person_info_avatar_selector_view)
    }
    private val avatarSelector by avatarSelectorLazy
    private val emailInputView by emailInputViewLazy
    private val nameInputView by nameInputViewLazy
    /**
     * These hold the last values passed to the setters, while the getters read the fields' current
     * text, so the two can differ after the user edits.
     */
    private var personName = ""
    private var personEmail = ""

    /**
     * Defaults to a no-op, so edits made before a host assigns a callback go nowhere.
     */
    var onInputDataChanged: () -> Unit = {}

    init {
        inflateView(
            layoutRes = R.layout.cardview_person_info,
            attachToRoot = true
        )
        preventCornerOverlap = false
        useCompatPadding = true
        // Reading viewModel here forces the lazy view model to be created during construction.
        viewModel.onFragmentCreate()
        setCardBackgroundColor(resolveViewThemeColor(R.color.white))
        nameInputView.addTextChangeListener {
            onInputDataChanged()
        }
        emailInputView.addTextChangeListener {
            onInputDataChanged()
        }
    }

    override fun renderViewState(viewState: PersonInfoCardState) {
        with(viewState) {
            emailInputView.isVisible = isEmailVisible
        }
    }

    fun setupAvatarSelector(fragmentManager: FragmentManager?) {
        avatarSelector.fragmentManager = fragmentManager
    }

    fun restoreAvatarState(bundle: Bundle) {
        avatarSelector.restoreState(bundle)
    }

    fun setPersonName(value: String) {
        personName = value
        nameInputView.text = personName
    }

    fun setPersonEmail(value: String) {
        personEmail = value
        emailInputView.text = personEmail
    }

    fun getSelectedAvatar(): AvatarUiModel = avatarSelector.getSelectedAvatar()

    fun getPersonName(): String = nameInputView.text

    fun getPersonEmail(): String = emailInputView.text

    fun isNameValid(): Boolean = nameInputView.validateText(false)

    fun setPersonNameHint(hintText: String) {
        nameInputView.hint = hintText
    }

    /**
     * The hint and the validator are swapped together, so isEmailValid follows whichever mode was
     * set last. Before any call, the field keeps the validator it already had.
     */
    fun setEmailOptional(flag: Boolean) {
        if (flag) {
            emailInputView.hint = context.getString(R.string.personal_info_email_optional_input_hint)
            emailInputView.textValidator = OptionalEmailTextValidator(resources)
        } else {
            emailInputView.hint = context.getString(R.string.personal_info_email_input_hint)
            emailInputView.textValidator = EmailTextValidator(resources)
        }
    }

    fun isEmailValid(): Boolean = emailInputView.validateText(false)

    fun setStockAvatars(stockAvatars: List<AvatarUiModel.StockAvatar>) {
        avatarSelector.stockAvatars = stockAvatars
    }
}
