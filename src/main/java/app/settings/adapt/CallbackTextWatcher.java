/*
 * Adapts a Kotlin String callback to Android's TextWatcher. It forwards the full text after each
 * change and ignores the before and during notifications.
 */
package app.settings.adapt;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackTextWatcher implements TextWatcher {

  public final Function1<String, Unit> callback;

  public CallbackTextWatcher(Function1<? super String, Unit> callback) {
    this.callback = (Function1<String, Unit>) callback;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // String.valueOf turns a null Editable into the text "null" rather than throwing.
    callback.invoke(String.valueOf(editable));
  }
}
