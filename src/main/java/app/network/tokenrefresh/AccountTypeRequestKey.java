/*
 * Typed storage key "account_type" holding a LoginAccountTypeDataModel, built through KeyedValue
 * with null as its second argument and shared through INSTANCE.
 */
package app.network.tokenrefresh;

import com.galdenix.source.network.configuration.plume.tokenrefresh.model.LoginAccountTypeDataModel;

import app.data.repository.KeyedValue;

public final class AccountTypeRequestKey extends KeyedValue<LoginAccountTypeDataModel> {
    public static final AccountTypeRequestKey INSTANCE = new AccountTypeRequestKey();

    public AccountTypeRequestKey() {
        super("account_type", null);
    }
}
