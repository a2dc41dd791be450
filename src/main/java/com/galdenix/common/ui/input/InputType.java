/*
 * Models three input kinds (text, number and password), each as a nested subclass with one shared
 * INSTANCE and no data of its own.
 */
package com.galdenix.common.ui.input;

public abstract class InputType {
    public static final class TextInputType extends InputType {
        public static final TextInputType INSTANCE = new TextInputType();
    }

    public static final class NumberInputType extends InputType {
        public static final NumberInputType INSTANCE = new NumberInputType();
    }

    public static final class PasswordInputType extends InputType {
        public static final PasswordInputType INSTANCE = new PasswordInputType();
    }
}
