/*
 * Holds a reply's content text, empty by default but nullable.
 */
package com.evdanix.duiba.luntan.topicdetail.entity

class TopicReplyDetailObject{
    var content:String? = ""
}
