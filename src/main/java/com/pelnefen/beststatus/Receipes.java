/*
 * Shows one recipe: onCreate reads the title, ingredients and recipe text from the launching
 * intent's extras, puts the title on the action bar and fills the two text views.
 */
package com.pelnefen.beststatus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Receipes extends Activity {
    TextView ingred,receipe,title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.receipe);

        String receipe_title = getIntent().getExtras().getString("title");
        String ingred = getIntent().getExtras().getString("ingred");
        String receipes = getIntent().getExtras().getString("receipe");
        getActionBar().setTitle(receipe_title);

        this.ingred = findViewById(R.id.ingred);
        receipe = findViewById(R.id.receipes);

        this.ingred.setText(ingred);
        receipe.setText(receipes);

    }
}
