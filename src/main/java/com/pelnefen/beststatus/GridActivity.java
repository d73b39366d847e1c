/*
 * Home screen with eight category cells; each onClick_cellN handler starts MainActivity1, passing
 * the file name and subtitle found at index N-1 of two parallel arrays. The action bar has a
 * single handled item, a rate entry that opens the app's store page through a market: URI and
 * shows a toast when no installed app can handle it.
 */
package com.pelnefen.beststatus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

public class GridActivity extends Activity
{
	/**
	 * file_name and sub_title are parallel arrays, so entries at the same index must describe the
	 * same category; cells 1 to 8 use indexes 0 to 7.
	 */
	private String[] file_name = { "god.txt", "goddess.txt","moral.txt","tenaliraman.txt","Singhasan.txt","Akabar.txt","panchatantra.txt","betaal.txt"};
	String[] sub_title = {"\u092a\u094c\u0930\u093e\u0923\u093f\u0915 \u0915\u0925\u093e\ufffd?\u0902","\u0906\u0927\ufffd?\u092f\u093e\u0924\ufffd?\u092e\u093f\u0915 \u0915\u0925\u093e\ufffd?\ufffd?","\u092a\ufffd?\u0930\u0947\u0930\u0923\u093e\u0926\u093e\u092f\u0915 \u0915\u0939\u093e\u0928\u093f\u092f\u093e\u0902","\u0924\u0947\u0928\u093e\u0932\u0940\u0930\u093e\u092e","\u0938\u093f\u0902\u0939\u093e\u0938\u0928 \u092c\u0924\ufffd?\u0924\u0940\u0938\u0940","\u0905\u0915\u092c\u0930-\u092c\u0940\u0930\u092c\u0932","\u092a\u0902\u091a\u0924\u0928\ufffd?\u0924\ufffd?\u0930 \u0915\u0939\u093e\u0928\u093f\u092f\u093e\u0902","\u0935\u093f\u0915\ufffd?\u0930\u092e-\u092c\u0947\u0924\u093e\u0932"};
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sets the action bar title from the app_name string resource.
        getActionBar().setTitle(R.string.app_name);
        setContentView(R.layout.grid);  
        
    }

	// when user click cell
	public void onClick_cell1(View v){
		// Cell 1 uses index 0 of both arrays; MainActivity1 receives them as the "file_name" and
		// "sub_title" extras.
		Intent i = new Intent(GridActivity.this, MainActivity1.class);
		i.putExtra("file_name", file_name[0]);
		i.putExtra("sub_title", sub_title[0]);
		startActivity(i);
	}
	// when user click cell
	public void onClick_cell2(View v){
		Intent i = new Intent(GridActivity.this, MainActivity1.class);
		i.putExtra("file_name", file_name[1]);
		i.putExtra("sub_title", sub_title[1]);
		startActivity(i);
	}
	// when user click cell
	public void onClick_cell3(View v){
		Intent i = new Intent(GridActivity.this, MainActivity1.class);
		i.putExtra("file_name", file_name[2]);
		i.putExtra("sub_title", sub_title[2]);
		startActivity(i);
	}
	// when user click cell
	public void onClick_cell4(View v){
		Intent i = new Intent(GridActivity.this, MainActivity1.class);
		i.putExtra("file_name", file_name[3]);
		i.putExtra("sub_title", sub_title[3]);
		startActivity(i);
	}
	// when user click cell
	public void onClick_cell5(View v){
		Intent i = new Intent(GridActivity.this, MainActivity1.class);
		i.putExtra("file_name", file_name[4]);
		i.putExtra("sub_title", sub_title[4]);
		startActivity(i);
	}
	// when user click cell
	public void onClick_cell6(View v){
		Intent i = new Intent(GridActivity.this, MainActivity1.class);
		i.putExtra("file_name", file_name[5]);
		i.putExtra("sub_title", sub_title[5]);
		startActivity(i);
	}
	// when user click cell
	public void onClick_cell7(View v){
		Intent i = new Intent(GridActivity.this, MainActivity1.class);
		i.putExtra("file_name", file_name[6]);
		i.putExtra("sub_title", sub_title[6]);
		startActivity(i);
	}
	// when user click cell
	public void onClick_cell8(View v){
		// Cell 8 uses the last index, 7; adding a cell means adding entries to both arrays.
		Intent i = new Intent(GridActivity.this, MainActivity1.class);
		i.putExtra("file_name", file_name[7]);
		i.putExtra("sub_title", sub_title[7]);
		startActivity(i);
	}

	// ------------------  Action Bar code ----------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_rate, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.menu_rate:
				Intent i = new Intent(Intent.ACTION_VIEW);
				// The market: scheme is handled only by a store app; if none is installed
				// startActivity throws ActivityNotFoundException, which the catch turns into a
				// toast.
				i.setData(Uri.parse("market://details?id=" + getPackageName()));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, "Error: please try again.", Toast.LENGTH_SHORT).show();
				}
				// Only menu_rate is consumed here; every other item falls through to the
				// superclass.
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
	// ------------------ END Action Bar code ----------------------------------------------

}
