/*
 * Dismisses the adapter's shared dialod dialog when clicked, reaching the adapter through the
 * enclosing listener passed at construction.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;

class ListofLocalProblems$CustomForAllTheLocalProblemList$8$1
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList$8 listener;

  ListofLocalProblems$CustomForAllTheLocalProblemList$8$1(ListofLocalProblems$CustomForAllTheLocalProblemList$8 listener)
  {
    this.listener = listener;
  }
  
  public void onClick(View view)
  {
    this.listener.adapter.dialod.dismiss();
  }
}
