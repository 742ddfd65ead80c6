/*
 * An activity that adds one notification record to the Firestore collection "App Notification
 * Sections", with state name, title, description, link, priority number and create date. onCreate
 * binds six text fields and fills in the priority number and create date from one Calendar
 * reading. The menu's save item calls saveNote, which checks the required fields, builds an
 * App_Notification_Model from the field text and closes the activity.
 */
package com.prirovio.rajasthan_rojgar_samachar.note_editer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;
import com.prirovio.rajasthan_rojgar_samachar.R;
import com.prirovio.rajasthan_rojgar_samachar.item_modal.App_Notification_Model;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class App_Notificcation_Editer extends AppCompatActivity {
    private EditText priorityNoField;
    private EditText stateNameField;
    private EditText titleField;
    private EditText descriptionField;
    private EditText linkField;
    private EditText createDateField;
    String displayDate;
    Calendar calendar;
    SimpleDateFormat displayFormat;
    SimpleDateFormat idFormat;
    /**
     * The timestamp fields are used only to prefill the form. The values that get saved are read
     * back from the EditTexts, including any edits the user makes.
     */
    String noteId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_notificcation__editer_activity);
        // Replaces the action bar's up indicator with the ic_close drawable.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        priorityNoField = findViewById(R.id.edit_text_priority_no);
        stateNameField = findViewById(R.id.edit_text_state_name);
        titleField = findViewById(R.id.edit_text_title);
        descriptionField = findViewById(R.id.edit_text_title_description);
        linkField = findViewById(R.id.edit_text_link);
        createDateField = findViewById(R.id.edit_text_create_date);

        // Current time prefills the priority number (sortable) and the create date (readable)
        calendar = Calendar.getInstance();
        // Both formats read the same Calendar instant, so the id and the readable date describe
        // the same second.
        displayFormat = new SimpleDateFormat("EEE, d MMM , yyyy HH:mm:ss");
        displayDate = displayFormat.format(calendar.getTime());
        // With 14 zero-padded digits (year 4, then month, day, hour, minute and second at 2 each),
        // a later instant always gives a greater string, which keeps the priority number sortable.
        idFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        noteId = idFormat.format(calendar.getTime());
        priorityNoField.setText(noteId);


        createDateField.setText(displayDate);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.new_note_menu,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // save_note is the item from new_note_menu. Any other item falls through to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.save_note:
                saveNote();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void saveNote() {
        String priorityNo = priorityNoField.getText().toString();
        String stateName = stateNameField.getText().toString();
        String title = titleField.getText().toString();
        String description = descriptionField.getText().toString();
        String link =  linkField.getText().toString();
        String createDate =  createDateField.getText().toString();


        // Description is the one field not checked here, so it may be saved as an empty string. A
        // field holding only spaces fails the check because of trim().
        if (priorityNo.trim().isEmpty() || stateName.trim().isEmpty() || title.trim().isEmpty() || link.trim().isEmpty() || createDate.trim().isEmpty()) {
            Toast.makeText(this, "Please Insert a State Name , District Name , Link , Create Date ", Toast.LENGTH_LONG).show();
            return;
        }

        // The constructor takes stateName, title, description, link, createDate, then priorityNo.
        // All are Strings, so changing the order compiles but stores values under the wrong
        // properties.
        FirebaseFirestore.getInstance()
                .collection("App Notification Sections")
                .add(new App_Notification_Model(stateName,title,description,link,createDate,priorityNo));
        // finish() runs right after the write is issued, without waiting on the Task that add()
        // returns.
        Toast.makeText(this, "Note added", Toast.LENGTH_LONG).show();
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();

    }
    @Override
    protected void onStop() {
        super.onStop();
    }

}
