// Stand-in for the Baidu OCR SDK's BankCardParams: the photo of a bank card to recognise.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
