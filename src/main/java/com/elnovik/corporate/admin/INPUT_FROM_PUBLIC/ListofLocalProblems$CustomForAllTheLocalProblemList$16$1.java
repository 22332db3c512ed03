/*
 * Runs on the UI thread once the request runnable has stored the server reply in host.status. It
 * first calls progressDialog1.show(0), then maps the status onto host.bool and the adapter's flag.
 * Hide and unhide replies also dismiss the adapter's dialod dialog.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.Toast;

class ListofLocalProblems$CustomForAllTheLocalProblemList$16$1
  implements Runnable
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList$16 task;

  ListofLocalProblems$CustomForAllTheLocalProblemList$16$1(ListofLocalProblems$CustomForAllTheLocalProblemList$16 task)
  {
    this.task = task;
  }
  
  public void run()
  {
    try
    {
      this.task.adapter.host.progressDialog1.show(0);
      // Statuses are matched exactly as written, ignoring only case; a status matching no branch
      // leaves host.bool unchanged.
      if ((this.task.adapter.host.status.equalsIgnoreCase("Success")) || (this.task.adapter.host.status.equalsIgnoreCase("Already Liked")))
      {
        this.task.adapter.host.bool = true;
      }
      else if (this.task.adapter.host.status.equalsIgnoreCase("Successully UnHide"))
      {
        this.task.adapter.dialod.dismiss();
        // Unhide sets flag 4 and hide sets flag 3, so later code reading flag can tell which
        // action succeeded.
        this.task.adapter.flag = 4;
        this.task.adapter.host.bool = true;
      }
      else if (this.task.adapter.host.status.equalsIgnoreCase("Successully Hide"))
      {
        this.task.adapter.flag = 3;
        this.task.adapter.dialod.dismiss();
        this.task.adapter.host.bool = true;
      }
      else if (this.task.adapter.host.status.contains("Fail"))
      {
        this.task.adapter.host.progressDialog1.show(0);
        this.task.adapter.host.bool = false;
      }
    }
    catch (Exception exception)
    {
    	// Any exception here, for example a null status, shows a problem toast and forces
    	// host.bool to false.
    	Toast.makeText(this.task.adapter.activity, this.task.adapter.host.getResources().getString(R.string.problem_occured),Toast.LENGTH_SHORT).show();
      this.task.adapter.host.progressDialog1.show(0);
      exception.printStackTrace();
      this.task.adapter.host.bool = false;
    }
  }
}
