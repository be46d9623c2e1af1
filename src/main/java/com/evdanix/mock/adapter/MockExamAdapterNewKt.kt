/*
 * Row view-type codes compared by MockExamAdapterNew when it creates and binds rows.
 */
package com.evdanix.mock.adapter

/**
 * 列表条目类型
 * */
const val POSTERVIEW_TYPE = 100
const val COMMON_TYPE = 101
