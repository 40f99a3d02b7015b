package com.albebex.kalima.englishtafsir;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nongar.sqldb.DatabaseHelper;

import java.io.IOException;

/**
 * The frame that KalimaActivity, SurahActivity and DescActivity share: a toolbar whose up arrow
 * goes back over one text, and the database for the screens that read from it.
 */
public abstract class ReadingActivity extends AppCompatActivity {
    private DatabaseHelper myDbHelper;

    /** Shows the frame titled by the named extra and returns the view for the text. */
    protected TextView showFrame(String titleExtra) {
        setContentView(R.layout.reading);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra(titleExtra));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return findViewById(R.id.content_text);
    }

    /** Opens the database, copied from assets on first use, and runs the query; onDestroy closes it. */
    protected Cursor query(String sql, String... args) {
        myDbHelper = new DatabaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        myDbHelper.openDataBase();
        return myDbHelper.query(sql, args);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myDbHelper != null) {
            myDbHelper.close();
        }
    }
}
