// Stand-in for BGA QRCode's BarcodeType: which codes the scanner decodes.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL, ONLY_QR_CODE
}
