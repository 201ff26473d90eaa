/*
 * Shows the main layout and, when its one button is tapped, starts the portal activity; the screen
 * keeps no state.
 */
package com.elrario.pendaftaranonline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

public class MainActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.utama);

		findViewById(R.id.buka_sunan).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Starts the portal without finishing this screen, so Back returns here.
				startActivity(new Intent(getApplicationContext(), sunankelas.class));
			}
		});
	}
}
