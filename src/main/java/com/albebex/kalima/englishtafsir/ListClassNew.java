/*
 * Shows one of four lists, chosen by the integer "id" extra: kalima entries and surah-benefit
 * titles built from string resources, and surahs and Quran stories read from the bundled database.
 * Each builder fills the shared all_data list with string maps and then binds it through
 * imageAdapter with a layout code. Tapping a row plays a shrink animation and then starts a detail
 * activity with values from that row's map. On even positions the launch happens only in the ad's
 * onAdClosed callback. The database is opened only when extras are present and is closed in
 * onDestroy.
 */
package com.albebex.kalima.englishtafsir;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.nongar.adapter.imageAdapter;
import com.nongar.add.AdClickListener;
import com.nongar.add.AdControllerPanel_test;
import com.nongar.sqldb.DatabaseHelper;
import com.nongar.utils.NetInfo;
import com.nongar.utils.print;
import com.nongar.view.dialog;
import com.skydoves.elasticviews.ElasticAnimation;
import com.skydoves.elasticviews.ElasticFinishListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ListClassNew extends AppCompatActivity
{
	private ListView listView;
	/**
	 * Rows of the current list, one map per row; the adapters display it and click handlers read
	 * it back by list position, so the keys written by a builder must match the keys its click
	 * handler reads.
	 */
	private ArrayList<HashMap<String, String>> all_data=new ArrayList<>();
	/**
	 * Cursor from the latest query, kept so databaseClose can close it.
	 */
	private Cursor cursor;
	/**
	 * Stays null unless the activity was started with extras, because only that path calls
	 * databaseOpen.
	 */
	public DatabaseHelper myDbHelper;
	/**
	 * Kept in a field so the button handlers in tafsirDialog can dismiss the popup they belong to.
	 */
	Dialog tafsir_popup;
	private Context con;

	/**
	 * Loads the banner into add_lay and shows an ad before delayed navigation on even rows.
	 */
	AdControllerPanel_test adControllerPanel_test;
	private LinearLayout add_lay;
		
	/**
	 * Sets up a full-screen, screen-on window with a toolbar back button. It loads a banner only
	 * when online, then opens the database and builds the list selected by the "id" extra, along
	 * with a matching toolbar title.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.listclass);
		// permitAll turns off StrictMode thread checks, so disk or network work on the main thread
		// is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		con = this;
		listView = findViewById(R.id.list_data);
		add_lay=findViewById(R.id.layout_adview);
		Toolbar toolbar = findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar only after setSupportActionBar has run on the
		// line above.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				//back button code here
				onBackPressed();
			}
		});
		adControllerPanel_test = new AdControllerPanel_test(this);

		all_data.clear();
		// With no connection the banner container is hidden rather than left as empty space.
		if (NetInfo.isOnline(con))
		{
			adControllerPanel_test.LoadAdaptiveBanner(this, add_lay);
		}
		else {

			add_lay.setVisibility(View.GONE);

		}
		Bundle extras=getIntent().getExtras();
		// Without extras no list is built, the database is never opened and myDbHelper stays null.
		if(extras!=null)
		{
			// A missing "id" gives 0, which like any value outside 1 to 4 opens the database but
			// leaves the list empty and the title unchanged.
			int id = extras.getInt("id",0);
			
			// Must run before QueryExecuteSurah or QueryExecuteQuran, which query through
			// myDbHelper.
			databaseOpen();
		
			if(id==1)
			{
				get_kalima_Data_array();

				getSupportActionBar().setTitle("5 Kalima");
			}
			else if(id==2)
			{
				QueryExecuteSurah();


				getSupportActionBar().setTitle("25 Small Surah");
			
			}
			else if(id==3)
			{
				get_SurahBenefits_Data_array();
	
			
				getSupportActionBar().setTitle("Benefits & Blessings");
			
			}
			else if(id==4)
			{
				QueryExecuteQuran();
		
			
				getSupportActionBar().setTitle("Stories Of Quran");
		
			}
			
		}
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}

	
	
	@Override
	protected void onResume() {
		super.onResume();
	
		
	}



	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the cursor and database helper opened in onCreate.
		databaseClose();
		finish();
		System.gc();
	}

	
	/**
	 * Creates the database through the helper and then opens it. A failure to create is rethrown
	 * as an Error and a failure to open propagates unchanged, so either one stops onCreate.
	 */
	public void databaseOpen() {
		myDbHelper = new DatabaseHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

	}
	
	/**
	 * Closes the stored cursor first, then the helper; the null check covers launches without
	 * extras.
	 */
	public void databaseClose() {
		if (cursor != null) {
			cursor.close();
		}
		// the database is only opened when the activity was started with extras
		if (myDbHelper == null) {
			return;
		}
		try {
			myDbHelper.close();
		} finally {
			myDbHelper.close();

		}
	}
	
	/**
	 * The column aliases here are the exact keys get_Surah_Data_array reads. Grouping by surahID
	 * yields one row per surah number, in ascending order.
	 */
	public void QueryExecuteSurah()
	{
		String query="select Id as id,SurahNumber as surahID,AyahCount as ayat,NameArabic as ar_name, NameEnglish as en_name,NameMeaning as namemn" +
				",Type as area,raw as raw from surahinfo group by surahID order by surahID ASC ";
		print.message("query"+query);
		cursor = myDbHelper.query(query);
		// An exception while reading rows is caught here, so the list is bound only if
		// get_Surah_Data_array reaches its final call.
		try {
			get_Surah_Data_array(cursor);
		} catch (Exception e) {
		}
	
	}
	
	public void QueryExecuteQuran()
	{
		// Returns _id and name pairs in ascending _id order; get_QuranStories_Data_array reads
		// them under those column names.
		String query=" select _id,name  from story_name  group by _id,name order by _id ASC ";
		print.message("query"+query);
		cursor = myDbHelper.query(query);
		try {
			get_QuranStories_Data_array(cursor);
		} catch (Exception e) {
		}
	
	}
	
		
	/**
	 * Zips four parallel string arrays by index, so the show, name and number arrays must each be
	 * at least as long as all_kalima.
	 */
	public void get_kalima_Data_array()
	{
		String[] kalima_name=getResources().getStringArray(R.array.all_kalima);
		String[] kalima_titleName=getResources().getStringArray(R.array.all_kalima_name);
		String[] kalima_show_titleName=getResources().getStringArray(R.array.all_kalima_show);
		String[] kalima_number=getResources().getStringArray(R.array.all_kalima_number);


		for(int i=0;i<kalima_name.length;i++)
		{
			HashMap<String, String> map=new HashMap<String, String>();
			map.put("name",kalima_name[i]);
			map.put("nameShow",kalima_show_titleName[i]);
			map.put("name_hidden",kalima_titleName[i]);
			map.put("number",kalima_number[i]);
			all_data.add(map);
		}
		showData_listView_kalima();
	}
	
	/**
	 * Copies every cursor row into a map keyed by the query aliases and then binds the list with
	 * layout code 1.
	 */
	public void get_Surah_Data_array(Cursor surah)
	{
		if(surah!=null)
		{
			// On an empty cursor moveToFirst fails and isFirst is false, so no rows are added but
			// the empty list is still bound.
			surah.moveToFirst();
			if (surah.isFirst()) {
				do {
		
					HashMap<String, String> map=new HashMap<String, String>();
					map.put("id",surah.getString(surah.getColumnIndex("id")));
					map.put("surahID",surah.getString(surah.getColumnIndex("surahID")));
					map.put("ayat",surah.getString(surah.getColumnIndex("ayat")));
					map.put("ar_name",surah.getString(surah.getColumnIndex("ar_name")));
					map.put("en_name",surah.getString(surah.getColumnIndex("en_name")));
					map.put("namemn",surah.getString(surah.getColumnIndex("namemn")));
					map.put("area",surah.getString(surah.getColumnIndex("area")));
					map.put("raw",surah.getString(surah.getColumnIndex("raw")));
					all_data.add(map);
				}
				while (surah.moveToNext());
			}
			showData_listView_surah(1);
		}
	}
	
	/**
	 * Builds rows from surah titles, with a one-based number and a zero-based key. For example,
	 * the third title gives number "3" and data "S_2".
	 */
	public void get_SurahBenefits_Data_array()
	{
		String[] name_arr=getResources().getStringArray(R.array.surahTitle);
	
		 for(int i=0;i<name_arr.length;i++)
			{
				HashMap<String, String> map=new HashMap<String, String>();
				
				map.put("name", name_arr[i]);
				map.put("number",""+(i+1));
				map.put("data","S_"+i);
				all_data.add(map);
			}
		
		showData_listView_surahBenefits();
	}
	
	/**
	 * Maps each story row's _id to "number" and its name to "name", then binds the list; a null
	 * cursor leaves the list unbound.
	 */
	public void get_QuranStories_Data_array(Cursor stories)
	{
		if(stories!=null)
		{
			stories.moveToFirst();
			if (stories.isFirst()) {
				do {
					HashMap<String, String> map=new HashMap<String, String>();
			
					map.put("number",stories.getString(stories.getColumnIndex("_id")));
					map.put("name",stories.getString(stories.getColumnIndex("name")));
					all_data.add(map);
				}
				while (stories.moveToNext());
			}
			showData_listView_quranStories();
		}
	}
	
	
	
	/**
	 * Only layout code 1 gets a working click handler; for any other page value, taps do nothing.
	 */
	public void showData_listView_surah(final int page)
	{

		imageAdapter adapter = new imageAdapter (this,all_data,page);
		listView.setAdapter ( adapter );
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
				if(page==1)
				{
					new ElasticAnimation(view).setScaleX(0.9f).setScaleY(0.9f).setDuration(400).setOnFinishListener(new ElasticFinishListener()
					{
						@Override
						public void onFinished() {
							showDialogFragment(position);
						}
					}).doAction();
				}

			}
		});
	}
	/**
	 * Shows a VideoPreview dialog. When it reports a dismissal, SurahActivity opens for the tapped
	 * surah, with the returned link passed as "tag".
	 */
	public void showDialogFragment(int position) {
		FragmentManager fm = getSupportFragmentManager();

		VideoPreview videoPreview = new VideoPreview();
		videoPreview.show(fm, new VideoPreview.onDialogActionListener() {
			@Override
			public void onDimiss(String link) {
				// every other item waits for an ad before opening
				if (position % 2 == 0) {
					adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {

						@Override
						public void onAdClosed() {
							Intent i = new Intent(ListClassNew.this, SurahActivity.class);
							// The surah's "id" string is parsed as a decimal int for the "surah"
							// extra.
							i.putExtra("surah", Integer.parseInt(all_data.get(position).get("id")));
							i.putExtra("name", all_data.get(position).get("en_name"));
							i.putExtra("raw", all_data.get(position).get("raw"));
							i.putExtra("tag",link);
							startActivity(i);

						}
					});
				} else {
					Intent i = new Intent(ListClassNew.this, SurahActivity.class);
					i.putExtra("surah", Integer.parseInt(all_data.get(position).get("id")));
					i.putExtra("name", all_data.get(position).get("en_name"));
					i.putExtra("raw", all_data.get(position).get("raw"));
					i.putExtra("tag",link);
					startActivity(i);

				}
			}
		}
		);

	}
	/**
	 * Opens a bottom dialog with two buttons that both start SurahActivity for the row, with "tag"
	 * set to "meaning" or "tafsir".
	 */
	private void tafsirDialog(final int position)
	{
   
	int mWidth = getwidth();
    int mHeight = getHeight();
    mWidth = mWidth-10;
    // This keeps the larger half of the screen height; for example, 1081 becomes 1081 - 540 = 541.
    mHeight = mHeight-mHeight/2;

    tafsir_popup = dialog.showBottomDialog (this, R.layout.tafsir_dialog, mWidth, mHeight, -1, -1);
    tafsir_popup.setCancelable (true);
    
    Button surahBtn=tafsir_popup.findViewById(R.id.surahBtn);
    Button tafsirBtn=tafsir_popup.findViewById(R.id.tafsirBtn);
    
    surahBtn.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			if (position % 2 == 0) {
				adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {

					@Override
					public void onAdClosed() {
						Intent i = new Intent(ListClassNew.this, SurahActivity.class);
						i.putExtra("surah", Integer.parseInt(all_data.get(position).get("id")));
						i.putExtra("name", all_data.get(position).get("en_name"));
						i.putExtra("raw", all_data.get(position).get("raw"));
						i.putExtra("tag", "meaning");
						startActivity(i);

					}
				});
			} else {
				Intent i = new Intent(ListClassNew.this, SurahActivity.class);
				i.putExtra("surah", Integer.parseInt(all_data.get(position).get("id")));
				i.putExtra("name", all_data.get(position).get("en_name"));
				i.putExtra("raw", all_data.get(position).get("raw"));
				i.putExtra("tag", "meaning");
				startActivity(i);

			}
			// This runs straight after the launch or ad request, so on even rows the dialog closes
			// before the ad does.
			tafsir_popup.dismiss();
		}
	});
    
    tafsirBtn.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			if (position % 2 == 0) {
				adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {

					@Override
					public void onAdClosed() {
						Intent i = new Intent(ListClassNew.this, SurahActivity.class);
						i.putExtra("surah", Integer.parseInt(all_data.get(position).get("id")));
						i.putExtra("name", all_data.get(position).get("en_name"));
						i.putExtra("raw", all_data.get(position).get("raw"));
						i.putExtra("tag", "tafsir");
						startActivity(i);

					}
				});
			} else {
				Intent i = new Intent(ListClassNew.this, SurahActivity.class);
				i.putExtra("surah", Integer.parseInt(all_data.get(position).get("id")));
				i.putExtra("name", all_data.get(position).get("en_name"));
				i.putExtra("raw", all_data.get(position).get("raw"));
				i.putExtra("tag", "tafsir");
				startActivity(i);

			}
			tafsir_popup.dismiss();
		}
	});
    
	}
	
	/**
	 * Binds the kalima rows with layout code 11; a tap opens KalimaActivity with the row's number,
	 * hidden name and display name.
	 */
	public void showData_listView_kalima()
	{
		int page=11;
	
		imageAdapter adapter = new imageAdapter (this,all_data,page);
		listView.setAdapter ( adapter );
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

				new ElasticAnimation(view).setScaleX(0.9f).setScaleY(0.9f).setDuration(400).setOnFinishListener(new ElasticFinishListener()
				{
					@Override
					public void onFinished() {
						// Rows 0, 2, 4 and so on wait for the ad to close before opening; odd rows
						// open at once.
						if (position % 2 == 0) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {

								@Override
								public void onAdClosed() {
									Intent i = new Intent(ListClassNew.this, KalimaActivity.class);
									// The "number" string resource must parse as an int, or the
									// launch throws.
									i.putExtra("kalima", Integer.parseInt(all_data.get(position).get("number")));
									i.putExtra("raw", all_data.get(position).get("name_hidden"));
									i.putExtra("name", all_data.get(position).get("nameShow"));
									startActivity(i);

								}
							});
						} else {
							Intent i = new Intent(ListClassNew.this, KalimaActivity.class);
							i.putExtra("kalima", Integer.parseInt(all_data.get(position).get("number")));
							i.putExtra("raw", all_data.get(position).get("name_hidden"));
							i.putExtra("name", all_data.get(position).get("nameShow"));
							startActivity(i);

						}
					}
				}).doAction();

			}
		});
	}
	
	
	/**
	 * Binds benefit rows with layout code 4; a tap opens DescActivity with tag "benefits".
	 */
	public void showData_listView_surahBenefits()
	{
		int page=4;
	
		imageAdapter adapter = new imageAdapter (this,all_data,page);
		listView.setAdapter ( adapter );
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

				new ElasticAnimation(view).setScaleX(0.9f).setScaleY(0.9f).setDuration(400).setOnFinishListener(new ElasticFinishListener()
				{
					@Override
					public void onFinished() {
						if (position % 2 == 0) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {

								@Override
								public void onAdClosed() {
									Intent i = new Intent(ListClassNew.this, DescActivity.class);
									i.putExtra("header", all_data.get(position).get("name"));
									// The zero-based "S_" key goes into the "id" extra, not the
									// one-based display number.
									i.putExtra("id", all_data.get(position).get("data"));
									i.putExtra("tag", "benefits");
									startActivity(i);

								}
							});
						} else {
							Intent i = new Intent(ListClassNew.this, DescActivity.class);
							i.putExtra("header", all_data.get(position).get("name"));
							i.putExtra("id", all_data.get(position).get("data"));
							i.putExtra("tag", "benefits");
							startActivity(i);

						}
					}
				}).doAction();

			}
		});
	}
	
	/**
	 * Binds story rows with the same layout code as the kalima list; a tap opens DescActivity with
	 * tag "story".
	 */
	public void showData_listView_quranStories()
	{
		int page=11;
	
		imageAdapter adapter = new imageAdapter (this,all_data,page);
		listView.setAdapter ( adapter );
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

				new ElasticAnimation(view).setScaleX(0.9f).setScaleY(0.9f).setDuration(400).setOnFinishListener(new ElasticFinishListener()
				{
					@Override
					public void onFinished() {
						if (position % 2 == 0) {
							adControllerPanel_test.showOnAdLoad(new AdClickListener.CustomAdListener() {

								@Override
								public void onAdClosed() {
									Intent i = new Intent(ListClassNew.this, DescActivity.class);
									i.putExtra("header", all_data.get(position).get("name"));
									// The story's database _id, read as a string, becomes the "id"
									// extra.
									i.putExtra("id", all_data.get(position).get("number"));
									i.putExtra("tag", "story");
									startActivity(i);

								}
							});
						} else {
							Intent i = new Intent(ListClassNew.this, DescActivity.class);
							i.putExtra("header", all_data.get(position).get("name"));
							i.putExtra("id", all_data.get(position).get("number"));
							i.putExtra("tag", "story");
							startActivity(i);

						}
					}
				}).doAction();

			}
		});
	}

	/**
	 * Width of the default display in pixels, read from fresh DisplayMetrics on each call.
	 */
	public int getwidth(){      
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    /**
     * Height of the default display in pixels, read the same way as getwidth.
     */
    public int getHeight(){     
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    
}
