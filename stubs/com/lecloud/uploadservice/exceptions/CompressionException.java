// Stand-in for the LeCloud SDK's upload-service archive error (com.lecloud.uploadservice.exceptions.CompressionException).
package com.lecloud.uploadservice.exceptions;

public class CompressionException extends Exception {
}
