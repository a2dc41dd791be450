/*
 * Singleton key for a LoginAccountTypeDataModel value, named by the string account_type and
 * passing null as the second constructor argument.
 */
package wifi.deeplink;

import app.data.repository.KeyedValue;
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel;

public final class LoginAccountTypeKey extends KeyedValue<LoginAccountTypeDataModel> {

    public static final LoginAccountTypeKey INSTANCE = new LoginAccountTypeKey();

    public LoginAccountTypeKey() {
        super("account_type", null);
    }
}
