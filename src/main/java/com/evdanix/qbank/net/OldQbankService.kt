package com.evdanix.qbank.net

/**
 * The requests of the old question bank host (RetrofitUtil.oldQbankService); the recite pages
 * that call it wait in src/unbuilt.
 */
interface OldQbankService
