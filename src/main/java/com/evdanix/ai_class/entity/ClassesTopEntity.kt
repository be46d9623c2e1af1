/*
 * Data holder wrapping one mutable list of integer student ids.
 */
package com.evdanix.ai_class.entity

data class ClassesTopEntity(
    var classStudentIdList: List<Int>
)
