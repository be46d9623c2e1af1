/*
 * Decides whether a user's answer list matches the correct one by joining each list's items in
 * order and comparing the two strings.
 */
package com.evdanix.qbank.utils

object QbankJudgeUtil {
    /**
     * 判断单选和多选题是否全对
     *
     * @param answers     题库答案
     * @param useranswers 用户答案
     * @return 是否全对
     */
    fun JudgeToDanXuan(answers: MutableList<String>, useranswers: MutableList<String>): Boolean {
        val answerIds = StringBuilder()
        for (index in answers.indices) {
            answerIds.append("" + answers[index])
        }
        val userAnswerIds = StringBuilder()
        for (index in useranswers.indices) {
            userAnswerIds.append("" + useranswers[index])
        }
        val realanswer = answerIds.toString()
        val userAnswer = userAnswerIds.toString()
        // Order matters: [A,B] vs [B,A] is false, while [AB] vs [A,B] is true because the joined
        // strings match.
        return realanswer == userAnswer
    }
}
