/*
 * Intent extra keys for an exam id, its state and a list of exam ids.
 */
package com.evdanix.duiavideomiddle.activity

const val examId = "examId"
const val examstate = "examstate"
const val examlistIds = "examlistIds"
