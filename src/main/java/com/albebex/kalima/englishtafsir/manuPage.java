/*
 * Home menu screen of the app. Four buttons each open the same list screen, each with its own
 * integer "id" extra (1 to 4), but only after a short elastic press animation ends. A navigation
 * drawer and a popup menu shown on back press offer share, rate, feedback, credits and exit. Back
 * press first closes an open drawer and shows the popup only when the drawer is already closed.
 */
package com.albebex.kalima.englishtafsir;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.google.android.material.navigation.NavigationView;
import com.nongar.EventListener.Event;
import com.nongar.EventListener.OnEventListener;
import com.nongar.notification.BootCompletedReceiver;
import com.nongar.utils.Utilss;
import com.skydoves.elasticviews.ElasticAnimation;
import com.skydoves.elasticviews.ElasticFinishListener;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class manuPage extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * The four home buttons. onClick tells them apart by view id, not by these references.
     */
    private Button kalima_btn, surah_btn, benefits_btn, quranStory;
    private Context con;
    /**
     * Screen size in pixels, read once in onCreate. getwidth and getHeight query the display again
     * instead of reading these fields.
     */
    private int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android rejects the request
        // once content has been added. So this and the flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // These are raw display pixels at creation time and are not updated when the device
        // rotates.
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        setContentView(R.layout.manupage);
        // Kept as the activity context that about() passes for the credit dialog, next to the
        // application context.
        con = manuPage.this;
        // Schedules the app's alarm each time the home screen is created, through the receiver's
        // static helper.
        BootCompletedReceiver.setAlarm(manuPage.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.homepage));

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's hamburger icon to the drawer. syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list makes the drawer show each menu icon in its own colours instead of one
        // tint colour.
        navigationView.setItemIconTintList(null);

        kalima_btn = findViewById(R.id.kalima_btn);
        surah_btn = findViewById(R.id.surah_btn);
        benefits_btn = findViewById(R.id.benefits_btn);
        quranStory = findViewById(R.id.QuranStory);

        kalima_btn.setOnClickListener(this);
        surah_btn.setOnClickListener(this);
        benefits_btn.setOnClickListener(this);
        quranStory.setOnClickListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        System.gc();
    }

    @Override
    public void onClick(final View v) {
        // Navigation is deferred to the animation's finish callback, so a tap starts the next
        // screen about 400 ms later, after the button has shrunk to 0.8 scale and sprung back.
        new ElasticAnimation(v)
                .setScaleX(0.8f)
                .setScaleY(0.8f)
                .setDuration(400)
                .setOnFinishListener(new ElasticFinishListener() {
                    @Override
                    public void onFinished() {
                        Intent intent;
                        // The view is captured as final so the callback can read its id later.
                        // Each case starts ListClassNew with the same key "id" and only the number
                        // changes; for example, surah_btn sends 2. A view with any other id does
                        // nothing.
                        switch (v.getId()) {

                            case R.id.kalima_btn:
                                intent = new Intent(manuPage.this, ListClassNew.class);
                                intent.putExtra("id", 1);

                                startActivity(intent);
                                break;

                            case R.id.surah_btn:
                                intent = new Intent(manuPage.this, ListClassNew.class);
                                intent.putExtra("id", 2);
                                startActivity(intent);
                                break;
                            case R.id.benefits_btn:
                                intent = new Intent(manuPage.this, ListClassNew.class);
                                intent.putExtra("id", 3);
                                startActivity(intent);
                                break;

                            case R.id.QuranStory:
                                intent = new Intent(manuPage.this, ListClassNew.class);
                                intent.putExtra("id", 4);
                                startActivity(intent);
                                break;
                        }

                    }
                })
                .doAction();

    }


    /**
     * Shows the credits dialog. The listener's callback compares the returned string with
     * "success", ignoring case, and takes no action on either branch.
     */
    private void about() {
        Event ev = new Event();
        ev.setOnEventListener(new OnEventListener() {
            @Override
            public void callback_(String data) {
                if (data.equalsIgnoreCase("success")) {

                } else {

                }
            }
        });
        // The message holds HTML anchor tags, so the dialog is expected to render the text as HTML
        // for the links to be clickable.
        String message = "App Icon,Splash Screen And some other graphical components,Images are taken from some open source or free website like "
                + " <a href=https://www.freepik.com/>freepik</a>" + " , "
                + " <a href=https://www.flaticon.com/>flaticon</a>" + " , "
                + " <a href=https://www.vecteezy.com/>vecteezy</a>" + " , "
                + " <a href=https://unsplash.com/>unsplash</a>" + " , "
                + " <a href=https://www.flickr.com/>flickr</a>" + " , "
                + " <a href=https://icons8.com/>icons8</a>" + " .";
        // The dialog gets both the application context and the activity context, plus the current
        // screen size in pixels from getwidth and getHeight.
        ev.alertBoxCredit(getApplicationContext(), con, "About & Credit", message, "Ok", true, getwidth(), getHeight());
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again on each press rather than kept in a field. An open drawer
        // takes priority, and return stops the popup from showing on the same press.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        showHomeMenu();
    }

    private void showHomeMenu() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.header_manu_dialog, null);
        // The helper wraps the inflated view in a popup. Every item handler below calls dismiss on
        // this one instance.
        final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(contentView);

        // PushDownAnim shrinks the pressed item by 6 dp while it is held. The exit item uses 16
        // dp.
        PushDownAnim.setPushDownAnimTo(contentView.findViewById(R.id.dlg_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilss.shareAppAll(manuPage.this);
                popupWindowHelper.dismiss();
            }
        }).setScale(PushDownAnim.MODE_STATIC_DP, 6);

        PushDownAnim.setPushDownAnimTo(contentView.findViewById(R.id.dlg_feedback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SENDTO intent with a bare mailto: URI is used only as a selector, so that
                // only email apps match. The SEND intent still carries the address, subject and
                // body extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_mail)});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "  Feedback !");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sendIntent.setSelector(intent);
                // If no installed app resolves the intent, a toast is shown instead, so
                // startActivity is never called on an intent that nothing can handle.
                if (sendIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(manuPage.this, "No email client installed.", Toast.LENGTH_LONG).show();
                }
                popupWindowHelper.dismiss();
            }
        }).setScale(PushDownAnim.MODE_STATIC_DP, 6);

        PushDownAnim.setPushDownAnimTo(contentView.findViewById(R.id.dlg_rate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilss.gotoGoogleplayApp(manuPage.this);
                popupWindowHelper.dismiss();
            }
        }).setScale(PushDownAnim.MODE_STATIC_DP, 6);

        PushDownAnim.setPushDownAnimTo(contentView.findViewById(R.id.dlg_credit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                about();

                popupWindowHelper.dismiss();
            }
        }).setScale(PushDownAnim.MODE_STATIC_DP, 6);

        PushDownAnim.setPushDownAnimTo(contentView.findViewById(R.id.dlg_exit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before finish so it is not left attached to a window that
                // is being closed.
                popupWindowHelper.dismiss();
                finish();
            }
        }).setScale(PushDownAnim.MODE_STATIC_DP, 16);

        // The popup is placed relative to the menu_top_menu view, so that view must exist in the
        // manupage layout.
        popupWindowHelper.showFromTop(findViewById(R.id.menu_top_menu));
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // If no app can open the store URL, the ActivityNotFoundException is caught and nothing
        // else happens.
        if (id == R.id.nav_moreApps) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            } catch (ActivityNotFoundException anfe) {
            }

        } else if (id == R.id.nav_rateus) {
            Utilss.gotoGoogleplayApp(this);
        } else if (id == R.id.nav_share) {
            Utilss.shareAppAll(manuPage.this);

        } else if (id == R.id.nav_about) {
            about();

        }
        // The drawer is closed after every selection, including ids that match no branch above.
        // Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Reads the current display metrics on every call, so the value follows rotation, unlike the
     * width field. The result is in pixels, not dp.
     */
    public int getwidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        return displaymetrics.widthPixels;
    }

    /**
     * Same approach as getwidth, returning the pixel height from freshly read metrics.
     */
    public int getHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        return displaymetrics.heightPixels;
    }
}
