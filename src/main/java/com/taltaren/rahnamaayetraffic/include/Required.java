/*
 * Keeps a remember-me choice in the private "prefs" SharedPreferences store in step with a login
 * form. Text changes and checkbox toggles both go to managePrefrenc, which either writes the
 * trimmed username, an empty password, the user type and a true remember flag, or blanks those
 * keys and sets the flag to false. The store and its editor are opened once in the constructor and
 * reused for every write. Each batch is committed with apply(), which saves asynchronously.
 */
package com.taltaren.rahnamaayetraffic.include;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class Required extends AppCompatActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {
    EditText username, password;
    CheckBox checkBox;
    String user, pass,userType;

    public final String PREF_NAME = "prefs";
    public final String REMEMBER = "remember";
    public final String KEY_USERNAME = "key_username";
    public final String KEY_PASSWORD = "key_password";
    public final String USER_TYPE = "user_type";

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    /**
     * Opens the store on the given context rather than on this instance, so the object can be
     * built from just a context. The editor is kept for all later writes.
     */
    public Required(Context context) {

        sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke rewrites the saved state from the form's current checkbox and username
        // fields.
        managePrefrenc(user, pass, checkBox, username, password);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        managePrefrenc(user, pass, checkBox, username, password);
    }

    /**
     * The checkbox decides the branch. When checked, it saves the trimmed username, e.g. "
     * driver1 " becomes "driver1", along with userType and remember=true. When unchecked, it
     * blanks the username, password and type and sets remember=false.
     */
    public void managePrefrenc(String str1, String str2, CheckBox chb, EditText us, EditText pas) {
        String usernameStr = us.getText().toString().trim();
        if (chb.isChecked()) {
            Log.i("chicked", "" + chb.isChecked());
            editor.putString(KEY_USERNAME, usernameStr);
            // Only the username is remembered; the password is never stored in plain text.
            editor.putString(KEY_PASSWORD, "");
            editor.putString(USER_TYPE, userType);
            editor.putBoolean(REMEMBER, true);
            editor.apply();
        } else {
            editor.putBoolean(REMEMBER, false);
            editor.putString(KEY_PASSWORD, "");
            editor.putString(KEY_USERNAME, "");
            editor.putString(USER_TYPE, "");
            editor.apply();
        }

    }
}
