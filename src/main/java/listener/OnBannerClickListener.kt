package listener

/**
 * Told the position of the banner page that was tapped.
 */
interface OnBannerClickListener {
    fun OnBannerClick(position: Int)
}
