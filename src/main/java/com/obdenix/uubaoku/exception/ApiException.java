/*
 * Checked exception that only carries a detail message passed to Exception.
 */
package com.obdenix.uubaoku.exception;

public class ApiException extends Exception{

   
    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
