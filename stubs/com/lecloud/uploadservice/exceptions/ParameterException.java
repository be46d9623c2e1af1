// Stand-in for the LeCloud SDK's upload-service task-parameter error (com.lecloud.uploadservice.exceptions.ParameterException).
package com.lecloud.uploadservice.exceptions;

public class ParameterException extends Exception {
}
