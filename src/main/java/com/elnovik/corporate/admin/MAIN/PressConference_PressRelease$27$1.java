/*
 * On the UI thread, calls addEditJournalist with the type string the fetch task was created with.
 */
package com.elnovik.corporate.admin.MAIN;

class PressConference_PressRelease$27$1 implements Runnable {
    final PressConference_PressRelease$27 task;

    PressConference_PressRelease$27$1(PressConference_PressRelease$27 task) {
        this.task = task;
    }

    public void run() {
        task.activity.addEditJournalist(task.type);

    }
}
