/*
 * Caches a session row's three text views and two buttons for reuse.
 */
package com.elnovik.corporate.adminuser.pushmylocation;

import android.widget.Button;
import android.widget.TextView;

public class ViewHolder 
{
  TextView name,trackingType,trackingDate;
  Button btnExp,btnView;
}
