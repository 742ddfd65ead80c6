/*
 * An activity that adds one news-paper entry to the Firestore collection "Weekly News Papers",
 * with news name, title, order-by, link, priority number and create date. onCreate binds six text
 * fields and fills in the priority number and create date from one clock reading. The save item in
 * the options menu calls saveNote, which needs every field to be non-blank before it writes an
 * Item_model_employment_news and finishes.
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
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Item_model_employment_news;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Employment_News_Editer extends AppCompatActivity {
    private EditText priorityNoField;
    private EditText newsNameField;
    private EditText titleField;
    private EditText orderByField;
    private EditText linkField;
    private EditText createDateField;
    String displayDate;
    Calendar calendar;
    SimpleDateFormat displayFormat;
    SimpleDateFormat idFormat;
    /**
     * Used only to seed the priority and date fields. saveNote reads the EditTexts at save time,
     * so user edits to those values are stored.
     */
    String noteId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employment_news_editer_activity);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        priorityNoField = findViewById(R.id.edit_text_priority_no);
        newsNameField = findViewById(R.id.edit_text_news_name);
        titleField = findViewById(R.id.edit_text_title);
        orderByField = findViewById(R.id.edit_text_orderBy);
        linkField = findViewById(R.id.edit_text_link);
        createDateField = findViewById(R.id.edit_text_create_date);

        // Current time prefills the priority number (sortable) and the create date (readable)
        calendar = Calendar.getInstance();
        // The display and id strings are both formatted from the same Calendar instant, so they
        // agree to the second.
        displayFormat = new SimpleDateFormat("EEE, d MMM , yyyy HH:mm:ss");
        displayDate = displayFormat.format(calendar.getTime());
        // The zero-padded 14 digits (4+2+2+2+2+2) make the priority number grow with time, whether
        // compared as a string or as a number.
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
        // save_note from new_note_menu saves the entry. Every other item is passed to the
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
        String newsName = newsNameField.getText().toString();
        String title = titleField.getText().toString();
        String createDate =  createDateField.getText().toString();
        String priorityNo = priorityNoField.getText().toString();
        String link = linkField.getText().toString();
        String orderBy = orderByField.getText().toString();



        // All six fields are required. trim() turns whitespace-only input into a failure, but the
        // saved text keeps any surrounding spaces.
        if (priorityNo.trim().isEmpty() || newsName.trim().isEmpty() || title.trim().isEmpty() || orderBy.trim().isEmpty()|| createDate.trim().isEmpty()|| link.trim().isEmpty()) {
            Toast.makeText(this, "Please Insert a State Name , Title , Order By , Link, Create Date ", Toast.LENGTH_LONG).show();
            return;
        }

        // The constructor order is newsName, title, link, createDate, priorityNo, orderBy. That
        // differs from the order the fields are read above, and since all are Strings a mismatch
        // would still compile.
        FirebaseFirestore.getInstance()
                .collection("Weekly News Papers")
                .add(new Item_model_employment_news(newsName,title,link,createDate,priorityNo,orderBy));
        // This runs as soon as add() is called, without waiting on the Task result, and finish()
        // then closes the editor.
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
