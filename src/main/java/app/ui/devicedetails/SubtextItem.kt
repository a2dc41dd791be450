/*
 * Tags a subtext string with one of three ranks. Each subclass overrides subtext with its
 * constructor value, which it also passes to the base.
 */
package app.ui.devicedetails

public abstract class SubtextItem(
    public open val subtext: String
) {

    public class PrimarySubtextItem public constructor(override val subtext: String) : SubtextItem( subtext )

    public class SecondarySubtextItem public constructor(override val subtext: String) : SubtextItem( subtext )

    public class TertiarySubtextItem public constructor(override val subtext: String) : SubtextItem( subtext )
}
