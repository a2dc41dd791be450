package coroutines.internal;

import util.strings.StringBuilderUtils;

import kotlin.jvm.JvmField;

import strings.StringFinisher;

public final class Symbol {

    @JvmField
    public final String text;

    public Symbol(String text) {
        super();
        this.text = text;
    }

    public String toString() {
        // Joins '<', text and '>' through the two string helpers.
        return StringFinisher.appendAndBuild(StringBuilderUtils.appendChar('<'), text, '>');
    }
}
