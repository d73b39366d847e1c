package com.pelnefen.beststatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;

public class MainActivity1 extends Activity {

	/**
	 * These placeholders are replaced in setTextDisplay by arrays sized to a third of the split
	 * entries.
	 */
	private String[] category = new String[1000];
	private String[] mTitle = new String[1000];
	private String[] story = new String[1000];
    int k=0;
    String sub_title;
    private String[] textFile;

	private ListView list;
	private Context context;
	private EfficientAdapter adapter;
	String file_name;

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
			// Integer division drops a trailing partial group. For example, 7 entries give t = 2.
			mTitle = new String[t];
			category = new String[t];
			story = new String[t];
			// Entries come in groups of three: title, category, story.
			// The loop stops after the last complete group.
			while (k < t * 3) {
			{
					// Entry k belongs to group k / 3, and k % 3 picks the slot. For example, k = 5
					// is the story of group 1.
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
			// Any exception ends parsing. Arrays keep whatever was filled before it.
			System.out.println("excepton occur" + e);
		}

	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Get the file name from previous screen
		Intent i = getIntent();
		// The launching intent must carry extras, with the asset name under "file_name" and the
		// action bar title under "sub_title".
		file_name = i.getExtras().getString("file_name");
        sub_title = i.getExtras().getString("sub_title");

		getActionBar().setTitle(sub_title);

		// Display the text based on the file name
		setTextDisplay();

		// The adapter is created after setTextDisplay so that getCount reads the parsed titles.
		adapter = new EfficientAdapter(this);

		list = findViewById(R.id.list);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Send the titles and sub title to the detail screen based on
				// the position

				// go to next page
				Intent i = new Intent(MainActivity1.this,
						StoryActivity.class);
				i.putExtra("title", mTitle[position]);
				i.putExtra("story", story[position]);
				i.putExtra("position", position);
				startActivity(i);
			}
		});
	}


	/**
	 * Adapter over the parsed arrays, with one row per position.
	 */
	public class EfficientAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public EfficientAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mTitle.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// Views are looked up once per inflated row and cached in its tag for reuse.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.copyof_list_row, null);

				holder = new ViewHolder();

				holder.title = convertView
						.findViewById(R.id.txt_title1);
				holder.name = convertView
						.findViewById(R.id.txt_title2);
				holder.date = convertView
						.findViewById(R.id.txt_title3);

				convertView.setTag(holder);

			} else {

				holder = (ViewHolder) convertView.getTag();

			}


			// Only title and category are set, so the date view keeps its inflated content.
			holder.title.setText(mTitle[position]);
			holder.name.setText(category[position]);
			return convertView;
		}

		class ViewHolder {
			TextView title;
			TextView name;
			TextView date;
		}
	}

}
