/*
 * Caches the date, name and detail text views and the rounded profile picture of one join-list
 * row, so the join-list adapter can store it in the row's tag and reuse it.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

/*
* Custom List For Adapter
*/

public class CustomAdapterForJoinList$ViewHolder {
	TextView Date, Name, Detail;
	ImageViewRounded ProfilePic;

}
