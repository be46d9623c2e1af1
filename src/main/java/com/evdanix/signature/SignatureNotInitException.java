/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.evdanix.signature;

/**
 * 签名未初始化（没有 token）时抛出
 */
public class SignatureNotInitException extends RuntimeException {
    public SignatureNotInitException(String message) {
        super(message);
    }
}
