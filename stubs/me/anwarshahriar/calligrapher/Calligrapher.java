/*
 * Stand-in for the Calligrapher library, which no registry here serves: only the members this app
 * calls, written from its callers.
 */
package me.anwarshahriar.calligrapher;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Calligrapher {

    public Calligrapher(Activity activity) {
    }

    /**
     * Gives every TextView in the activity's view tree the typeface loaded from the asset path.
     * The app passes true for the last argument; this stand-in has no action bar to treat apart.
     */
    public void setFont(Activity activity, String assetPath, boolean applyToActionBar) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), assetPath);
        apply(activity.getWindow().getDecorView(), typeface);
    }

    private void apply(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), typeface);
            }
        }
    }
}
