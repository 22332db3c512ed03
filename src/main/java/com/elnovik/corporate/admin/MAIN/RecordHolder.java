/*
 * Caches one record row's buttons and texts so recycled rows skip findViewById, and keeps the
 * owning adapter.
 */
package com.elnovik.corporate.admin.MAIN;

import android.widget.Button;
import android.widget.TextView;

/*
 * Holder for the views of a record row
 */

class RecordHolder {
    Button btn_view;
    TextView txt_date;
    TextView txt_date_tag;
    TextView txt_number_tag;
    TextView txt_number;
    Button btn_play;

    final UntagVoiceListAdapter adapter;

    RecordHolder(UntagVoiceListAdapter adapter) {

        this.adapter = adapter;
    }

}
