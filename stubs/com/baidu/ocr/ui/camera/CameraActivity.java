// Stand-in for the Baidu OCR UI's CameraActivity (the card-scanning camera). There is no camera
// here: the screen closes at once with RESULT_CANCELED, so the caller keeps its manual entry.
// Extras it is given: "outputFilePath", "contentType".
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
