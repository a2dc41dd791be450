/*
 * Holds the SDK's shared constant values: three mutable static flags, a result key, intent-extra
 * names, service type numbers, and the request keys, response keys, error codes, messages and
 * result strings for the third-party flow. Nothing here has behaviour; other code reads these
 * values by name.
 */
package com.sybebex.app.signin.sasdk.common;

public class Constants {
    /**
     * These three flags are not final, so any code can change them at runtime, and readers see the
     * current value rather than a value fixed at compile time.
     */
    public static boolean IS_DEBUG = true;
    public static boolean IS_NOPROXY = true;
    public static boolean IS_STAGING = false;
    public static final String RESULT = "RESULT";

    /**
     * Key strings used under the extra_ prefix; the values here are lowercase and distinct.
     */
    public interface EXTRA {
        public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
        public static final String EXTRA_URL = "extra_url";
    }

    public interface Result {
        public static final String CANCELED = "canceled";
        public static final String FAILED = "failed";
        public static final String SUCCESS = "success";
    }

    /**
     * The numbers run from 100 to 109 with no duplicates; members are listed alphabetically, not
     * in numeric order. NONE is 100.
     */
    public interface ServiceType {
        public static final int CHANGE_PASSWORD = 109;
        public static final int CHECK_DOMAIN = 101;
        public static final int CONFIRM_PASSWORD = 106;
        public static final int GET_ENTRY_POINT_OF_IDM = 102;
        public static final int GET_USER_PROFILE_DATA = 107;
        public static final int NONE = 100;
        public static final int SIGNIN = 105;
        public static final int SIGNOUT = 108;
        public static final int SIGNUP = 103;
        public static final int SIGNUP_WITH_PARTNER_ACCOUNT = 104;
    }

    public interface ThirdParty {

        /**
         * Parameter names sent with a third-party request; each value is lowercase snake case.
         */
        public interface Request {
            public static final String BIRTH_DATE = "birth_date";
            public static final String CLIENT_ID = "client_id";
            public static final String CLIENT_SECRET = "client_secret";
            public static final String CODE_VERIFIER = "code_verifier";
            public static final String FIRST_NAME = "first_name";
            public static final String IPT_LOGIN_ID = "ipt_login_id";
            public static final String LAST_NAME = "last_name";
            public static final String REDIRECT_URI = "redirect_uri";
            public static final String REPLACEABLE_CLIENT_CONNECT_YN = "replaceable_client_connect_yn";
            public static final String REPLACEABLE_CLIENT_ID = "replaceable_client_id";
            public static final String REPLACEABLE_DEVICE_PHYSICAL_ADDRESS_TEXT = "replaceable_device_physical_address_text";
            public static final String SCOPE = "scope";
            public static final String STATE = "state";
        }

        /**
         * Keys read from a third-party response; RESULT here is "result", unlike the outer
         * Constants.RESULT, which is "RESULT".
         */
        public interface Response {
            public static final String API_SERVER_URL = "api_server_url";
            public static final String AUTH_CODE = "auth_code";
            public static final String AUTH_SERVER_URL = "auth_server_url";
            public static final String CODE = "code";
            public static final String CODE_EXPIRES_IN = "code_expires_in";
            public static final String RESULT = "result";

            /**
             * The error codes 1001 to 1012 are all distinct and listed alphabetically; code 1001
             * pairs with the NO_BROWSERS_AVAILABLE message below.
             */
            public interface Code {
                public static final int ACTIVITY_NULL = 1004;
                public static final int BUNDLE_NULL = 1006;
                public static final int CLIENT_ID_INVALID = 1007;
                public static final int CODE_VERIFIER_INVALID = 1012;
                public static final int CONTEXT_NULL = 1003;
                public static final int INTERNAL_ERROR = 1011;
                public static final int IPT_LOGIN_ID_INVALID = 1009;
                public static final int ISA_SDKRESPONSE_CALLBACK_NULL = 1005;
                public static final int NETWORK_NOT_AVAILABLE = 1010;
                public static final int NO_BROWSERS_AVAILABLE = 1001;
                public static final int REDIRECT_URI_INVALID = 1008;
                public static final int SA_APPLICATION_AVAILABLE = 1002;
            }

            /**
             * Each message shares its name with a code in Code, for example
             * SA_APPLICATION_AVAILABLE with 1002.
             */
            public interface Message {
                public static final String NO_BROWSERS_AVAILABLE = "No usable browsers available !!!";
                public static final String SA_APPLICATION_AVAILABLE = "Samsung account application is installed";
            }

            /**
             * These are the strings "true" and "false", not booleans, so callers have to compare
             * them with equals.
             */
            public interface Result {
                public static final String FALSE = "false";
                public static final String TRUE = "true";
            }
        }
    }
}
