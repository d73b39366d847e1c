/*
 * Two Robolectric checks. One builds Receipes with three string extras and reads them back from
 * its action bar and two TextViews. The other builds UserSettingActivity, checks the defaults of
 * its list preferences, and checks that a changed value lands in the default shared preferences.
 */
package com.pelnefen.beststatus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 10 and 11: the recipe screen and the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void recipeShowsItsTitleIngredientsAndMethod() {
        // The extra keys title, ingred and receipe must match the keys Receipes reads, or the
        // asserts below fail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Receipes.class)
                .putExtra("title", "Lemon Rice")
                .putExtra("ingred", "Rice, lemon, salt")
                .putExtra("receipe", "Mix the lemon juice into the cooked rice.");
        Receipes recipe = Robolectric.buildActivity(Receipes.class, intent).setup().get();

        assertEquals("Lemon Rice", recipe.getActionBar().getTitle());
        assertEquals("Rice, lemon, salt", ((TextView) recipe.findViewById(R.id.ingred)).getText().toString());
        assertEquals("Mix the lemon juice into the cooked rice.",
                ((TextView) recipe.findViewById(R.id.receipes)).getText().toString());
    }

    @Test
    public void settingsHoldTheStorySizeAndColourThatStoryActivityReads() {
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();

        ListPreference size = (ListPreference) settings.findPreference("prefsize");
        ListPreference color = (ListPreference) settings.findPreference("prefcolor");
        assertEquals("Small", size.getValue());
        assertEquals("White", color.getValue());
        // Large is written because the fallback Small given to getString equals the default, so
        // reading Small back would not prove the write was stored.
        size.setValue("Large");
        assertEquals("Large", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString("prefsize", "Small"));
    }
}
