/*
 * Follows the stories path under Robolectric with the helpers from StatusFlowTest. A grid cell
 * opens MainActivity1 for its text file, a tapped title opens StoryActivity, and the grid's rate
 * item opens the market page. The titles, the Moral sub title and the story text all come from
 * moral.txt.
 */
package com.pelnefen.beststatus;

import static com.pelnefen.beststatus.StatusFlowTest.follow;
import static com.pelnefen.beststatus.StatusFlowTest.sharedText;
import static com.pelnefen.beststatus.StatusFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 7 to 9: the story grid, a story list, and a story.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    /** Opens the story list of the grid's third cell, moral.txt. */
    private static MainActivity1 openMoralStories() {
        GridActivity grid = Robolectric.buildActivity(GridActivity.class).setup().get();
        ViewGroup cells = (ViewGroup) grid.findViewById(android.R.id.content);
        ((ViewGroup) cells.getChildAt(0)).getChildAt(2).performClick();
        return follow(grid, MainActivity1.class);
    }

    @Test
    public void gridCellOpensTheStoryListOfItsFile() {
        MainActivity1 stories = openMoralStories();

        // file_name carries the grid cell's choice into MainActivity1.
        assertEquals("moral.txt", stories.file_name);
        ListView list = stories.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("The Thirsty Crow", text(list.getChildAt(0), R.id.txt_title1));
        assertEquals("Moral", text(list.getChildAt(0), R.id.txt_title2));
        assertEquals("The Two Goats", text(list.getChildAt(1), R.id.txt_title1));
        assertEquals("Moral", text(list.getChildAt(1), R.id.txt_title2));
    }

    @Test
    public void aStoryOpensFromTheListAndSharesItsText() {
        MainActivity1 stories = openMoralStories();
        ListView list = stories.findViewById(R.id.list);
        // The second row opens The Two Goats; its position doubles as the item id.
        list.performItemClick(list.getChildAt(1), 1, 1);
        StoryActivity story = follow(stories, StoryActivity.class);

        String text = "Two goats met on a narrow bridge and neither would step back. Both fell into"
                + " the stream, and both learned to take turns.";
        // getActionBar, not getSupportActionBar, so StoryActivity's title sits on the platform
        // action bar.
        assertEquals("The Two Goats", story.getActionBar().getTitle());
        assertEquals(text, text(story.getWindow().getDecorView(), R.id.story));

        shadowOf(story).clickMenuItem(R.id.action_share_item);
        assertEquals(text, sharedText(story));
    }

    @Test
    public void rateOpensTheAppsMarketPage() {
        GridActivity grid = Robolectric.buildActivity(GridActivity.class).setup().get();

        shadowOf(grid).clickMenuItem(R.id.menu_rate);
        Intent rate = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market URI is built on the app id, so it names this package.
        assertEquals("market://details?id=com.pelnefen.beststatus", rate.getDataString());
    }
}
