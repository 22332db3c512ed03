/*
 * Wraps a title-less, translucent Dialog built from dialog_layout, used as a loading overlay that
 * callers switch on and off. Every public entry except hide() funnels into show(int).
 * DIALOG_LOADING shows the overlay and DIALOG_CANCEL dismisses it. Exceptions from either step are
 * printed rather than thrown.
 */
package com.elnovik.corporate.admin.OTHER;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.elnovik.corporate.PratinidhiTesting.R;

public class CustomDialogClass {
    Dialog dialog;
    /**
     * These values must match the case labels in show(int); any other status falls to default and
     * is ignored.
     */
    public static final int DIALOG_CANCEL = 0, DIALOG_LOADING = 1;

    public CustomDialogClass(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setCancelable(true);
    }

    public void show(int status) {
        switch (status) {
            case 0:
                try {
                    dialog.dismiss();

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1:
                try {
                    // The listener is empty, so a cancel by back press just closes the overlay.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            
                        }
                    });
                    dialog.show();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /** true shows the overlay, false dismisses it. */
    public void show(boolean status) {
        show(status ? DIALOG_LOADING : DIALOG_CANCEL);
    }

    public void hide() {
        // Unlike dismiss(), this hides the window directly, without going through show(int) or its
        // exception handling.
        dialog.hide();
    }

    public void dismiss() {
        show(DIALOG_CANCEL);
    }

}
