package com.nongar.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utilss {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /** A share chooser whose text carries the app's store link. */
    public static void shareAppAll(Context con) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "Read the kalimas and small surahs with their meaning: " + STORE_PAGE + con.getPackageName());
        con.startActivity(Intent.createChooser(send, "Share via"));
    }

    /** The store app's page for this app, else the same page in a browser. */
    public static void gotoGoogleplayApp(Context con) {
        try {
            con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + con.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + con.getPackageName())));
        }
    }
}
