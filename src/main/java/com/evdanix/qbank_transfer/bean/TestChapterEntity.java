package com.evdanix.qbank_transfer.bean;

/**
 * A question bank chapter. Only named as a list element type so far (QbankBean); the question
 * bank part adds its fields.
 */
public class TestChapterEntity {
}
