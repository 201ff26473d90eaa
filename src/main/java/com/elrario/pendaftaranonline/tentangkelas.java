/*
 * Shows the static about layout and nothing more; it holds no state and handles no input.
 */
package com.elrario.pendaftaranonline;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class tentangkelas extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tentang);
	}
}
