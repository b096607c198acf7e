package com.taltaren.rahnamaayetraffic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app in tests as a user would: from the splash to Home, then tap by tap.
 */
final class App {

    /** The controller of the activity opened last; after recreate() it holds the new instance. */
    static ActivityController<? extends Activity> last;

    private App() {
    }

    /** Starts MainActivity, lets its 3 s splash pass and opens the Home it starts. */
    static Home start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        return open(main);
    }

    /** Builds, shows and returns the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
            last = controller;
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at a position of a list, scrolled into view. */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at a position and opens the activity that the tap starts. */
    static <T extends Activity> T tap(Activity activity, int position) {
        row(activity, position).performClick();
        return open(activity);
    }

    /** The shown text of one view in each row. */
    static List<String> texts(Activity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(activity, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The text of a view of a row when the row shows it, else null. */
    static String shown(View row, int id) {
        View view = row.findViewById(id);
        return view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    /** The drawable resource that an image view of a view shows. */
    static int image(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
