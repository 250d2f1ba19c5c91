/*
 * Stand-in for the zxing capture screen (com.github.yuzhiqiang1993:zxing, a camera screen): a plain screen with no
 * camera. Started with an extra "codedContent" (as a test would), it returns that text as the scanned code at once;
 * otherwise it shows a note and returns nothing.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    private static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra(CODED_CONTENT);
        if (content != null) {
            setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, content));
            finish();
            return;
        }
        TextView note = new TextView(this);
        note.setGravity(Gravity.CENTER);
        note.setText("扫码（此设备无相机）");
        setContentView(note);
    }
}
