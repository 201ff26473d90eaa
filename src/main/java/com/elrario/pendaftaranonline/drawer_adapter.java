package com.elrario.pendaftaranonline;

import android.content.Context;
import android.widget.ArrayAdapter;

// The drawer's items, one line each; the checked one is shown activated
public class drawer_adapter extends ArrayAdapter<String> {

	public drawer_adapter(Context context, String[] items) {
		// This platform layout highlights the checked row, so no custom row view is needed.
		super(context, android.R.layout.simple_list_item_activated_1, items);
	}
}
