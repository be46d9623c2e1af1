/*
 * Holds a single mutable token string as a plain data model.
 */
package duia.duiaapp.login.core.model

data class BizToken(
    var token: String
)
