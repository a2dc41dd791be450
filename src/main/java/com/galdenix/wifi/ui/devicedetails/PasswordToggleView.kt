/*
 * A ConstraintLayout that inflates a layout holding a plain password TextView and a mask TextView,
 * styles the mask from XML attributes, and forwards every click to a caller-supplied callback. The
 * password setter writes only the plain text view and a backing field. The two static helpers
 * switch which of the two views is visible. setShowing hands a flag, together with a property
 * descriptor, to an observer object.
 */
package com.galdenix.wifi.ui.devicedetails

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attr.withStyledAttributes as applyAttributes
import androidx.core.content.ContextCompat
import com.plumewifi.plume.R
import app.ui.devicedetails.PasswordVisibilityObserver
import kotlin.jvm.JvmOverloads
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

class PasswordToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Called from the click listener registered in init; the default does nothing.
     */
    var onPasswordToggleAction: () -> Unit = {}

    private val showingDelegate = PasswordVisibilityObserver(this)
    /**
     * Lazy so the lookup runs on first use, which is after the layout has been inflated in init.
     */
    private val passwordText: TextView by lazy { findViewById<TextView>(R.id.password_text) }
    private val passwordMask: TextView by lazy { findViewById<TextView>(R.id.password_mask) }
    private var passwordValue = ""

    /**
     * The getter reads the backing field, not the TextView's current text.
     */
    var password: String
        get() = passwordValue
        set(value) {
            passwordText.text = value
            passwordValue = value
        }

    fun setShowing(value: Boolean) {
        // Passes this view, entry 0 of delegatedProperties and the flag to the observer.
        showingDelegate.setValue(this@PasswordToggleView, delegatedProperties[0], value)
    }

    init {
        val defaultHiddenPasswordColor = ContextCompat.getColor(context, R.color.grey)

        val defaultHiddenPasswordSize = resources.getDimension(R.dimen.password_toggle_hidden_text_size)

        // attachToRoot is true, so the inflated children become children of this view. This must
        // run before the attribute block, which touches passwordMask.
        LayoutInflater.from(context).inflate(R.layout.view_hidden_password, this, true)

        // When attrs is null this block is skipped, and the mask keeps the color and size set in
        // its layout.
        attrs?.applyAttributes(context, R.styleable.PasswordToggleView, 0) {
            // index 0: hidden password color
            val hiddenPasswordColor = getColor(0, defaultHiddenPasswordColor)
            setHiddenPasswordColor(hiddenPasswordColor)
            // index 1: hidden password text size
            val hiddenPasswordSize = getDimension(1,
                    defaultHiddenPasswordSize)
            setHiddenPasswordTextSize(hiddenPasswordSize)
        }

        setOnClickListener {
            onPasswordToggleAction()
        }

        passwordMask.transformationMethod = PasswordMaskTransformation.instance
    }

    private fun setHiddenPasswordTextSize(textSize: Float) {
        // getDimension already returns pixels, so PX avoids scaling twice: 12dp at density 2.0
        // arrives as 24f.
        passwordMask.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun setHiddenPasswordColor(hiddenPasswordColor: Int) {
        passwordMask.setTextColor(hiddenPasswordColor)
    }

    class PasswordMaskTransformation private constructor() : PasswordTransformationMethod() {

        /**
         * For "abc" the result has length 3, and get(1) returns '●'.
         */
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            val transformation = super.getTransformation(source, view)
            return MaskedCharSequence(transformation)
        }

        class MaskedCharSequence(val transformation: CharSequence) : CharSequence {

            override val length: Int
                get() = transformation.length

            override fun get(index: Int): Char {
                return '●'
            }

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return transformation.subSequence(startIndex, endIndex)
            }
        }

        companion object {
            /**
             * The constructor is private, so this instance is the one shared by every mask view.
             */
            val instance = PasswordMaskTransformation()
        }
    }

    companion object {
        /**
         * A one-element array; setShowing reads index 0.
         */
        private val delegatedProperties = arrayOf<KProperty<*>>(
            Reflection.mutableProperty1(MutablePropertyReference1Impl(
                PasswordToggleView::class.java,
                "isShowing",
                "isShowing()Z",
                0
            ))
        )

        @JvmStatic
        fun showPasswordText(footer: PasswordToggleView) {
            // GONE, not INVISIBLE, so the hidden view takes no layout space.
            footer.passwordMask.visibility = View.GONE
            footer.passwordText.visibility = View.VISIBLE
        }

        @JvmStatic
        fun showPasswordMask(footer: PasswordToggleView) {
            footer.passwordMask.visibility = View.VISIBLE
            footer.passwordText.visibility = View.GONE
        }
    }
}
