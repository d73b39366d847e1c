package com.pelnefen.beststatus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Shows one story from the extras "title" and "story" and offers to share it as plain text.
 */
public class StoryActivity extends Activity {

	private static final int MENU_ABOUT = 1;
	private static final int MENU_HELP = 2;
	private static final int MENU_SEARCH = 3;

	private TextView storyTitle;
	private String storyTitleNew;
	private String storyNew;
	
	private TextView story;

	  private static final int RESULT_SETTINGS = 1;
	    /** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.series);
	        
	        // Setting of preferences.
	         SharedPreferences sharedPrefs =  
	         PreferenceManager.getDefaultSharedPreferences(this);
	         
	         // Defaults "Small" and "White" apply when the preferences are unset. Here the values
	         // are only logged.
	         String size =  
	         sharedPrefs.getString("prefsize", "Small");
	         
	         String color =  
	         sharedPrefs.getString("prefcolor", "White");
	         
	         Log.e("size", size);
	         Log.e("color", color);
	        
	        Intent i = getIntent();
			storyTitleNew = i.getStringExtra("title");
			storyNew = i.getStringExtra("story");
	        story=findViewById(R.id.story);
	        getActionBar().setTitle(storyTitleNew);
	        // The "story" extra must be present. getStringExtra returns null when it is missing,
	        // and trim would then throw.
	        story.setText(storyNew.trim());
	    }

	    /**
	     * Returning true lets the inflated share menu be shown.
	     */
	    public boolean onCreateOptionsMenu(Menu menu) 
	     {

	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.menu_share, menu);
	        return true;

	     }

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	            case R.id.action_share_item:

					// The shared text is the story with surrounding whitespace trimmed.
					String text = storyNew.trim();
					// To customize the text of the message
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_TEXT, text);

					// To distribute the message across different application
					// e.g.email/fb etc. Choose from the dialog popup
					startActivity(Intent.createChooser(share, "Share via"));

	                return true;
	            default:
	                // Other items fall back to default handling.
	                return super.onOptionsItemSelected(item);

	        }
	    }
	    
	    
}
