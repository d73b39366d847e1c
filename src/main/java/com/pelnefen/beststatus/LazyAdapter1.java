/*
 * Adapts a list of string maps to message cards: each card shows a 1-based number and the
 * KEY_TITLE text with the same word filter as the pager pages. Its share, copy and WhatsApp
 * buttons act on the unfiltered text, and each click also sends a local broadcast with action
 * "custom.event.beststatus" through sendBroadcast. The other getters read further keys from the
 * same maps but are not used by getView.
 */
package com.pelnefen.beststatus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter1 extends BaseAdapter {
private Activity activity;
private ArrayList<HashMap<String, String>> data;
/**
 * Static fields shared by every instance; each constructor reassigns inflater and type, and each
 * copy click reassigns the clipboard fields.
 */
private static LayoutInflater inflater=null;
private static ClipData myClip;
private static ClipboardManager myClipboard;

static Typeface type;


// color
private int [] colors = {	Color.parseColor("#33cc33"),
        Color.parseColor("#ab59f7"),
        Color.parseColor("#e6f81a"),
        Color.parseColor("#5eb6db"),
        Color.parseColor("#f44b17"),
        Color.parseColor("#1bf764"),
        Color.parseColor("#e4ba12"),
        Color.parseColor("#66ccff")
};
public LazyAdapter1(Activity a, ArrayList<HashMap<String, String>> d) {
activity = a;
data=d;
inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

type=Typeface.createFromAsset(a.getAssets(),"UbuntuRegularFont.ttf");

}
public int getCount() {
return data.size();
}
public Object getItem(int position) {
// The displayed card number is the position plus one, so position 0 shows "1".
return position+1;
}
public long getItemId(int position) {
return position;
}
public String getTitle(int position) {
return data.get(position).get(FragmentPagerSupport.KEY_TITLE).toString();
}

    public String getSubTitle(int position) {
        return data.get(position).get("subname").toString();
    }

public String getDescription(int position) {
return data.get(position).get("desc").toString();
}
public String getRead(int position) {
return data.get(position).get(FragmentPagerSupport.KEY_READ).toString();
}
public String getBookmark(int position) {
return data.get(position).get(FragmentPagerSupport.KEY_BOOKMARK).toString();
}
public String getImg(int position) {
// Returns the same constant for every position and does not read the data.
return "abc";
}
/**
 * number is final so the click listeners can capture it; the listeners are set on each bind, so a
 * recycled card acts on the row it now shows.
 */
public View getView(final int number, View convertView, ViewGroup parent) {
View vi = convertView;

if(convertView==null)
vi = inflater.inflate(R.layout.quotes_item_card, null);
TextView id = vi.findViewById(R.id.textView1); // item number
TextView title = vi.findViewById(R.id.textView2); // message text
ImageView thumb_image=vi.findViewById(R.id.imageView1); // thumb image
ImageView img=vi.findViewById(R.id.imageView2); // thumb image
ImageView share=vi.findViewById(R.id.share); // share image
ImageView copy=vi.findViewById(R.id.copy); // copy image
ImageView whatsapp=vi.findViewById(R.id.whatsapp); // whatsapp image

    share.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Shares the raw text from getTitle, not the filtered text shown on the card.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getTitle(number));
            activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
            // The broadcast goes out after the chooser is started, whether or not the user picks a
            // target.
            sendBroadcast();
        }
    });
    copy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendBroadcast();
            //----copy-----
            myClipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
            myClip = ClipData.newPlainText("text", getTitle(number));
            myClipboard.setPrimaryClip(myClip);
            Toast.makeText(activity, "Text Copied",
                    Toast.LENGTH_SHORT).show();
        }
    });
    whatsapp.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            // setPackage limits delivery to WhatsApp; if it is not installed startActivity throws
            // ActivityNotFoundException, handled by the toast, and the broadcast is still sent
            // afterwards.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getTitle(number));
            try
            {
                activity.startActivity(sendIntent);
            }
            catch(ActivityNotFoundException ex)
            {
                Toast.makeText(activity, "Error: please try again.",Toast.LENGTH_SHORT).show();
            }
            sendBroadcast();
        }
    });

id.setText(getItem(number).toString());
// Same filter as the pager pages: regex replacements need a word boundary after " ass" or " Ass",
// while the "shit" swaps are plain case-sensitive substring replacements.
title.setText(getTitle(number).replaceAll(" ass\\b", " back").replaceAll(" Ass\\b"," back").replace("shit","crap").replace("Shit","crap"));
title.setTypeface(type);
id .setTypeface(type);

return vi;
}

void sendBroadcast()
{
// Delivered through LocalBroadcastManager, so only receivers registered with it for this action in
// the same process get it, always with the same fixed "message" extra.
Intent intent = new Intent("custom.event.beststatus");
// add data
intent.putExtra("message", "This is my message!");
LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
}
}
