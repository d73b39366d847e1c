package com.pelnefen.beststatus;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Preference screen holding the settings prefsize and prefcolor that StoryActivity reads.
 */
public class UserSettingActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
