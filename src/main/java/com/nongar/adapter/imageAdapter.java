/*
 * Adapts a list of string maps to list_row views for a ListView, one row per map in list order,
 * with the page fixed at construction. getView reuses the row the list hands back or inflates a
 * new one, then fills its three text views from the map; a key the map lacks gives null, which
 * TextView shows as empty text.
 */
package com.nongar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albebex.kalima.englishtafsir.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of ListClassNew. Page 1 (surahs) shows surahID, en_name and ar_name; every other page
 * shows number and name.
 */
public class imageAdapter extends BaseAdapter {
    private final Context con;
    private final ArrayList<HashMap<String, String>> data;
    private final int page;

    public imageAdapter(Context con, ArrayList<HashMap<String, String>> data, int page) {
        this.con = con;
        this.data = data;
        this.page = page;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // attachToRoot is false because the ListView adds the returned row itself.
            row = LayoutInflater.from(con).inflate(R.layout.list_row, parent, false);
        }
        HashMap<String, String> map = data.get(position);
        TextView number = row.findViewById(R.id.number);
        TextView name = row.findViewById(R.id.name);
        TextView ar_name = row.findViewById(R.id.ar_name);
        if (page == 1) {
            number.setText(map.get("surahID"));
            name.setText(map.get("en_name"));
            ar_name.setText(map.get("ar_name"));
            ar_name.setVisibility(View.VISIBLE);
        } else {
            number.setText(map.get("number"));
            name.setText(map.get("name"));
            ar_name.setVisibility(View.GONE);
        }
        return row;
    }
}
