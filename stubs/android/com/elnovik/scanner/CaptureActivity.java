// Stand-in for the QR code scanner screen (not served by any registry): the camera is a device, so
// the code it "sees" comes in its start intent (extra SCAN_RESULT); it hands that code back as the
// result under "BarcodeReslt" (RESULT_OK), or cancels when there is none.
package com.elnovik.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(EXTRA_SCAN_RESULT);
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("BarcodeReslt", code);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
