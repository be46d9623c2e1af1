/* Stand-in for iFlytek MSC's RecognizerResult (vendor SDK, not served): the text of a recognition. */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
