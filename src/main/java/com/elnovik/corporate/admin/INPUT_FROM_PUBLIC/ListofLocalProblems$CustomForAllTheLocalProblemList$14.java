/*
 * Opens CustomDialog's alert dialog labelled "Video" for the address shown in the row's URL view
 * when clicked, with the adapter's activity as context.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialog;

class ListofLocalProblems$CustomForAllTheLocalProblemList$14
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final TextView contentTypeView;
  final TextView contentUrlView;

  ListofLocalProblems$CustomForAllTheLocalProblemList$14(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, TextView contentTypeView, TextView contentUrlView)
  {
    this.adapter = adapter;
    this.contentTypeView = contentTypeView;
    this.contentUrlView = contentUrlView;
  }
  
  public void onClick(View view)
  {
    this.contentTypeView.getText().toString();
    String contentUrl = this.contentUrlView.getText().toString();
    // The label is fixed, so whatever type the row shows, the video form of the dialog is used.
    new CustomDialog().showAlertDialog(this.adapter.activity, contentUrl, "Video");
  }
}
