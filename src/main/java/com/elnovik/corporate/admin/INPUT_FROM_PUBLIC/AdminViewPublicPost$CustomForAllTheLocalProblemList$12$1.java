package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue_2;

import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$12$1
  implements View.OnClickListener
{
  final AdminViewPublicPost$CustomForAllTheLocalProblemList$12 this$2;
  
  AdminViewPublicPost$CustomForAllTheLocalProblemList$12$1(AdminViewPublicPost$CustomForAllTheLocalProblemList$12 listener)
  {
    this$2 = listener;
  }
  
  @Override
  public void onClick(View view)
  {
    String url = "http://api.example/Service.aspx?&Requestfor=40&Mode=2&PostId=" + this.this$2.val$postid.getText().toString() + "&Flg=1&AppID=" + GlobalValue_2.AppId;
    if (ConnectionCheck.isNetworkAvailable(this.this$2.this$1.activity))
    {
      if (this.this$2.this$1.optionListUrl(url))
      {
        // Toggle the shortlist state of the post
        if (this.this$2.val$m.getIsShortlisted().equalsIgnoreCase("Yes"))
        {
          this.this$2.val$m.setIsShortlisted("No");
          this.this$2.this$1.itemChecked[this.this$2.val$position] = false;
          this.this$2.val$holder.Sorting.setChecked(false);
        }
        else if (this.this$2.val$m.getIsShortlisted().equalsIgnoreCase("No"))
        {
          this.this$2.val$m.setIsShortlisted("Yes");
          this.this$2.this$1.itemChecked[this.this$2.val$position] = true;
          this.this$2.val$holder.Sorting.setChecked(true);
        }
        this.this$2.this$1.notifyDataSetChanged();
      }
      else
      {
        Toast.makeText(this.this$2.this$1.this$0.getApplicationContext(), this.this$2.this$1.this$0.getResources().getString(2131100521), 0).show();
      }
    }
    else
    {
      Toast.makeText(this.this$2.this$1.activity, this.this$2.this$1.this$0.getResources().getString(2131100092), 0).show();
    }
  }
}
