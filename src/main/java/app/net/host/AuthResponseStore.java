package app.net.host;

import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

/**
 * What the open Samsung account request waits for: the state it sent (the redirect must carry it back), its
 * request type (Constants.ServiceType) and who receives the answer. Read by ResponseReceiverActivity.
 */
public final class AuthResponseStore {
    private static final AuthResponseStore INSTANCE = new AuthResponseStore();

    public static String expectedState;
    public static int requestType;
    public ISaSDKResponse responseListener;

    public static AuthResponseStore getInstance() {
        return INSTANCE;
    }
}
