package base

/**
 * What the recite screens' views share: the progress dialog and the no-network notice (the
 * question bank's base activity and fragment carry the dialog).
 */
interface ImagePathHelper {
    fun dismissProgressDialog()
    fun noNetwork()
    fun showProgressDialog()
}
