package com.evdanix.ai_class.entity;

/**
 * One textbook reading record as it is uploaded: the page reached, the furthest page and the pages in all
 * (the same fields as the record kept on the device).
 */
public class TBookUploadEntity extends TBookRecordEntity {
}
