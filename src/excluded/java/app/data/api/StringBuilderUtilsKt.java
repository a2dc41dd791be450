/*
 * Static StringBuilder helpers: each appends to the passed builder, which it mutates, and returns
 * the builder's whole contents as a String, not just the appended part.
 */
package app.data.api;

import datetime.LocalDateTimeValue;

public final class StringBuilderUtilsKt
{
	public static final String appendValueAndChar(StringBuilder $this$appendValueAndChar, LocalDateTimeValue value, char ch)
	{
		$this$appendValueAndChar.append(value);
		$this$appendValueAndChar.append(ch);
		return $this$appendValueAndChar.toString();
	}
	
	public static final String appendClassName(Class obj, StringBuilder $this$appendClassName)
	{
		$this$appendClassName.append(obj.getName());
		return $this$appendClassName.toString();
	}
}
