/*
 * Lists the login kinds, each with the type string given at login; CELLULAR has none, so its type
 * is null.
 */
package jp.co.solvodor.data.model

/**
 * Login を実施時に指定するToken
 */
enum class LoginType(val type: String?) {
    SOFTBANK("softbank"),
    YMOBILE("ymobile"),
    LINEMO("fiveglab"),
    YPREMIUM("premium"),
    HAWKS("hawks"),
    CELLULAR(null),
    GOOGLE("google"),
}
