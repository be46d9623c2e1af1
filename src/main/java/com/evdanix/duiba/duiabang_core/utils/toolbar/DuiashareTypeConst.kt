package com.evdanix.duiba.duiabang_core.utils.toolbar

/**
 * Share type codes, numbered 1 to 11 with no gaps; each code is distinct, so a new type needs an
 * unused number.
 */
public object DuiashareTypeConst {
    const val IMPORTANT: Int = 1//重要项目
    const val QBANKNORMAL: Int = 2//常规判题
    const val TOPIC: Int = 3//课程
    const val LIVING: Int = 4//直播
    const val FREEVIDEO: Int = 5//免费视频
    const val NORMALADV: Int = 6//推广
    const val COMMANDDETIAL: Int = 7//转发指令详情
    const val SUISHENXUEMAIN: Int = 8//随身学首页转发
    const val COMMANDLIST: Int = 9//转发指令列表
    const val DIANTAI: Int = 10//考研点台 直播转发
    const val LIANJIE: Int = 11//连接转发
}
