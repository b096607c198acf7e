/*
 * Main screen of the app: it loads the main_category rows into a two-column grid, runs a
 * navigation drawer for share, rate, about, exit and font settings, and shows two overlay panels
 * for choosing font size and font style. A choice is saved as a string in the preferences held by
 * required, and then recreate() rebuilds the activity. onCreate reads the saved values back into
 * the static fields fontSize, fontStyle and face. The other activities read those fields to style
 * their toolbars. onResume then applies the fonts and sizes to the panel labels.
 */
package com.taltaren.rahnamaayetraffic;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltaren.rahnamaayetraffic.Adapter.HomeAdapter;
import com.taltaren.rahnamaayetraffic.Database.DBHelper;
import com.taltaren.rahnamaayetraffic.Model.Model;
import com.taltaren.rahnamaayetraffic.include.Required;
import com.google.android.material.navigation.NavigationView;

import java.util.LinkedList;
import java.util.List;

import me.anwarshahriar.calligrapher.Calligrapher;

public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    StaggeredGridLayoutManager staggeredGridLayoutManager;
    HomeAdapter adapter;
    RecyclerView recyclerView;
    DBHelper databaseHelper;
    /**
     * Static and shared; getData reassigns it to the helper's writable database on every call.
     */
    static SQLiteDatabase db;
    Required required;
    DrawerLayout drawer;
    TextView navTitle, fontSizeCloseTxt, fontStyleCloseTxt;
    NavigationView navigationView;
    RadioButton f14, f16, f18, f20, nazanin, zar, mitra, insan;
    TextView f14Txt, f16Txt, f18Txt, f20Txt, zarTxt, insanTxt, nazaninTxt, mitraTxt;
    /**
     * Static overlay panels; the menu handler shows one and hides the other, and the back key or
     * close labels hide them.
     */
    public static ConstraintLayout fontSizeCons, fontStyleCons;
    /**
     * fontSize, fontStyle and face are set in onCreate from preferences and read statically by
     * other activities, so they hold the values of the most recently created Home.
     */
    public static Typeface face;
    public static String fontStyle;
    public static int fontSize;
    List<Model> list;
    TextView fontSizeTxt, fontStyleTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        recyclerView = findViewById(R.id.recyclerView);
        fontStyleCons = findViewById(R.id.fontStyle);
        fontSizeCloseTxt = findViewById(R.id.fontSizeCloseTxt);
        fontSizeCons = findViewById(R.id.fontSize);
        fontStyleCloseTxt = findViewById(R.id.fontStyleCloseTxt);
        f14 = findViewById(R.id.f14);
        f16 = findViewById(R.id.f16);
        f18 = findViewById(R.id.f18);
        f20 = findViewById(R.id.f20);
        f14Txt = findViewById(R.id.f14Txt);
        f16Txt = findViewById(R.id.f16Txt);
        f18Txt = findViewById(R.id.f18Txt);
        f20Txt = findViewById(R.id.f20Txt);
        insan = findViewById(R.id.insan);
        zar = findViewById(R.id.zar);
        mitra = findViewById(R.id.mitra);
        nazanin = findViewById(R.id.nazanin);
        zarTxt = findViewById(R.id.zarTxt);
        insanTxt = findViewById(R.id.insanTxt);
        nazaninTxt = findViewById(R.id.nazaninTxt);
        mitraTxt = findViewById(R.id.mitraTxt);
        fontSizeTxt = findViewById(R.id.fontSizeTxt);
        fontStyleTxt = findViewById(R.id.fontStyleTxt);
        list = new LinkedList<>();
        databaseHelper = new DBHelper(this);
        required = new Required(this);
        // Stored as a string with default "16"; the size handlers here only write "14", "16", "18"
        // or "20", so Integer.valueOf parses each of them.
        fontSize = Integer.valueOf(required.sharedPreferences.getString("fontSize", "16"));
        // Default "nazanin"; the value is used as the base name of a font asset, for example
        // "nazanin" + ".ttf".
        fontStyle = required.sharedPreferences.getString("fontStyle", "nazanin");

        // The close labels hide their panel with INVISIBLE, while the menu and back key use GONE;
        // either way the panel is no longer shown.
        fontSizeCloseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontSizeCons.setVisibility(View.INVISIBLE);
            }
        });
        fontStyleCloseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontStyleCons.setVisibility(View.INVISIBLE);
            }
        });
        // Each size button unchecks the other three, stores its size and calls recreate(); apply()
        // updates the in-memory preferences at once, so the rebuilt onCreate reads the new value,
        // e.g. tapping f18 makes fontSize 18 on the next pass.
        f14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f16.setChecked(false);
                f18.setChecked(false);
                f20.setChecked(false);
                required.editor.putString("fontSize", "14");
                required.editor.apply();
                fontSizeCons.setVisibility(View.GONE);
                recreate();
            }
        });
        f16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f14.setChecked(false);
                f18.setChecked(false);
                f20.setChecked(false);
                required.editor.putString("fontSize", "16");
                required.editor.apply();
                recreate();
            }
        });
        f18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f16.setChecked(false);
                f14.setChecked(false);
                f20.setChecked(false);
                required.editor.putString("fontSize", "18");
                required.editor.apply();
                recreate();
            }
        });
        f20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f16.setChecked(false);
                f18.setChecked(false);
                f14.setChecked(false);
                required.editor.putString("fontSize", "20");
                required.editor.apply();
                recreate();
            }
        });
        // Each style button unchecks the other three and stores an asset base name; after
        // recreate, onCreate loads e.g. "zar" + ".ttf" = "zar.ttf".
        insan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nazanin.setChecked(false);
                zar.setChecked(false);
                mitra.setChecked(false);
                required.editor.putString("fontStyle", "insan");
                required.editor.apply();
                recreate();
            }
        });
        nazanin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insan.setChecked(false);
                zar.setChecked(false);
                mitra.setChecked(false);
                required.editor.putString("fontStyle", "nazanin");
                required.editor.apply();
                recreate();
            }
        });
        zar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nazanin.setChecked(false);
                insan.setChecked(false);
                mitra.setChecked(false);
                required.editor.putString("fontStyle", "zar");
                required.editor.apply();
                recreate();
            }
        });
        mitra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nazanin.setChecked(false);
                zar.setChecked(false);
                insan.setChecked(false);
                required.editor.putString("fontStyle", "mitra");
                required.editor.apply();
                recreate();
            }
        });
        // face is built from the chosen style and shared statically; createFromAsset throws if no
        // asset named fontStyle + ".ttf" exists.
        face = Typeface.createFromAsset(getAssets(), fontStyle + ".ttf");
        Calligrapher calligrapher = new Calligrapher(this);
        // Applies the same font file to the activity's views.
        calligrapher.setFont(this, fontStyle + ".ttf", true);
        // Runs on each creation, including each recreate() after a font change, so the grid is
        // rebuilt every time.
        getData();

        // Wires the toolbar's navigation icon to open and close the drawer; syncState makes the
        // icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        drawer.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                // Returning false reports drag events on the drawer as not handled.
                return false;
            }
        });
        navigationView.getHeaderView(0);
        // The title view comes from the toolbar, not the navigation header, and takes the current
        // size and face.
        navTitle = toolbar.findViewById(R.id.textView8);
        navTitle.setTextSize(fontSize);
        navTitle.setTypeface(face);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever font panel is open; only when neither is visible does it ask
        // to confirm leaving, where the positive button finishes and the negative one, with a null
        // listener, just dismisses.
        if (fontSizeCons.getVisibility() == View.VISIBLE) {
            fontSizeCons.setVisibility(View.GONE);
        } else if (fontStyleCons.getVisibility() == View.VISIBLE) {
            fontStyleCons.setVisibility(View.GONE);
        } else {
            new AlertDialog.Builder(Home.this)
                    .setIcon(android.R.drawable.ic_menu_close_clear_cancel)
                    .setTitle("خروج")
                    .setMessage("آیا میخواهید از برنامه خارج شوید؟")
                    .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("نخیر", null)
                    .show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        // Every case then reaches the drawer close and returns true, marking the item handled; an
        // id not listed here only closes the drawer.
        switch (menuItem.getItemId()) {


            case R.id.share:
                // Sends the app's listing link as plain text with a subject to whichever app
                // handles ACTION_SEND.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "رهنمای ترافیک");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.taltaren.rahnamaayetraffic");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;

            case R.id.star:
                // Opens the listing link for viewing; isActivityStarted reports false when no
                // activity can handle it, and if the second attempt also fails a long toast is
                // shown.
                Intent window = new Intent(Intent.ACTION_VIEW);
                window.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.taltaren.rahnamaayetraffic"));
                if (!isActivityStarted(window)) {
                    window.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.taltaren.rahnamaayetraffic"));
                    if (!isActivityStarted(window)) {
                        Toast.makeText(Home.this, "مشکلی بوجود آمد. لطفا دوباره امتحان کنید!", Toast.LENGTH_LONG).show();

                    }
                }
                break;
            case R.id.about:
                startActivity(new Intent(Home.this, About.class));
                break;
            case R.id.fontSize:
                // Pre-checks the button for the current size; a size other than 14, 16, 18 or 20
                // leaves all four unchecked.
                if (fontSize == 14) {
                    f14.setChecked(true);
                } else if (fontSize == 16) {
                    f16.setChecked(true);
                } else if (fontSize == 18) {
                    f18.setChecked(true);
                } else if (fontSize == 20) {
                    f20.setChecked(true);
                }
                // Hiding the style panel before showing the size panel keeps at most one panel on
                // screen.
                fontStyleCons.setVisibility(View.GONE);
                fontSizeCons.setVisibility(View.VISIBLE);
                navTitle.setTextSize(fontSize);
                break;
            case R.id.fontStyle:
                // Pre-checks the button for the current style name; any other name leaves all four
                // unchecked, and the size panel is hidden first.
                if (fontStyle.equals("nazanin")) {
                    nazanin.setChecked(true);
                } else if (fontStyle.equals("zar")) {
                    zar.setChecked(true);
                } else if (fontStyle.equals("insan")) {
                    insan.setChecked(true);
                } else if (fontStyle.equals("mitra")) {
                    mitra.setChecked(true);
                }
                fontSizeCons.setVisibility(View.GONE);
                fontStyleCons.setVisibility(View.VISIBLE);
                break;

            case R.id.exit:
                finish();
                break;
        }
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Converts ActivityNotFoundException into false so the caller can react; other exceptions
     * still propagate.
     */
    private boolean isActivityStarted(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }


    /**
     * Builds a fresh list from main_category on each call, reading columns by position: 0 as id, 1
     * as title, 2 as image. Any exception in the update, query or view setup is printed and
     * swallowed, so the grid keeps whatever adapter it had.
     */
    public void getData() {
        list = new LinkedList<>();
        try {
            // Called before every open of the database, ahead of the query.
            databaseHelper.updateDataBase();
            db = databaseHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM main_category", null);
            while (cursor.moveToNext()) {

                Model model = new Model();
                model.setId(cursor.getInt(0));
                model.setTitle(cursor.getString(1));
                model.setImg(cursor.getString(2));

                list.add(model);
            }
            cursor.close();
            GridLayoutManager layoutManager = new GridLayoutManager(Home.this, 2);
            // Positions 0 to 3 take one of the two spans, and later positions take both; with 6
            // rows, items 0 and 1 fill row one, 2 and 3 row two, and 4 and 5 each get a full-width
            // row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position > 3)
                        return 2;
                    else
                        return 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            adapter = new HomeAdapter(Home.this, list);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each font option's label is drawn in its own typeface as a preview, while the other
        // panel texts use the current face and size; this runs every time the activity comes to
        // the foreground.
        Typeface zarFace = Typeface.createFromAsset(getAssets(), "zar.ttf");
        zarTxt.setTypeface(zarFace);
        Typeface mitraFace = Typeface.createFromAsset(getAssets(), "mitra.ttf");
        mitraTxt.setTypeface(mitraFace);
        Typeface nazaninFace = Typeface.createFromAsset(getAssets(), "nazanin.ttf");
        nazaninTxt.setTypeface(nazaninFace);
        Typeface insanFace = Typeface.createFromAsset(getAssets(), "insan.ttf");
        insanTxt.setTypeface(insanFace);
        fontSizeTxt.setTextSize(fontSize);
        fontStyleTxt.setTextSize(fontSize);
        fontSizeTxt.setTypeface(face);
        fontStyleTxt.setTypeface(face);
        f14Txt.setTypeface(face);
        f16Txt.setTypeface(face);
        f18Txt.setTypeface(face);
        f20Txt.setTypeface(face);
        fontSizeCloseTxt.setTypeface(face);
        fontStyleCloseTxt.setTypeface(face);
        fontSizeCloseTxt.setTextSize(fontSize);
        fontStyleCloseTxt.setTextSize(fontSize);
        zarTxt.setTextSize(fontSize);
        mitraTxt.setTextSize(fontSize);
        nazaninTxt.setTextSize(fontSize);
        insanTxt.setTextSize(fontSize);
    }
}
