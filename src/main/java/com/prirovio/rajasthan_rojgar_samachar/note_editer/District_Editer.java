/*
 * An activity that adds one district record to the Firestore collection "State District Websites",
 * with state name, district name in two forms, description, link, priority number and create date.
 * onCreate binds seven text fields and fills in the priority number and create date from a single
 * Calendar reading. Choosing save in the options menu calls saveNote, which needs only the
 * priority number and district name, writes a District_model built from the field text and closes
 * the screen.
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
import com.prirovio.rajasthan_rojgar_samachar.item_modal.District_model;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class District_Editer extends AppCompatActivity {
    private EditText priorityNoField;
    private EditText stateNameField;
    private EditText districtNameField;
    private EditText districtNameEnglishField;
    private EditText districtDescriptionField;
    private EditText districtLinkField;
    private EditText createDateField;
    String displayDate;
    Calendar calendar;
    SimpleDateFormat displayFormat;
    SimpleDateFormat idFormat;
    /**
     * These values exist only to prefill the form in onCreate. saveNote reads whatever the
     * EditTexts hold at save time, so user edits to the prefilled text are kept.
     */
    String noteId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.district_editer_activity);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        priorityNoField = findViewById(R.id.edit_text_priority_no);
        stateNameField = findViewById(R.id.edit_text_state_name);
        districtNameField = findViewById(R.id.edit_text_district_name);
        districtNameEnglishField = findViewById(R.id.edit_text_district_name_english);
        districtDescriptionField = findViewById(R.id.edit_text_district_description);
        districtLinkField = findViewById(R.id.edit_text_district_link);
        // The create date uses its own district-specific view id, edit_text_district_create_date,
        // unlike the other editors.
        createDateField = findViewById(R.id.edit_text_district_create_date);

        // Current time prefills the priority number (sortable) and the create date (readable)
        calendar = Calendar.getInstance();
        // Both strings come from one Calendar.getInstance() call, so the priority number and the
        // readable date describe the same second.
        displayFormat = new SimpleDateFormat("EEE, d MMM , yyyy HH:mm:ss");
        displayDate = displayFormat.format(calendar.getTime());
        // The 14-digit pattern is zero-padded (4 digits for the year, then 2 each for month, day,
        // hour, minute and second), so string order matches time order.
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
        // Only save_note is handled. Other menu items go to the superclass.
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
        String districtName = districtNameField.getText().toString();
        String districtNameEnglish = districtNameEnglishField.getText().toString();
        String districtDescription = districtDescriptionField.getText().toString();
        String districtLink =  districtLinkField.getText().toString();
        String createDate =  createDateField.getText().toString();


        // Only the priority number and district name are checked. State name, English name,
        // description, link and create date can be saved as empty strings. trim() makes a value of
        // only spaces count as blank.
        if (priorityNo.trim().isEmpty() || districtName.trim().isEmpty()) {
            Toast.makeText(this, "Please Insert a State Name , District Name , Link , Create Date ", Toast.LENGTH_LONG).show();
            return;
        }

        // The constructor order is stateName, districtName, districtNameEnglish, createDate,
        // districtLink, priorityNo, districtDescription. Because every argument is a String, a
        // reordering compiles without error.
        FirebaseFirestore.getInstance()
                .collection("State District Websites")
                .add(new District_model(stateName,districtName,districtNameEnglish,createDate,districtLink,priorityNo,districtDescription));
        // The toast and finish() follow the add() call at once, without waiting on its returned
        // Task.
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
