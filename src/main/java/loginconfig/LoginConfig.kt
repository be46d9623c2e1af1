package loginconfig

/**
 * The login module's settings and the state of its pending logins: the app ids of the WeChat,
 * one-key (operator) and network-identity (wauth) logins, whether one-key login is on and whether
 * its operator SDK is ready, the last one-key answers, and a network identity waiting to be bound
 * to an account (its token and business sequence).
 */
object LoginConfig {
    /** WeChat app id of the mini-program jump; set by the app. */
    var appId: String = ""

    /** App id of the operator one-key login; empty when the app has none. */
    @JvmField
    var authAppId: String = ""

    /** The app's channel; "7000" offers no one-key login. */
    @JvmField
    var loginChannel: String = ""

    var oneKeyLoginEnabled: Boolean = true

    /** True when the last login registered a new account (the main screen then shows the planner guide). */
    @JvmField
    var isRegisterLogin: Boolean = false

    /** True once an operator SDK answered that it can log this device in. */
    @JvmField
    var oneKeyLoginReady: Boolean = false

    /** True when one-key login goes through the flash verify SDK. */
    @JvmField
    var flashVerify: Boolean = false

    /** JSON answers of the last one-key login attempts. */
    var oneKeyLoginInfo: String = "{}"
    var logResultJson: String = "{}"

    var wauthAppId: String = ""
    var wauthAppKey: String = ""

    /** A network identity that logged in without an account, waiting to be bound. */
    var idCardAuthData: String = ""
    var bizSeq: String = ""
    var waitBind: Boolean = false

    var wauthIdCardAuthData: String
        get() = idCardAuthData
        set(value) {
            idCardAuthData = value
        }
    var wauthBizSeq: String
        get() = bizSeq
        set(value) {
            bizSeq = value
        }
    var wauthPending: Boolean
        get() = waitBind
        set(value) {
            waitBind = value
        }
}
