// Stand-in for the Baidu OCR SDK's OCRError.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(int errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
