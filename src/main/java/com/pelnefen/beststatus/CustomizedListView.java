/*
 * Builds the launcher list. The helper first makes sure the database exists. Each category then
 * becomes a string map for LazyAdapter, and the click listener maps the tapped position back to
 * the same categories list to start MainListview.
 */
package com.pelnefen.beststatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The launcher: lists the categories of the database, and a tap opens that category's messages.
 */
public class CustomizedListView extends AppCompatActivity {

	/**
	 * Kept as a field so the click listener can look up the tapped row; its order must match the
	 * order of the rows given to the adapter.
	 */
	private ArrayList<Category> categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cat_item_list);

		SqlLiteDbHelper_new dbHelper = new SqlLiteDbHelper_new(this);
		// The prebuilt database is copied from the assets before the first query.
		dbHelper.openDataBase().close();
		categories = dbHelper.getAllCategories();

		// One map per category: its name, and its count, which LazyAdapter shows as "<count> Messages".
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (Category c : categories) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put(FragmentPagerSupport.KEY_TITLE, c.getTitle());
			row.put("description", String.valueOf(c.getCount()));
			rows.add(row);
		}

		ListView list = findViewById(R.id.msg_list);
		list.setAdapter(new LazyAdapter(this, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// MainListview reads the category id under "position" and its name under "title".
				Intent i = new Intent(CustomizedListView.this, MainListview.class);
				// The position indexes categories directly because rows were built one per
				// category in the same order; with the shipped data the third row, Funny, sends id
				// 3.
				i.putExtra("position", categories.get(position).getID());
				i.putExtra("title", categories.get(position).getTitle());
				startActivity(i);
			}
		});
	}
}
