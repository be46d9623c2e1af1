/*
 * Unchecked exception that Signer throws when signing needs a token before init has stored one.
 */
package com.evdanix.net;

public class SignatureException extends RuntimeException {
    public SignatureException(String t) {
        super(t);
    }
}
