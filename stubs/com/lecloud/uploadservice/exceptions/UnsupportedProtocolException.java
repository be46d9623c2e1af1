// Stand-in for the LeCloud SDK's upload-service unsupported-protocol error (com.lecloud.uploadservice.exceptions.UnsupportedProtocolException).
package com.lecloud.uploadservice.exceptions;

public class UnsupportedProtocolException extends Exception {
}
