package com.evdanix.duiba.luntan.sendtopic.entity

/**
 * 发帖选中的一张图片：原图路径、压缩后的路径；resId 不为 0 时是"添加图片"的占位项。
 */
class SendPicEntity(var picPath: String, var picCatePath: String, var resId: Int)
