/*
 * Spinner selection handler for how to reach a user. "Through Phone" only logs. "Web Audio" and
 * "Web Video" each call the activity's openSpecificUrl with the same fixed address. Matching
 * ignores case, and any other label does nothing.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$8
  implements AdapterView.OnItemSelectedListener
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$8(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList)
  {
    this.problemList = problemList;
  }
  
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
  {
    String selected = adapterView.getItemAtPosition(position).toString();
    // These labels are literal English strings rather than resources, so only these exact texts
    // (in any case) match. An Android Spinner also reports its initial item once laid out, which
    // can trigger a branch with no tap.
    if (selected.equalsIgnoreCase("Through Phone"))
    {
      Log.i("", "Phone");
    }
    else if (selected.equalsIgnoreCase("Web Audio"))
    {
      Log.i("", "Audio");
      // The address has no scheme and is passed as is; how it is opened depends on
      // openSpecificUrl.
      this.problemList.admin.openSpecificUrl("www.google.com");
    }
    else if (selected.equalsIgnoreCase("Web Video"))
    {
      Log.i("", "Video");
      this.problemList.admin.openSpecificUrl("www.google.com");
    }
  }
  
  public void onNothingSelected(AdapterView<?> adapterView) {}
}
