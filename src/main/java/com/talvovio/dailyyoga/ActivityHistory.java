/*
 * Shows the names of the exercises recorded for one date. onCreate reads the date extra, sets up
 * the toolbar and list, then opens DataManager, reads the exercise ids stored for that date and
 * closes it again. Each id is looked up in the list from MainActivity.getExerciseData, in the
 * order the ids come back. The matched names feed a plain one-line-per-item list.
 */
package com.talvovio.dailyyoga;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovio.dailyyoga.data.DataManager;
import com.talvovio.dailyyoga.model.ModelExercise;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists the names of the exercises done on the date passed in the "date" extra (dd/MM/yyyy).
 */
public class ActivityHistory extends AppCompatActivity {
    Toolbar toolbar;
    ListView list_history;
    DataManager manager;
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Read before init, because init uses it as the toolbar title.
        date = getIntent().getStringExtra("date");
        init();

        manager = DataManager.getInstance(getApplicationContext());
        manager.open();
        List<String> ids = manager.getAllHistoryExercise(date);
        manager.close();

        // Ids with no matching exercise are skipped.
        List<ModelExercise> exercises = MainActivity.getExerciseData(this);
        List<String> names = new ArrayList<>();
        // A repeated id adds the name again, so an exercise done twice on the day is listed twice.
        for (String id : ids) {
            for (ModelExercise exercise : exercises) {
                if (exercise.id.equals(id)) {
                    names.add(exercise.name);
                    break;
                }
            }
        }
        list_history.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(date);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        list_history = findViewById(R.id.list_history);
    }
}
