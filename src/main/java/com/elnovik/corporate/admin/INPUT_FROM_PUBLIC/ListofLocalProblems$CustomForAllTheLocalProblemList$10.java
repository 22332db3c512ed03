/*
 * Reacts to a dropdown choice in a list row. "Web Audio" and "Web Video" each open a fixed web
 * address through the activity. "Through Phone" and any other choice do nothing.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;
import android.widget.AdapterView;

class ListofLocalProblems$CustomForAllTheLocalProblemList$10 implements AdapterView.OnItemSelectedListener {
   final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;

   ListofLocalProblems$CustomForAllTheLocalProblemList$10(ListofLocalProblems$CustomForAllTheLocalProblemList adapter) {
      this.adapter = adapter;
   }

   public void onItemSelected(AdapterView parent, View view, int position, long id) {
      String selected = parent.getItemAtPosition(position).toString();
      // The comparisons ignore case, so "web audio" matches too. The selected item's toString()
      // must give one of these labels for anything to happen.
      if(!selected.equalsIgnoreCase("Through Phone")) {
         if(selected.equalsIgnoreCase("Web Audio")) {
            this.adapter.outer.openSpecificUrl("www.google.com");
            return;
         }

         if(selected.equalsIgnoreCase("Web Video")) {
            this.adapter.outer.openSpecificUrl("www.google.com");
            return;
         }
      }

   }

   public void onNothingSelected(AdapterView parent) {
   }
}
