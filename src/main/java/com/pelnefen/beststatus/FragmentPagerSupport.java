/*
 * Shows the messages of one category as swipeable pages, one page per entry returned by
 * dbHelper.getAllMessages(cat_pos). onCreate reads the title, start position and category from the
 * launching Intent and fills static fields (database helper, typeface, clipboard, pager, counter
 * view), which the static nested fragment and adapter read instead of holding their own
 * references. Each page filters its message text and sets the "n/total" counter, and its options
 * menu lets the user share or copy the visible message. Previous and next buttons step the pager
 * by one page, and helper methods create and load an interstitial ad.
 */
package com.pelnefen.beststatus;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentPagerSupport extends AppCompatActivity {
    /**
     * These are static so that ArrayListFragment and MyAdapter, which are static nested classes,
     * can reach them; each is assigned in onCreate and replaced the next time this activity is
     * created.
     */
    static ViewPager mPager;
    static TextView index;
    private InterstitialAd mInterstitialAd;
    static ArrayList<Message> Messagedata;

    String title;
    private static String[] mTitle = new String[1000];
    private String[] category = new String[1000];
    private String[] story = new String[1000];
    private String[] textFile;

    static final String KEY_ID = "id";
    static final String KEY_TITLE = "name";
    static final String KEY_READ = "read";
    static final String KEY_BOOKMARK = "bookmark";
    static final String KEY_THUMB_URL = "thumb_url";
    int k = 0;
    MyAdapter mAdapter;
    static SqlLiteDbHelper_new dbHelper;
    static Typeface type;
    private ListView list;
    /**
     * pos is the page to open first and cat_pos picks the category that every getAllMessages call
     * here uses; both default to 1 when the Intent lacks the extra.
     */
    public static int pos, cat_pos;
    private static ClipboardManager myClipboard;
    private static ClipData myClip;

    /**
     * One page of the pager; mNum is its index in the category's message list.
     */
    public static class ArrayListFragment extends Fragment {
        int mNum;

        /**
         * The index is kept in the arguments Bundle, not just a field, so a fragment the
         * FragmentManager recreates still knows which message to show.
         */
        static ArrayListFragment newInstance(int num) {
            ArrayListFragment f = new ArrayListFragment();
            Bundle args = new Bundle();
            args.putInt("num", num);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments the page falls back to index 1, the second message.
            mNum = getArguments() != null ? getArguments().getInt("num") : 1;
            // Needed so that onCreateOptionsMenu and onOptionsItemSelected below are called for
            // this fragment.
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.page, container, false);
            TextView tv = v.findViewById(R.id.pageText);
            tv.setTypeface(type);
            // replaceAll takes a regex, so " ass" is replaced only when a word boundary follows
            // (e.g. "kick ass." becomes "kick back."), while replace is a literal, case-sensitive
            // substring swap that also hits "shit" inside longer words.
            tv.setText(dbHelper.getAllMessages(cat_pos).get(mNum).getDescription().replaceAll(" ass\\b"," back").replaceAll(" Ass\\b"," back").replace("shit","crap").replace("Shit","crap"));
            // The counter is 1-based and uses the pager's current item, e.g. item 4 of 20 reads
            // "5/20". It is rewritten whenever any page view is created, including neighbours the
            // pager builds off-screen, and again by onPageSelected when the page changes.
            index.setText(mPager.getCurrentItem() + 1 + "/" + dbHelper.getAllMessages(cat_pos).size());
            return v;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            // The bookmark flag of this page's message picks the menu: 0 inflates menu_share, any
            // other value inflates menu_share1.
            int bm = dbHelper.getAllMessages(cat_pos).get(mNum).getBookmark();
            if (bm == 0) {

                inflater.inflate(R.menu.menu_share, menu);
            } else {
                inflater.inflate(R.menu.menu_share1, menu);
            }

            super.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            Intent sendIntent;
            switch (item.getItemId()) {

                case R.id.action_share_item:
                    sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Uses the pager's current item rather than mNum, so the visible page is
                    // shared even if the menu came from a neighbouring page.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, dbHelper.getAllMessages(cat_pos).get(mPager.getCurrentItem()).getDescription());
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                    return(true);

                case R.id.bookmark:
                    // copies the current message to the clipboard
                    myClip = ClipData.newPlainText("text", dbHelper.getAllMessages(cat_pos).get(mPager.getCurrentItem()).getDescription());
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(getActivity(), "Text Copied",
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    return(super.onOptionsItemSelected(item));
            }
            // Reached only by the bookmark case after its break; returning true marks the item as
            // handled.
            return(true);
        }
    }

    /**
     * Creates one ArrayListFragment per position; getCount queries the database on each call, so
     * the page count follows the current contents of category cat_pos.
     */
    public static class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return dbHelper.getAllMessages(cat_pos).size();
        }

        @Override
        public Fragment getItem(int position) {
            return ArrayListFragment.newInstance(position);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story);

        title = getIntent().getStringExtra("title");

        ActionBar actionBar = getSupportActionBar();
        // Holds the title passed in the launching Intent.
        actionBar.setTitle(title);
        pos = getIntent().getIntExtra("position", 1);
        cat_pos = getIntent().getIntExtra("cat_pos", 1);

        // The helper and font must exist before setAdapter, because getCount and each page's
        // onCreateView read the static dbHelper and type.
        dbHelper = new SqlLiteDbHelper_new(this);
        // Snapshot of the list at creation time; the page counter in onPageSelected and AddTask
        // read this copy, not a fresh query.
        Messagedata = dbHelper.getAllMessages(cat_pos);

        type = Typeface.createFromAsset(getAssets(), "UbuntuRegularFont.ttf");
        //-----buttons-----

        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        mAdapter = new MyAdapter(getSupportFragmentManager());
        // Both views are assigned before any page is built, because ArrayListFragment.onCreateView
        // writes to index and reads mPager.
        index = findViewById(R.id.content_header);
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);
        ImageButton previous, next;
        // ViewPager clamps an out-of-range item to the first or last page, e.g. pos 50 with 20
        // messages opens page 19.
        mPager.setCurrentItem(pos);


        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so position 0 with 12 messages shows "1/12".
                index.setText(position + 1 + "/" + Messagedata.size());
            }
        });

        previous = findViewById(R.id.goto_first);
        previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On the first page this asks for item -1, which ViewPager clamps to 0, so nothing
                // moves; the next button likewise stops at the last page.
                mPager.setCurrentItem(mPager.getCurrentItem() - 1);

            }
        });

        next = findViewById(R.id.goto_last);
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);

            }
        });
    }


    /**
     * Builds, in the background, a list of maps with one map per entry of Messagedata, keyed by
     * the KEY_ constants, while a non-cancelable progress dialog is shown; onPostExecute only
     * dismisses the dialog.
     */
    class AddTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {
        ArrayList<HashMap<String, String>> astro = new ArrayList<HashMap<String, String>>();
        /**
         * The dialog needs the enclosing activity as its context, which is why this task is an
         * inner class.
         */
        private ProgressDialog dialog = new ProgressDialog(FragmentPagerSupport.this);

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {

            ArrayList<HashMap<String, String>> datalist = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < Messagedata.size(); i++) {
                HashMap<String, String> hmap = new HashMap<String, String>();
                // KEY_ID holds the list index as a string (e.g. "0"), and the read and bookmark
                // numbers are turned into strings the same way.
                hmap.put(KEY_ID, String.valueOf(i));
                hmap.put(KEY_TITLE, Messagedata.get(i).getDescription());
                hmap.put(KEY_READ, String.valueOf(Messagedata.get(i).getRead()));
                hmap.put(KEY_BOOKMARK, String.valueOf(Messagedata.get(i).getBookmark()));
                datalist.add(hmap);
            }
            return datalist;

        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> astro) {
            dialog.dismiss();

        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("LOADING...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    // -----ad mob--------//
    private InterstitialAd newInterstitialAd() {
        // Creates a new ad with the unit id from resources; the listener callbacks do nothing, so
        // loading and closing trigger no follow-up here.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise create and load a new one.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // Only a loaded ad is shown; otherwise goToNextLevel swaps in a new ad and starts
            // loading, so a later call is needed to show it.
            mInterstitialAd.show();
        } else {
            goToNextLevel();
        }
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("Interstitial")
                .build();
        // loadAd returns at once; isLoaded turns true only once the request finishes.
        mInterstitialAd.loadAd(adRequest);
    }

    private void goToNextLevel() {
        // Replaces any previous ad instance before loading, so mInterstitialAd always refers to
        // the ad being loaded.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

    }

}
