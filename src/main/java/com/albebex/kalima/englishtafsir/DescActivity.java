package com.albebex.kalima.englishtafsir;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nongar.sqldb.DatabaseHelper;

import java.io.IOException;

/**
 * Titled by the "header" extra. For the tag "benefits" it shows the string resource named by the
 * "id" extra; for "story" the text rows of that story in the database.
 */
public class DescActivity extends AppCompatActivity {
    private DatabaseHelper myDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reading);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("header"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String id = getIntent().getStringExtra("id");
        TextView text = (TextView) findViewById(R.id.content_text);
        if ("benefits".equals(getIntent().getStringExtra("tag"))) {
            text.setText(getResources().getIdentifier(id, "string", getPackageName()));
        } else if ("story".equals(getIntent().getStringExtra("tag"))) {
            myDbHelper = new DatabaseHelper(this);
            try {
                myDbHelper.createDataBase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }
            myDbHelper.openDataBase();
            Cursor cursor = myDbHelper.query("select story from story_name where _id = ? order by rowid", id);
            StringBuilder story = new StringBuilder();
            while (cursor.moveToNext()) {
                if (story.length() > 0) {
                    story.append("\n\n");
                }
                story.append(cursor.getString(0));
            }
            cursor.close();
            text.setText(story);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myDbHelper != null) {
            myDbHelper.close();
        }
    }
}
