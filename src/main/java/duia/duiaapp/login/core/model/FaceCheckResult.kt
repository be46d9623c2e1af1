/*
 * Data model bundling a check count, a pass flag and a result code.
 */
package duia.duiaapp.login.core.model

data class FaceCheckResult(
        var checkNum: Int,
        var checkStatus: Boolean,
        var code: String
)
