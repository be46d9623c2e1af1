// Stand-in for the LeCloud SDK's upload-service invalid-URL error (com.lecloud.uploadservice.exceptions.InvalidUrlException).
package com.lecloud.uploadservice.exceptions;

public class InvalidUrlException extends Exception {
}
