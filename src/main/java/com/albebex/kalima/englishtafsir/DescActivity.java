package com.albebex.kalima.englishtafsir;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Titled by the "header" extra. For the tag "benefits" it shows the string resource named by the
 * "id" extra; for "story" the text rows of that story in the database.
 */
public class DescActivity extends ReadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = showFrame("header");
        String id = getIntent().getStringExtra("id");
        if ("benefits".equals(getIntent().getStringExtra("tag"))) {
            text.setText(getResources().getIdentifier(id, "string", getPackageName()));
        } else if ("story".equals(getIntent().getStringExtra("tag"))) {
            Cursor cursor = query("select story from story_name where _id = ? order by rowid", id);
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
}
