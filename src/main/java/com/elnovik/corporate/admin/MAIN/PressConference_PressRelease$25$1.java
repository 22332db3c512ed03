/*
 * Runs on the UI thread once the press release list has loaded and calls
 * btn_pressreleaseListenerSelection, logging any exception instead of letting it reach the main
 * thread.
 */
package com.elnovik.corporate.admin.MAIN;

class PressConference_PressRelease$25$1 implements Runnable {
    final PressConference_PressRelease$25 task;

    PressConference_PressRelease$25$1(PressConference_PressRelease$25 task) {
        this.task = task;
    }

    public void run() {

        try {

            task.activity.btn_pressreleaseListenerSelection();

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

}
