/*
 * Holds three optional color integers for a message button, read from the bg_color, text_color and
 * border_color fields of a FormParams object. Equality compares all three colors, and the hash
 * combines them with a null color counting as 0.
 */
package app.core

import com.braze.support.JsonUtils
import json.FormParams

class MessageButtonTheme {
    fun getBackgroundColor(): Int? {
        return backgroundColor
    }

    fun getBorderColor(): Int? {
        return borderColor
    }

    fun getTextColor(): Int? {
        return textColor
    }

    private val backgroundColor: Int?

    private val textColor: Int?

    private val borderColor: Int?

    private constructor(backgroundColor: Int?, textColor: Int?, borderColor: Int?) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.borderColor = borderColor
    }

    /**
     * Each color is whatever JsonUtils.getColorIntegerOrNull returns for its field, so any of the
     * three may be null.
     */
    constructor(buttonThemeJson: FormParams) : this(
        JsonUtils.getColorIntegerOrNull(buttonThemeJson, MessageButtonTheme.BG_COLOR),
        JsonUtils.getColorIntegerOrNull(buttonThemeJson, MessageButtonTheme.TEXT_COLOR),
        JsonUtils.getColorIntegerOrNull(buttonThemeJson, MessageButtonTheme.BORDER_COLOR)
    )

    override fun toString(): String {
        return "MessageButtonTheme(backgroundColor=$backgroundColor, textColor=$textColor, borderColor=$borderColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageButtonTheme) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (textColor != other.textColor) {
            return false
        }
        if (borderColor != other.borderColor) {
            return false
        }
        return true
    }

    /**
     * Folds the three colors in the order background, text, border. For example, background 1,
     * text null and border 2 give 1, then 1*31+0=31, then 31*31+2=963.
     */
    override fun hashCode(): Int {
        var result = backgroundColor?.hashCode() ?: 0
        result = result * 31 + (textColor?.hashCode() ?: 0)
        result = result * 31 + (borderColor?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val BG_COLOR = "bg_color"
        private const val TEXT_COLOR = "text_color"
        private const val BORDER_COLOR = "border_color"
    }

}
