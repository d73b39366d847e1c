package com.pelnefen.beststatus;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelnefen.beststatus.caramel.CaramelIntegration;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the rows of one category from the database. A long press copies a row's title, and a local
 * broadcast triggers an interstitial ad.
 */
public class MainListview extends AppCompatActivity {

	// All static variables
	static final String KEY_ID = "id";
	/**
	 * These key strings match the ones AddTask uses when filling row maps.
	 */
	static final String KEY_TITLE = "name";
	static final String KEY_SUBTITLE = "subname";
	static final String KEY_DESC = "desc";
	static final String KEY_BOOKMARK = "bookmark";
	static final String KEY_READ = "read";
	static final String KEY_THUMB_URL = "thumb_url";
	private static ClipData myClip;
	private static ClipboardManager myClipboard;

	private String[] category = new String[1000];
	private String[] mTitle = new String[1000];
	private String[] story = new String[1000];
	/**
	 * This activity's own ad. It is assigned only in goToNextLevel.
	 */
	public InterstitialAd mInterstitialAd;
	SqlLiteDbHelper_new dbHelper;
	int k = 0;

	String sub_title;
	public int pos;

	private String[] textFile;

	// ListView
	private ListView list;
	private Context context;

	// Listview Adapter
	private LazyAdapter1 adapter;

	String file_name;


	/**
	 * Splits the asset named by file_name into groups of three entries: title, category and story.
	 */
	private void setTextDisplay() {

		// Open the file under the asset folder

		try {

			// create an InputStream to get your resource
			InputStream input = getAssets().open(file_name);

			// Get the text file size
			int size = input.available();
			Log.i("Size", size + "***");

			// Read the entire asset into a local byte buffer.
			byte[] buffer = new byte[size];
			input.read(buffer);
			input.close();

			// Convert the buffer into a string.
			String text = new String(buffer);

			// Split the text into its entries.
			textFile =  text.split("@xyz@");

			// Initialize the array
			int t = (textFile.length)/3;
			// Arrays hold one slot per complete group. For example, 9 entries give 3 slots.
			mTitle = new String[t];
			category = new String[t];
			story = new String[t];
			// Entries come in groups of three: title, category, story.
			// The loop stops after the last complete group.
			while (k < t * 3) {
				{
					if (k % 3 == 0) {
						mTitle[k / 3] = textFile[k];

					} else if (k % 3 == 1) {

						category[k / 3] = textFile[k];
					} else if (k % 3 == 2) {
						story[k / 3] = textFile[k];
					}

					k++;
				}
			}
		}

		catch (Exception e) {
			System.out.println("excepton occur" + e);
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cat_item_list);

		// Register to receive messages.
		// We are registering an observer (mMessageReceiver) to receive Intents
		// with actions named "custom.event.beststatus".
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
				new IntentFilter("custom.event.beststatus"));


        dbHelper = new SqlLiteDbHelper_new(this);

		// Get the category from previous screen
		Intent i = getIntent();


		// The "position" extra is the category id used by getAllRows. Bundle.getInt gives 0 when
		// the key is absent.
		pos = i.getExtras().getInt("position");
        sub_title = i.getExtras().getString("title");

		// The clipboard is fetched here, before any context menu copy can run.
		myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		getSupportActionBar().setTitle(sub_title);
		setTextDisplay();

		// The list must be found before registerForContextMenu and before AddTask's onPostExecute
		// sets its adapter.
		list = findViewById(R.id.msg_list);
		registerForContextMenu(list);

		// Load the rows in the background
		new AddTask().execute();
		// List Click Event
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Send the title, category position and position to the detail screen

			// go to next page
				Intent i = new Intent(MainListview.this,
						FragmentPagerSupport.class);
				// The detail screen receives the title, the category id as "cat_pos", and the
				// tapped row position.
				i.putExtra("title", sub_title);
				i.putExtra("cat_pos", pos);
				i.putExtra("position", position);
				startActivity(i);
				CaramelIntegration.showAds();

			}
		});

	}

	// Loads the messages of the category into the list
    class AddTask extends AsyncTask<Void,String,ArrayList<HashMap<String, String>>> {
		// Progress Dialog
		ProgressDialog  dialog = new ProgressDialog(MainListview.this);

		/**
		 * Field initializers run when the task is constructed on the UI thread, so this query runs
		 * there. doInBackground only turns rows into maps.
		 */
		ArrayList<RowsData> Messagedata = dbHelper.getAllRows(pos);

		ArrayList<HashMap<String, String>> astro = new ArrayList<HashMap<String, String>>();

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(Void...params) {
			// Put the Message into the mylist and pass the value into adaptor

			ArrayList<HashMap<String, String>> rowList = new ArrayList<>();

			// "id" holds the list index, not the row's database ID. Read and bookmark values are
			// stored as strings.
			for (int i = 0; i < Messagedata.size(); i++) {
				HashMap<String, String> row = new HashMap<String, String>();
				row.put("id", String.valueOf(i));
				row.put("name", Messagedata.get(i).getTitle());
				row.put("subname", Messagedata.get(i).getSubTitle());
				row.put("desc", Messagedata.get(i).getDescription());
				row.put("read", String.valueOf(Messagedata.get(i).getRead()));
				row.put("bookmark", String.valueOf(Messagedata.get(i).getBookmark()));
				rowList.add(row);

			}
			return rowList;
		}


		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
			// The dialog cannot be cancelled by the user, so it is dismissed here once the rows
			// are ready.
			dialog.dismiss();

			// Load Adapter
			adapter = new LazyAdapter1(MainListview.this, result);
			list.setAdapter(adapter);

		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage("LOADING...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregister since the activity is about to be closed.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	// Context menu for copying a message
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
									ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		// The copy menu is offered only for the message list.
		if (v.getId() == R.id.msg_list) {

			MenuInflater inflater = getMenuInflater();

			inflater.inflate(R.menu.menu_share, menu);

		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();

		switch (item.getItemId()) {

			case R.id.action_copy:

				// Rows are queried again, and info.position indexes this result. That relies on
				// the same row order as the loaded list.
				ArrayList<RowsData> Messagedata = dbHelper
						.getAllRows(pos);
				myClip = ClipData.newPlainText("text",
						Messagedata.get(info.position).getTitle());
				myClipboard.setPrimaryClip(myClip);
				Toast.makeText(getApplicationContext(), "Text Copied",
						Toast.LENGTH_SHORT).show();

				return true;
		}
		// Other items fall back to default handling.
		return super.onContextItemSelected(item);

	}

	/**
	 * Closing this ad calls goToNextLevel, which creates and loads the next ad.
	 */
	private InterstitialAd newInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(
				getString(R.string.interstitial_ad_unit_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				goToNextLevel();
			}
		});
		return interstitialAd;
	}
		/**
		 * When no ad is loaded, goToNextLevel starts loading one instead of showing anything.
		 */
		private void showInterstitial() {
		// Show the ad if it's ready. Otherwise reload the ad.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			goToNextLevel();
		}
	}
	private void loadInterstitial() {
		// Load the ad.
		AdRequest adRequest = new AdRequest.Builder()
				.setRequestAgent("android_studio:ad_template").build();
		// mInterstitialAd must be non-null here. goToNextLevel assigns it just before this call.
		mInterstitialAd.loadAd(adRequest);
	}

/**
 * Replaces the shared ad with a fresh one and requests it.
 */
private void goToNextLevel() {
	// Create and load a new ad to prepare for the next time.
	mInterstitialAd = newInterstitialAd();
	loadInterstitial();
}


		/**
		 * Every broadcast with action "custom.event.beststatus" triggers showInterstitial.
		 */
		private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				showInterstitial();
			}
		};



}
