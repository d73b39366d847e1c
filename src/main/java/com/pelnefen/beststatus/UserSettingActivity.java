package com.pelnefen.beststatus;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Preference screen that defines no preferences of its own beyond the base class.
 */
public class UserSettingActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }
}
