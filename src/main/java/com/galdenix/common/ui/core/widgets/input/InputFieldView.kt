/*
 * A compound text-input widget that inflates a layout holding a Material TextInputLayout with its
 * edit field, a start icon, an end action (an image or a text label) and an error message, and
 * drives how they look from one InputFieldState. In init, the styled attributes set the icons,
 * input type, hint and colors, and pick a ResourceInputValidator. The validator's type decides
 * password mode, and password mode decides whether the end action is a show/hide text label or an
 * image button that toggles visibility or clears the text. Focus changes come back through
 * listeners into onFocusChanged: gaining focus sets a Selected state, and losing focus replaces
 * the state with the validator's result. Every assignment to state goes through its setter into
 * applyState, which recomputes action visibility, the error message and all tints.
 */
package com.galdenix.common.ui.core.widgets.input

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.attr.withStyledAttributes
import app.color.resolveViewThemeColor
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galdenix.common.ui.core.widgets.input.validation.EmailTextValidator
import com.plumewifi.plume.R
import app.ui.input2.ActionClickListener
import app.ui.input2.FocusableObservableProperty
import app.ui.input2.HintAppearanceLayoutListener
import app.ui.input2.InputEditorActionListener
import app.ui.input2.InputEditorNoOpListener
import app.ui.input2.InputFieldFocusListener
import app.ui.input2.InputFieldFocusRelay
import app.ui.input2.InputFieldTextWatcher
import app.ui.keyboard.scheduleShowKeyboard
import com.plumewifi.plume.R.styleable as StyleableAttributes
import validators.CharacterClassValidator
import validators.LengthPasswordPolicy
import validators.MinimumLengthValidator
import validators.PasswordCharacterPolicy
import validators.PasswordCompositionValidator
import validators.PasswordPolicy
import validators.PasswordStrengthValidator
import validators.PasswordValidator
import validators.RangeValidator
import validators.RequiredValidator
import validators.ResourceInputValidator
import validators.ValidatorFactory
import app.ui.view2.addTextChangedAction
import app.ui.view2.gone
import app.ui.view2.invisible
import app.ui.view2.setEditable
import app.ui.view2.setReadOnly
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible

/**
 * Passes 0 as the default style attribute to ConstraintLayout, so styling comes only from the
 * AttributeSet, read through the InputFieldView styleable in init.
 */
@SuppressLint("ClickableViewAccessibility")
class InputFieldView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {
    /**
     * Child views are found by id on first use and then cached. They exist only after init
     * inflates the layout, which is why inflation runs before any attribute setter touches them.
     */
    private val textInputAction by lazy { findViewById<ImageView>(R.id.text_input_action) }
    private val textInputErrorMessage by lazy { findViewById<TextView>(R.id.text_input_error_message) }
    private val textInputField by lazy { findViewById<TextInputEditText>(R.id.text_input_edit_text) }
    private val textInputIcon by lazy { findViewById<ImageView>(R.id.text_input_icon) }
    private val textInputLayout by lazy { findViewById<TextInputLayout>(R.id.text_input_layout) }
    private val textInputTextAction by lazy { findViewById<TextView>(R.id.text_input_text_action) }
    /**
     * Only its resources are used, as the constructor argument for each validator built in
     * applyAttributes.
     */
    private val validatorFactory = ValidatorFactory(resources)
    /**
     * Set in init to either the text label or the image action. applyState reads it, so it must be
     * assigned before the first applyState call, or the lateinit access throws.
     */
    internal lateinit var activeActionIcon: View
    private var actionTextEnabled = true
    /**
     * These hold color resource ids, not resolved colors. getStateColor resolves them against the
     * theme on every applyState, swapping in the error color while the state is actionable.
     */
    private var inputFieldTextColor: Int = R.color.still_800
    private var backgroundTint: Int = R.color.still_200
    private var hintTextColor: Int = R.color.still_500
    private var inputIconTint: Int = R.color.still_800
    private var inputActionTint: Int = R.color.still_400
    /**
     * When true, applyState shows the active action whatever the state or text. It is read from
     * attributes or set through setAlwaysShowedInputAction.
     */
    internal var alwaysShowedInputAction = false

    /**
     * Read in init after applyAttributes has set it. When true, the action stays visible and a
     * click on the field runs actionButtonListener instead of focusing the field.
     */
    var isSelector: Boolean by FocusableObservableProperty(this)

    /**
     * Kept here and also pushed onto the inner edit text, replacing whatever filters it held.
     */
    var filters: Array<InputFilter>? = null
        set(value) {
            field = value
            textInputField.filters = value
        }

    /**
     * -1 means no icon: the view is hidden and its drawable cleared. Either way, the start padding
     * of the field and of the error message is recomputed through iconPadding, so both line up
     * after the icon. For example, -1 selects input_field_padding_without_icon.
     */
    @DrawableRes
    var inputIcon: Int = -1
        set(@DrawableRes inputIcon) {
            field = inputIcon
            val imageView = textInputIcon
            if (inputIcon == -1) {
                imageView.gone()
                imageView.setImageDrawable(null)
            } else {
                imageView.visible()
                imageView.setImageResource(inputIcon)
            }
            val inputField = textInputField
            inputField.setPaddingRelative(
                iconPadding(inputIcon),
                inputField.getPaddingTop(),
                inputField.getPaddingEnd(),
                inputField.getPaddingBottom()
            )
            val errorMessage = textInputErrorMessage
            errorMessage.setPaddingRelative(
                iconPadding(inputIcon),
                errorMessage.getPaddingTop(),
                errorMessage.getPaddingEnd(),
                errorMessage.getPaddingBottom()
            )
        }

    /**
     * updateActionButtonIcon shows this icon while the password is masked, and the inactive one
     * once it is revealed.
     */
    @DrawableRes
    var actionButtonIconActive: Int = -1

    @DrawableRes
    var actionButtonIconInActive: Int = -1

    /**
     * Same scheme as inputIcon, but it sets the end padding. Assigning it re-pads the field each
     * time, including from updateActionButtonIcon.
     */
    @DrawableRes
    var actionButtonIcon: Int = -1
        set(@DrawableRes actionButtonIcon) {
            field = actionButtonIcon
            val imageView = textInputAction
            if (actionButtonIcon == -1) {
                imageView.gone()
                imageView.setImageDrawable(null)
            } else {
                imageView.visible()
                imageView.setImageResource(actionButtonIcon)
            }
            val inputField = textInputField
            inputField.setPaddingRelative(
                inputField.getPaddingStart(),
                inputField.getPaddingTop(),
                iconPadding(actionButtonIcon),
                inputField.getPaddingBottom()
            )
            val errorMessage = textInputErrorMessage
            errorMessage.setPaddingRelative(
                errorMessage.getPaddingStart(),
                errorMessage.getPaddingTop(),
                iconPadding(actionButtonIcon),
                errorMessage.getPaddingBottom()
            )
        }

    /**
     * The default lambda is never installed. Only an assignment wraps the value in
     * ActionClickListener and puts it on the image action, as init's non-text branch does.
     */
    var actionButtonListener: () -> Unit = {
    }
        set(value) {
            field = value
            textInputAction.setOnClickListener(ActionClickListener(value, 0))
        }

    /**
     * Also kept so that onLayout can restore it if the field's type drifts, and so that
     * onFocusTextInput can make the field editable again with it.
     */
    var inputType: Int = 0
        set(inputType) {
            field = inputType
            textInputField.setInputType(inputType)
        }

    /**
     * Applied to the field at once only in password mode. Otherwise it is just stored, and
     * togglePasswordVisibility uses it to mask the text again.
     */
    var transformationMethod: PasswordTransformationMethod =
        PasswordTransformationMethod.getInstance()
        set(transformationMethod) {
            field = transformationMethod
            if (usesPasswordMode()) {
                textInputField.setTransformationMethod(transformationMethod)
            }
        }

    /**
     * Each assignment replaces the edit text's editor-action listener outright.
     */
    var onEditorActionListener: TextView.OnEditorActionListener = InputEditorNoOpListener.INSTANCE
        set(value) {
            field = value
            textInputField.setOnEditorActionListener(value)
        }

    /**
     * Goes through the onEditorActionListener setter. It therefore replaces any earlier listener,
     * including one installed by setOnNextOrDoneEditorActionListener(action), and whichever is set
     * last wins.
     */
    var onNextOrDoneEditorActionListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            onEditorActionListener = InputEditorActionListener(value)
        }
    /**
     * Called on blur, before the text is validated and the state replaced.
     */
    var onFocusLostListener: (() -> Unit)? = null

    /**
     * The default is only stored. The field sees an IME options value only once something assigns
     * it.
     */
    var imeOptions: Int = 6
        set(imeOptions) {
            field = imeOptions
            textInputField.setImeOptions(imeOptions)
        }

    var inputFieldTextAppearance: Int = -1
        set(@StyleRes inputFieldTextAppearance) {
            field = inputFieldTextAppearance
            textInputField.setTextAppearance(inputFieldTextAppearance)
        }

    @StyleRes
    var prefixTextAppearance: Int = -1
        set(@StyleRes prefixTextAppearance) {
            field = prefixTextAppearance
            textInputLayout.setPrefixTextAppearance(prefixTextAppearance)
        }

    /**
     * Resolves the color resource against this view's theme on every assignment.
     */
    var prefixTextColor: Int = R.color.still_800
        set(@ColorRes value) {
            field = value
            textInputLayout.setPrefixTextColor(
                ColorStateList.valueOf(
                    resolveViewThemeColor(
                        value
                    )
                )
            )
        }

    /**
     * Each assignment, even of an equal value, runs applyState again.
     */
    var state: InputFieldState = InputFieldState.Empty.EMPTY
        set(inputState) {
            field = inputState
            applyState(inputState)
        }

    /**
     * Shows a state given as a [TextInputState], converted to the matching [InputFieldState].
     */
    fun setState(inputState: TextInputState) {
        // A one-to-one mapping that carries the text and the error message across unchanged.
        state = when (inputState) {
            TextInputState.Empty -> InputFieldState.Empty.EMPTY
            is TextInputState.Selected -> InputFieldState.Selected(inputState.text)
            is TextInputState.Finished -> InputFieldState.Finished(inputState.text)
            is TextInputState.Error -> InputFieldState.Error(inputState.errorMessage, inputState.text)
        }
    }

    /**
     * Runs [action] when the keyboard's next or done action is pressed in the field.
     */
    fun setOnNextOrDoneEditorActionListener(action: () -> Unit) {
        // Sets the listener directly on the edit text, bypassing onEditorActionListener. Returning
        // false for other actions leaves them to the editor's default handling.
        textInputField.setOnEditorActionListener { _, actionId, _ ->
            val isNextOrDone = actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT ||
                actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE
            if (isNextOrDone) action()
            isNextOrDone
        }
    }

    var text: String
        get() = textInputField.text.toString().trim()
        set(text) {
            // Moves the cursor to the end of the text the field holds, which the field's input
            // filters may have shortened. Note the getter returns trimmed text, so set("a ") then
            // get() gives "a".
            textInputField.setText(text)
            textInputField.setSelection(textInputField.text?.length ?: 0)
        }

    /**
     * Its runtime type decides usesPasswordMode. Replacing it after init does not redo init's
     * choice between the text label and the image action.
     */
    var textValidator: ResourceInputValidator = ResourceInputValidator.Default(resources)

    var hint: String
        get() = textInputLayout.getHint()?.toString() ?: ""
        set(hint) {
            textInputLayout.setHint(hint)
        }

    var prefixText: String
        get() = textInputLayout.getPrefixText().toString()
        set(prefixText) {
            textInputLayout.setPrefixText(prefixText)
        }

    /**
     * There is no backing field: the limit lives in the current validator. Assigning a new
     * textValidator afterwards drops any limits set here.
     */
    var maximumCharacter: Int
        set(value) {
            textValidator.setMaxCharacters(value)
        }
        get() = textValidator.maxCharacters()

    var minimumCharacters: Int
        set(value) {
            textValidator.setMinCharacters(value)
        }
        get() = textValidator.minCharacters()

    /**
     * Inflation must come first, since the lazy child lookups and every setter run by
     * applyAttributes need the children. The text and focus listeners are attached only after the
     * attributes are applied.
     */
    init {
        View.inflate(context, R.layout.text_input_layout, this)
        attributeSet?.withStyledAttributes(context, StyleableAttributes.InputFieldView, 0) {
            applyAttributes(this)
        }
        textInputField.addTextChangedListener(InputFieldTextWatcher(this))
        textInputField.setOnFocusChangeListener(InputFieldFocusListener(this))

        // Copies this view's id, which View's constructor took from the AttributeSet, onto the
        // inner edit text.
        textInputField.id = id

        // The text label is used only in password mode with action text enabled. Password mode
        // with the label turned off falls through to the image action, whose listener then toggles
        // visibility and swaps the icon. Outside password mode, that listener clears the text.
        if (usesPasswordMode() && actionTextEnabled) {
            activeActionIcon = textInputTextAction

            textInputAction.gone()
            textInputTextAction.visible()

            // Reserves end padding for the label instead of iconPadding's icon-based value.
            val textViewPadding = resources.getDimensionPixelSize(R.dimen.input_field_padding_with_action_text)
            textInputField.setPaddingRelative(
                textInputField.paddingStart,
                textInputField.paddingTop,
                textViewPadding,
                textInputField.paddingBottom
            )
            updateActionText()

            textInputTextAction.setOnClickListener { onClickTextInput() }
        } else {
            activeActionIcon = textInputAction

            actionButtonListener = {
                if (usesPasswordMode()) {
                    togglePasswordVisibility()
                    updateActionButtonIcon()
                } else {
                    clearText()
                }
            }
        }

        // Needed because the default state is assigned without calling its setter, so nothing
        // would have styled the field yet.
        applyState(state)

        // A non-selector field makes the container itself focusable and relays its focus to the
        // inner field. A click on the edit text goes through onFocusTextInput, restoring
        // editability after blur.
        if (!isSelector) {
            isFocusable = true
            isFocusableInTouchMode = true
            onFocusChangeListener = InputFieldFocusRelay(this)
            textInputField.setOnClickListener { onFocusTextInput() }
        } else {
            textInputField.setOnClickListener { actionButtonListener.invoke() }
        }

        val textInputLayout = textInputLayout
        // Applies the hint appearance now if the layout is already laid out and no layout is
        // pending. Otherwise it is deferred to a layout-change listener.
        if (ViewCompat.isLaidOut(textInputLayout) && !textInputLayout.isLayoutRequested) {
            textInputLayout.setHintTextAppearance(R.style.InputFieldViewHintTextAppearance)
        } else {
            textInputLayout.addOnLayoutChangeListener(HintAppearanceLayoutListener(textInputLayout))
        }

        // Changes to the prefix view's layout params take effect only because they are written
        // back with setLayoutParams.
        val prefixTextView = textInputLayout.getPrefixTextView()
        val params = prefixTextView.getLayoutParams()
        params.height = -1
        prefixTextView.setLayoutParams(params)
        textInputLayout.getPrefixTextView().setGravity(17)
    }

    /**
     * Checked on every layout pass. It reapplies the stored inputType whenever the inner field's
     * type differs from it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (textInputField.inputType != inputType) {
            textInputField.setInputType(inputType)
        }
    }

    /**
     * Switches to Selected with the trimmed text before the focus call, whether or not focus is
     * actually granted.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        state = InputFieldState.Selected(text)
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * Only stores the flag. It shows up at the next applyState.
     */
    fun setAlwaysShowedInputAction(alwaysShowedInputAction: Boolean) {
        this.alwaysShowedInputAction = alwaysShowedInputAction
    }

    /**
     * Propagates only to direct children. Disabling forces Finished with the current trimmed text,
     * while enabling leaves the state as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.setEnabled(enabled) }
        if (!enabled) {
            state = InputFieldState.Finished(text)
        }
    }

    fun setInputFieldBackground(@DrawableRes drawableResId: Int) {
        textInputField.setBackgroundResource(drawableResId)
    }

    /**
     * The same as assigning textValidator, with the same limits on password mode and character
     * counts.
     */
    fun setValidator(validator: ResourceInputValidator) {
        textValidator = validator
    }

    /**
     * Reads styleable entries by position and routes most of them through property setters, so
     * each value reaches the child views at once.
     */
    private fun applyAttributes(array: TypedArray) {
        /** Input icon in start of the text field */
        inputIcon = array.getResourceId(11, -1)

        /** Icon for clearing the text field */
        actionButtonIcon = array.getResourceId(
            5,
            R.drawable.ic_clear_x
        )

        actionButtonIconActive = array.getResourceId(
            5,
            R.drawable.ic_clear_x
        )

        actionButtonIconInActive = array.getResourceId(
            6,
            R.drawable.ic_clear_x
        )

        /** Text for changing to show/hide texts */
        actionTextEnabled = array.getBoolean(
            16, true
        )

        /** Specifies input type of field - password/plain/phone */
        inputType = array.getInt(2, 0)

        /** Specifies hint for text input field */
        array.getString(1)?.let { hint = it }

        // Must be read here, because init checks isSelector right after this function returns.
        isSelector = array.getBoolean(0, false)

        // -1 is passed on as is when the attribute is absent, and the chosen validator decides
        // what -1 means.
        val minimumCharacters =
            array.getInt(15, -1)

        val maximumCharacters =
            array.getInt(14, -1)

        // Any unlisted type value throws and aborts inflation. For example, type 5 builds a
        // PasswordValidator with a LengthPasswordPolicy on the minimum and -1 as the maximum.
        textValidator = when (array.getInt(19, 0)) {
            0 -> ResourceInputValidator.Default(validatorFactory.resources)
            1 -> MinimumLengthValidator(validatorFactory.resources, minimumCharacters)
            2 -> EmailTextValidator(validatorFactory.resources, minimumCharacters)
            3 -> PasswordValidator(
                validatorFactory.resources,
                PasswordPolicy(),
                minimumCharacters,
                maximumCharacters
            )

            4 -> CharacterClassValidator(validatorFactory.resources, minimumCharacters, 4)
            5 -> PasswordValidator(
                validatorFactory.resources,
                LengthPasswordPolicy(minimumCharacters),
                minimumCharacters,
                -1
            )

            6 -> RangeValidator(validatorFactory.resources, minimumCharacters)

            7 -> PasswordStrengthValidator(validatorFactory.resources, PasswordCharacterPolicy())
            8 -> RequiredValidator(validatorFactory.resources)
            9 -> PasswordCompositionValidator(validatorFactory.resources, PasswordCharacterPolicy())
            else -> throw IllegalArgumentException("Type ${array.getInt(19, 0)} is unsupported")
        }

        inputFieldTextAppearance = array.getResourceId(
            17,
            -1
        )

        setHintTextColor(
            array.getResourceId(
                4,
                R.color.still_500
            )
        )

        setInputIconTint(
            array.getResourceId(
                13,
                R.color.still_800
            )
        )

        setInputActionTint(
            array.getResourceId(
                7,
                R.color.still_400
            )
        )

        setInputFieldTextColor(
            array.getResourceId(
                18,
                R.color.still_800
            )
        )

        setBackgroundTint(
            array.getResourceId(
                9,
                R.color.still_800
            )
        )

        setInputIconSize(
            array.getResourceId(
                12,
                R.dimen.input_field_icon_default_size
            )
        )

        // A background is set only when a resource is given; otherwise the layout's own stays.
        array.getResourceId(8, -1)
            .takeIf { it != -1 }
            ?.let {
                setInputFieldBackground(it)
            }

        // Changed only when the attribute is present, so the layout's default line mode is
        // otherwise kept.
        if (array.hasValue(10)) {
            textInputErrorMessage.setSingleLine(
                array.getBoolean(
                    10,
                    true
                )
            )
        }

        alwaysShowedInputAction = array.getBoolean(
            3, false
        )

        prefixTextAppearance = array.getResourceId(
            20,
            -1
        )
    }

    /**
     * Rebuilds every state-dependent visual from inputState, and is called through the state
     * setter and once from init.
     */
    internal fun applyState(inputState: InputFieldState) {
        val action = activeActionIcon
        val fieldText = textInputField.text
        // The state decides visibility from whether the field holds non-blank text, but the forced
        // flag or selector mode always shows the action.
        action.setVisibleIf(
            inputState.resolveFlag(!fieldText.isNullOrBlank())
                    || alwaysShowedInputAction
                    || isSelector
        )

        // For an actionable state that is not an Error, the message becomes null yet the view is
        // still made visible. The non-error case uses invisible, which keeps the message's layout
        // space.
        if (inputState.isActionable()) {
            textInputLayout.setErrorEnabled(true)
            textInputErrorMessage.text = (inputState as? InputFieldState.Error)?.errorMessage
            textInputErrorMessage.visible()
        } else {
            textInputLayout.setErrorEnabled(false)
            textInputErrorMessage.invisible()
        }

        // Each tint passes through getStateColor, so an actionable state recolors the hint, text,
        // icon, underline and action all together.
        textInputLayout.setDefaultHintTextColor(
            ColorStateList.valueOf(
                getStateColor(
                    inputState,
                    hintTextColor
                )
            )
        )
        textInputField.setTextColor(getStateColor(inputState, inputFieldTextColor))

        textInputIcon.setImageTintList(ColorStateList.valueOf(getStateColor(inputState, inputIconTint)))

        textInputField.setBackgroundTintList(
            ColorStateList.valueOf(
                getStateColor(inputState, backgroundTint)
            )
        )

        textInputAction.setImageTintList(ColorStateList.valueOf(getStateColor(inputState, inputActionTint)))
        // Clears the field when the state's text is blank, so the shown text cannot disagree with
        // a blank state. Non-blank state text is never written into the field here.
        if (inputState.getText().isBlank()) {
            textInputField.getText()?.clear()
        }
    }

    /**
     * Gaining focus turns off ellipsizing and sets Selected with the raw, untrimmed field text,
     * then returns early.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            textInputField.setEllipsize(null)
            val text = textInputField.text?.toString() ?: state.getText()
            state = InputFieldState.Selected(text)
            return
        }
        // The field becomes read-only on blur unless it is a password field that is still masked.
        if (!usesPasswordMode() || textInputField.getTransformationMethod() !is PasswordTransformationMethod) {
            textInputField.setReadOnly()
        }
        onFocusLostListener?.invoke()
        val text = (textInputField.text?.toString() ?: "")
        // The untrimmed text is validated, and the result replaces the state, which styles any
        // error.
        state = textValidator.validate(text)
    }

    /**
     * Clears the relay listener first, so this runs at most once. On focus, the container stops
     * being focusable before the keyboard is scheduled for the inner field.
     */
    fun onNonFocusableFocusChanged(hasFocus: Boolean) {
        onFocusChangeListener = null
        if (hasFocus) {
            isFocusable = false
            isFocusableInTouchMode = false
            textInputField.scheduleShowKeyboard()
        }
    }

    fun getTextInputEditText(): TextInputEditText = textInputField

    fun onFocusTextInput() {
        // Restores editing with the saved input type, undoing the read-only state set on
        // blur, before focusing and showing the keyboard.
        textInputField.setEditable(inputType)
        textInputField.requestFocus()
        updateActionText()
        textInputField.scheduleShowKeyboard()
    }

    /**
     * After toggling, it keeps the cursor at the end of the text and refreshes the show/hide
     * label.
     */
    fun onClickTextInput() {
        togglePasswordVisibility()
        textInputField.setSelection(textInputField.text?.length ?: 0)
        updateActionText()
    }

    /**
     * Validates the current text, writes the resulting state, and returns true when it is valid.
     */
    fun validateAndShowState(): Boolean = validateText(true)

    /**
     * Each of these private setters stores the resource id for later applyState calls and also
     * applies it immediately.
     */
    private fun setHintTextColor(@ColorRes value: Int) {
        hintTextColor = value
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(resolveViewThemeColor(value)))
    }

    private fun setInputActionTint(@ColorRes value: Int) {
        inputActionTint = value
        textInputAction.setImageTintList(ColorStateList.valueOf(resolveViewThemeColor(value)))
    }

    private fun setInputFieldTextColor(value: Int) {
        inputFieldTextColor = value
        textInputField.setTextColor(value)
    }

    /**
     * Writes the same dimension into the width and the height of the icon's layout params.
     */
    private fun setInputIconSize(@DimenRes value: Int) {
        val layoutParams = textInputIcon.getLayoutParams()
        layoutParams.width = resources.getDimensionPixelSize(value)
        layoutParams.height = resources.getDimensionPixelSize(value)
    }

    private fun setInputIconTint(@ColorRes value: Int) {
        inputIconTint = value
        textInputIcon.setImageTintList(ColorStateList.valueOf(resolveViewThemeColor(value)))
    }

    private fun setBackgroundTint(@ColorRes value: Int) {
        backgroundTint = value
        textInputField.setBackgroundTintList(ColorStateList.valueOf(resolveViewThemeColor(value)))
    }

    fun addTextChangeListener(action: (String) -> Unit) {
        textInputField.addTextChangedAction(action)
    }

    fun addTextWatcher(watcher: TextWatcher) {
        textInputField.addTextChangedListener(watcher)
    }

    /**
     * Empties the editable text first, then moves to the state's cleared form, which runs
     * applyState.
     */
    fun clearText() {
        textInputField.getText()?.clear()
        state = state.clear()
    }

    /**
     * Example: an Error state with colorRes still_500 resolves sore_600, while Selected resolves
     * still_500.
     */
    fun getStateColor(inputState: InputFieldState, @ColorRes colorRes: Int): Int {
        return resolveViewThemeColor(
            if (inputState.isActionable()) {
                R.color.sore_600
            } else {
                colorRes
            }
        )
    }

    fun isPasswordTransformed(text: EditText): Boolean {
        return text.getTransformationMethod() is PasswordTransformationMethod
    }

    /**
     * Validates the untrimmed text. With updateState false it is a dry run that leaves the state
     * alone. It returns true exactly when the validated state is not actionable.
     */
    fun validateText(updateState: Boolean): Boolean {
        val text = textInputField.getText()?.toString() ?: ""
        val validatedState = textValidator.validate(text)
        if (updateState) {
            state = validatedState
        }
        return !validatedState.isActionable()
    }

    /**
     * Uses is-checks, so subclasses of either validator also count as password mode.
     */
    fun usesPasswordMode(): Boolean {
        return textValidator is PasswordValidator || textValidator is PasswordStrengthValidator
    }

    /**
     * Reveals the text with HideReturnsTransformationMethod when it is masked, and otherwise masks
     * it again with the stored transformationMethod.
     */
    fun togglePasswordVisibility() {
        textInputField.setTransformationMethod(
            if (isPasswordTransformed(textInputField)) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                transformationMethod
            }
        )
    }

    fun showKeyboard() = textInputField.scheduleShowKeyboard()

    /**
     * The resource dimension is truncated to whole pixels by toInt.
     */
    @Dimension
    fun iconPadding(@DrawableRes inputIcon: Int): Int =
        resources.getDimension(
            if (inputIcon == -1) {
                R.dimen.input_field_padding_without_icon
            } else R.dimen.input_field_padding_with_icon
        ).toInt()

    /**
     * Copies the label's typeface onto the field. The label reads "show" while the text is masked
     * and "hide" once it is revealed.
     */
    fun updateActionText() {
        textInputField.setTypeface(textInputTextAction.getTypeface())
        textInputTextAction.text = resources.getString(
            if (isPasswordTransformed(textInputField)) {
                R.string.input_show_action_label
            } else {
                R.string.input_hide_action_label
            }
        )
    }

    /**
     * Goes through the actionButtonIcon setter, so the image changes and the end padding is
     * recomputed as well.
     */
    private fun updateActionButtonIcon() {
        actionButtonIcon = if (isPasswordTransformed(textInputField)) {
            actionButtonIconActive
        } else {
            actionButtonIconInActive
        }
    }
}
