/*
 * An activity that lets a user add one record with state name, title, priority number, order-by
 * and create date to the Firestore collection "App Important Section". onCreate binds the five
 * text fields and fills in the priority number and create date from one clock reading. The save
 * item in the options menu calls saveNote, which reads the fields, stops if any is blank, writes
 * the model and closes the screen.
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
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Item_model_App_Importent_Section;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class App_Important_Section_Editer extends AppCompatActivity {
    private EditText stateNameField;
    private EditText titleField;
    private EditText priorityNoField;
    private EditText orderByField;
    private EditText createDateField;
    String displayDate;
    Calendar calendar;
    SimpleDateFormat displayFormat;
    SimpleDateFormat idFormat;
    /**
     * noteId and displayDate only seed the text fields in onCreate. saveNote reads the EditTexts
     * again, so anything the user types over the prefilled values is what gets stored.
     */
    String noteId;


    public void saveNote() {
        String stateName = stateNameField.getText().toString();
        String title = titleField.getText().toString();
        String createDate =  createDateField.getText().toString();
        String priorityNo = priorityNoField.getText().toString();
        String orderBy = orderByField.getText().toString();


        // All five fields are required. trim() makes a value of only spaces count as empty, but
        // the stored text is the untrimmed original.
        if (priorityNo.trim().isEmpty() || stateName.trim().isEmpty() || title.trim().isEmpty() || orderBy.trim().isEmpty() || createDate.trim().isEmpty()) {
            Toast.makeText(this, "Please Insert a State Name , Title , Order By , Create Date ", Toast.LENGTH_LONG).show();
            return;
        }

        // add() stores the model under a document ID that Firestore generates. Every argument is a
        // String, so the order must match the model constructor's parameters, and a swap would
        // still compile.
        FirebaseFirestore.getInstance()
                .collection("App Important Section")
                .add(new Item_model_App_Importent_Section(stateName,title,createDate,priorityNo,orderBy));
        // The toast and finish() run right after add() is called, without waiting on the Task it
        // returns.
        Toast.makeText(this, "Note added", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.important_section_editer_activity_app);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        priorityNoField = findViewById(R.id.edit_text_priority_no);
        stateNameField = findViewById(R.id.edit_text_state_name);
        titleField = findViewById(R.id.edit_text_title);
        orderByField = findViewById(R.id.edit_text_orderBy);
        createDateField = findViewById(R.id.edit_text_create_date);



        // Current time prefills the priority number (sortable) and the create date (readable)
        calendar = Calendar.getInstance();
        displayFormat = new SimpleDateFormat("EEE, d MMM , yyyy HH:mm:ss");
        displayDate = displayFormat.format(calendar.getTime());
        // yyyyMMddHHmmss gives a zero-padded 14-digit value (4+2+2+2+2+2 digits), so a later time
        // gives a greater string, compared as text or as a number.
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

    /**
     * Only the save_note item from the menu inflated in onCreateOptionsMenu is handled here. Every
     * other item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_note:
                saveNote();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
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
