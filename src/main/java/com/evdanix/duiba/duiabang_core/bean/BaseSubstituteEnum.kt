package com.evdanix.duiba.duiabang_core.bean

/**
 * The states that BaseOuterLayer shows over a page's content: no network, empty data of each kind,
 * loading, loading failed.
 */
enum class BaseSubstituteEnum {
    noNet,
    noCache,
    noCollect,
    dataEmpty,
    loading,
    loadingwithpage,
    loadingFail,
    searchEmpty,
    topicEmpty,
    medalEmpty,
    everyPractiseEmpty,
    personTopicEmpty,
    personCollectEmpty
}
