package com.albebex.kalima.englishtafsir;

import android.os.Bundle;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

/** Shows the kalima whose res/raw file is named by the "raw" extra, titled by "name". */
public class KalimaActivity extends ReadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = showFrame("name");
        int raw = getResources().getIdentifier(getIntent().getStringExtra("raw"), "raw", getPackageName());
        InputStream in = getResources().openRawResource(raw);
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        text.setText(scanner.next());
        scanner.close();
    }
}
