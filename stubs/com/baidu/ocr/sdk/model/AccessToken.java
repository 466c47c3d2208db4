// Stand-in for the Baidu OCR SDK's AccessToken (the stand-in never issues one).
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
