package com.albebex.kalima.englishtafsir;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.InputStream;
import java.util.Scanner;

/** Shows the kalima whose res/raw file is named by the "raw" extra, titled by "name". */
public class KalimaActivity extends AppCompatActivity {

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

        int raw = getResources().getIdentifier(getIntent().getStringExtra("raw"), "raw", getPackageName());
        InputStream in = getResources().openRawResource(raw);
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        ((TextView) findViewById(R.id.content_text)).setText(scanner.next());
        scanner.close();
    }
}
