/*
 * Declares an empty model class with no fields or methods.
 */
package com.evdanix.qbank.videoanswer.model

class QbankVideoTitleModel
