/*
 * Builds a Dialog without a title bar whose content is the given layout resource, and exposes it
 * through getDialog.
 */
package com.elnovik.corporate.admin.OTHER.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class DialogGenerator {
    private Context context;
    private Dialog dialog;

    public DialogGenerator(Context context, int layout) {
        this.context = context;
        dialog = new Dialog(this.context);
        // The no-title feature is requested before setContentView, the order Dialog requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        setDialog(dialog);

    }

    private void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog getDialog() {
        return this.dialog;
    }
}
