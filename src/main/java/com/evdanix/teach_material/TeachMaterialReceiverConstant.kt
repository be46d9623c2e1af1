/*
 * Holds shared string constants: an action value that begins with a dot, and key names for a share
 * title, share image URL and share URL.
 */
package com.evdanix.teach_material

class TeachMaterialReceiverConstant {
    companion object {
        const val TEACH_MATERIAL_ACTION = ".teach_material_action"

        /**
         * 分享名称
         */
        const val TEACH_MATERIAL_SHARE_TITLE = "shareTitle"

        /**
         * 分享图标
         */
        const val TEACH_MATERIAL_SHARE_IMAGE_URL = "shareImageUrl"

        /**
         * 分享链接
         */
        const val TEACH_MATERIAL_SHARE_URL = "shareUrl"
    }

}
