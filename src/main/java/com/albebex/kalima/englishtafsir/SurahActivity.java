package com.albebex.kalima.englishtafsir;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nongar.sqldb.DatabaseHelper;

import java.io.IOException;

/** Shows the meaning or the tafsir (the "tag" extra) of the surah whose Id is the "surah" extra. */
public class SurahActivity extends AppCompatActivity {
    private DatabaseHelper myDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reading);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        myDbHelper = new DatabaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        myDbHelper.openDataBase();
        Cursor cursor = myDbHelper.query("select meaning, tafsir from surahinfo where Id = ?",
                String.valueOf(getIntent().getIntExtra("surah", 0)));
        if (cursor.moveToFirst()) {
            // The tag is "meaning" or "tafsir", the name of the column to show.
            String text = cursor.getString(cursor.getColumnIndexOrThrow(getIntent().getStringExtra("tag")));
            ((TextView) findViewById(R.id.content_text)).setText(text);
        }
        cursor.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myDbHelper.close();
    }
}
