/*
 * Opens the tapped item's URL in the Web activity when a connection is available; otherwise it
 * shows a disconnected toast.
 */
package com.elnovik.corporate.publicinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class VoterZone$2 implements AdapterView.OnItemClickListener {

	final VoterZone outer;

	VoterZone$2(VoterZone zone) {
		this.outer = zone;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View aView, int position, long id) {
		this.outer.spin.getSelectedItemPosition();
		// The list adapter is built from ArrayText in the same order as ArrayUrl, so the tapped
		// position indexes the matching URL.
		String UrlSet = (String) this.outer.ArrayUrl.get(position);
		boolean connect = this.outer.check.checkConnection();
		if (connect) {
			 Intent DetailsActivity = new Intent(this.outer, Web.class);
			 DetailsActivity.putExtra("ABC", UrlSet);
			 this.outer.startActivity(DetailsActivity);
		} else {
			 Toast.makeText(this.outer.getApplicationContext(), this.outer.getResources().getString(R.string.youaredisconnectedtonetwork), Toast.LENGTH_SHORT).show();
		}
		return;
	}
}
