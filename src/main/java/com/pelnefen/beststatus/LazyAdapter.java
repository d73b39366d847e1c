/*
 * Adapts a list of string maps to category rows: each row shows the KEY_TITLE value as its title,
 * the "description" value followed by " Messages" as its subtitle, and a thumbnail picked by row
 * index from a fixed drawable list. Rows reuse a recycled view when the list passes one in, and
 * set the shared Ubuntu typeface on both text views.
 */
package com.pelnefen.beststatus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * inflater and type are static, so every new LazyAdapter overwrites the values shared by all
     * instances.
     */
    private static LayoutInflater inflater=null;

    static Typeface type;


    public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        type=Typeface.createFromAsset(a.getAssets(),"UbuntuRegularFont.ttf");

    }

    /**
     * Holds 22 thumbnails. Rows cycle through them by i % item_img.length, e.g. row 23 uses
     * item_img[1].
     */
    private int [] item_img =  { R.drawable.zone,R.drawable.ztwo,R.drawable.zthree,R.drawable.zfour,R.drawable.zfive,R.drawable.zsix,
            R.drawable.zseven,R.drawable.zeight,R.drawable.znine,R.drawable.zten,R.drawable.zaone,R.drawable.zatwo,R.drawable.zathree,
            R.drawable.zafour,R.drawable.zafive,R.drawable.zasix,R.drawable.zaseven,R.drawable.zaeight,R.drawable.zanine,R.drawable.zaten,
            R.drawable.zaaone,R.drawable.zaatwo};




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
    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the map at that position.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    public String getTitle(int position) {
        // Each map must hold this key; a missing key gives null, and toString then throws
        // NullPointerException. The same holds for the other getters.
        return data.get(position).get(FragmentPagerSupport.KEY_TITLE).toString();

    }
    public String getDescription(int position) {
        return data.get(position).get("description").toString();
    }
    public String getStatus(int position) {
        return data.get(position).get("status").toString();
    }

    public String getImg(int position) {
        return data.get(position).get(FragmentPagerSupport.KEY_THUMB_URL).toString();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        View vi = convertView;
        int pos = i % item_img.length;
        // A recycled row is reused as is; a new one is inflated only when convertView is null.
        if(convertView==null)
            vi = inflater.inflate(R.layout.cat_list, null);

        TextView title = vi.findViewById(R.id.title);
        TextView subtitle = vi.findViewById(R.id.subtitle); // message count
        ImageView thumb_image=vi.findViewById(R.id.imageView1); // thumb image

        thumb_image.setImageResource(item_img[pos]);
        title.setTypeface(type);
        subtitle.setTypeface(type);



        // Setting all values in listview
        title.setText(getTitle(i));
        // For example a "description" of "25" shows as "25 Messages".
        subtitle.setText(getDescription(i)+" Messages");

        return vi;
    }
}
