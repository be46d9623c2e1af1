package com.evdanix.duiavideomiddle.bean

/**
 * Posted when the Flutter comment list of a lesson closes (its page asked to close), so the play
 * screen can give its place back to the lesson's section.
 */
class CloseCommentListPage
