// Stands in for the SenseTime liveness screen (com.sensetime.stlivenesslibrary.ui.LivenessActivity),
// a camera check that can't be had. It is a device: it gives back what the user does. No camera
// check can be passed here, so leaving the screen (back, or the button) returns RESULT_CANCELED
// and writes nothing under EXTRA_RESULT_PATH.
package com.sensetime.stlivenesslibrary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LivenessActivity extends Activity implements View.OnClickListener {
    // Extra naming the folder where a passed check leaves its result file.
    public static final String EXTRA_RESULT_PATH = "com.sensetime.liveness.resultPath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText("Liveness check unavailable");
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(this);
        layout.addView(message);
        layout.addView(cancel);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }
}
