/*
 * Holds a row's like-count and like-icon views, stored as the row's tag.
 */
package com.elnovik.corporate.actiontaken;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder 
{
	TextView Follow;
	ImageView WithU;
}
