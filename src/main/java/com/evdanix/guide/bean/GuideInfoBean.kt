package com.evdanix.guide.bean

/**
 * The guide's pop-up content: each option is a text with its picture's path; an option of the
 * address pop-up holds the next level's options (a province its cities, a city its areas).
 */
class GuideInfoBean {

    data class GuidePopOptionBean(
        override val text: String,
        override val url: String,
        val children: List<GuidePopOptionBean>? = null
    ) : ItemTextInterface
}
