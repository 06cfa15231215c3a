/*
 * Positive-button handler for the already-registered dialog raised by RegisterStep1CheckAction. It
 * closes the dialog and opens LoginActivity with the entered phone as userName and "register1" as
 * both origin and from. It then finishes the registration screen.
 */
package com.dordavia.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RegisterStep1LoginDialogListener implements DialogInterface.OnClickListener {
            /**
             * The activity is reached through the check action instead of being held directly.
             */
            final RegisterStep1CheckAction parent;

            RegisterStep1LoginDialogListener(RegisterStep1CheckAction parent) {
                this.parent = parent;
            }

            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("userName", parent.activity.viewModel.phone);
                intent.putExtra("origin", "register1");
                intent.putExtra("from", "register1");
                intent.setClass(parent.activity, LoginActivity.class);
                parent.activity.startActivity(intent);
                parent.activity.finish();
            }
        }
