/*
 * An activity for entering one job-news post with Hindi and English titles and links, post links,
 * language flags, expiry date and a set of job-category fields, then adding it to the Firestore
 * collection "RojgarSamachar". onCreate binds 25 text fields and fills in the publish id and
 * date/time from one Calendar reading. The options menu's save item calls saveNote, which reads
 * every field, requires only the two titles, and passes all 25 values to one
 * Note_Item_India_Rojgar_Samachar before closing the screen.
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
import com.prirovio.rajasthan_rojgar_samachar.item_modal.Note_Item_India_Rojgar_Samachar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Note_Editer_IndiaRojgarSamachar extends AppCompatActivity {
    /**
     * The two language fields are read as plain text and stored as entered. Nothing here checks or
     * derives their values.
     */
    private EditText hindiLanguageField;
    private EditText englishLanguageField;
    private EditText publishIdField;
    private EditText titleField;
    private EditText titleEnglishField;
    private EditText linkField;
    private EditText linkEnglishField;
    /**
     * Post links for the Hindi and English versions are kept apart from the main link fields and
     * are saved as the last two constructor arguments.
     */
    private EditText postLinkHindiField;
    private EditText postLinkEnglishField;
    private EditText dateTimeField;
    private EditText expireDateField;
    /**
     * One state-wise category field, then 13 job-category fields (central through court). Each is
     * stored as free text in its own property of the model.
     */
    private EditText categoriesStateWiseField;
    private EditText centralJobsField;
    private EditText pscUpscJobsField;
    private EditText bankJobsField;
    private EditText railwayJobsField;
    private EditText dataEntryOperatorJobsField;
    private EditText sscJobsField;
    private EditText healthJobsField;
    private EditText defenceJobsField;
    private EditText engineeringJobsField;
    private EditText teachingJobsField;
    private EditText accountingJobsField;
    private EditText policeJobsField;
    private EditText courtJobsField;
    String displayDate;
    Calendar calendar;
    SimpleDateFormat displayFormat;
    SimpleDateFormat idFormat;
    /**
     * noteId and displayDate only prefill publishIdField and dateTimeField. saveNote reads the
     * EditTexts, so the stored publish id and date are whatever the user leaves in the fields.
     */
    String noteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note__editer__india_rojgar_samachar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        // Each EditText is bound to its own view id in the layout. A missing id makes findViewById
        // return null, and saveNote would fail when it reads that field.
        hindiLanguageField = findViewById(R.id.edit_text_language_hindi);
        englishLanguageField = findViewById(R.id.edit_text_language_english);
        publishIdField = findViewById(R.id.edit_text_publish_id);
        titleField = findViewById(R.id.edit_text_title);
        titleEnglishField = findViewById(R.id.edit_text_title_english);
        linkField = findViewById(R.id.edit_text_link);
        linkEnglishField = findViewById(R.id.edit_text_link_english);
        postLinkHindiField = findViewById(R.id.edit_text_post_link_hindi_new);
        postLinkEnglishField = findViewById(R.id.edit_text_post_link_english_new);
        dateTimeField = findViewById(R.id.edit_text_date_time);
        expireDateField = findViewById(R.id.edit_text_expire_date);
        categoriesStateWiseField = findViewById(R.id.edit_text_categories_State_Wise);
        centralJobsField = findViewById(R.id.edit_text_categories_CentralJobs);
        pscUpscJobsField = findViewById(R.id.edit_text_categories_PSC_UPSC_Jobs);
        bankJobsField = findViewById(R.id.edit_text_categories_BankJobs);
        railwayJobsField = findViewById(R.id.edit_text_categories_RailwayJobs);
        dataEntryOperatorJobsField = findViewById(R.id.edit_text_categories_Data_Entery_Operator_Jobs);
        sscJobsField = findViewById(R.id.edit_text_categories_SSC_Jobs);
        healthJobsField = findViewById(R.id.edit_text_categories_HealthJobs);
        defenceJobsField = findViewById(R.id.edit_text_categories_DefenceJobs);
        engineeringJobsField = findViewById(R.id.edit_text_categories_EngineeringJobs);
        teachingJobsField = findViewById(R.id.edit_text_categories_TeachingJobs);
        accountingJobsField = findViewById(R.id.edit_text_categories_AccountingJobs);
        policeJobsField = findViewById(R.id.edit_text_categories_PoliceJobs);
        courtJobsField = findViewById(R.id.edit_text_categories_Court_Jobs);


        // Current time prefills the publish id (sortable) and the date/time (readable)
        calendar = Calendar.getInstance();
        // Both formats read the same Calendar instant, so the publish id and the readable
        // date/time refer to the same second.
        displayFormat = new SimpleDateFormat("EEE, d MMM , yyyy HH:mm:ss");
        displayDate = displayFormat.format(calendar.getTime());
        // yyyyMMddHHmmss gives 14 zero-padded digits (4+2+2+2+2+2), so a later publish id compares
        // greater as text or as a number.
        idFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        noteId = idFormat.format(calendar.getTime());
        publishIdField.setText(noteId);
        dateTimeField.setText(displayDate);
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
        // save_note from new_note_menu triggers saveNote. Every other item is passed to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.save_note:
                saveNote();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads all 25 fields up front, checks the two titles, then builds the model in one
     * constructor call. Because every value is a String, the constructor's argument order is the
     * only thing linking each field to its stored property.
     */
    public void saveNote() {
        String publishId = publishIdField.getText().toString();
        String hindiLanguage = hindiLanguageField.getText().toString();
        String englishLanguage =  englishLanguageField.getText().toString();
        String title = titleField.getText().toString();
        String titleEnglish =  titleEnglishField.getText().toString();
        String link = linkField.getText().toString();
        String linkEnglish = linkEnglishField.getText().toString();

        String dateTime = dateTimeField.getText().toString();



        // Expiry date and the category fields are optional here. Left blank, they are stored as
        // empty strings.
        String expireDate = expireDateField.getText().toString();
        String categoriesStateWise =  categoriesStateWiseField.getText().toString();

        String centralJobs =  centralJobsField.getText().toString();
        String pscUpscJobs =  pscUpscJobsField.getText().toString();
        String bankJobs =  bankJobsField.getText().toString();
        String railwayJobs =  railwayJobsField.getText().toString();
        String dataEntryOperatorJobs =  dataEntryOperatorJobsField.getText().toString();
        String sscJobs =  sscJobsField.getText().toString();
        String healthJobs =  healthJobsField.getText().toString();
        String defenceJobs =  defenceJobsField.getText().toString();
        String engineeringJobs =  engineeringJobsField.getText().toString();
        String teachingJobs =  teachingJobsField.getText().toString();
        String accountingJobs =  accountingJobsField.getText().toString();
        String policeJobs =  policeJobsField.getText().toString();
        String courtJobs =  courtJobsField.getText().toString();

        // Read after the category fields but passed last to the constructor, so they follow the
        // language flags.
        String postLinkHindi =  postLinkHindiField.getText().toString();
        String postLinkEnglish =  postLinkEnglishField.getText().toString();

        // Only the Hindi and English titles are required. trim() makes input of only spaces count
        // as blank, and every other field may be empty.
        if (title.trim().isEmpty() || titleEnglish.trim().isEmpty()) {
            Toast.makeText(this, "Please Insert a Title , Link , Expire Date , Categories-State Wise ", Toast.LENGTH_LONG).show();
            return;
        }

        // Argument order is publishId, title, link, dateTime, expireDate, categoriesStateWise, the
        // 13 job categories from central to court, titleEnglish, linkEnglish, hindiLanguage,
        // englishLanguage, postLinkHindi, postLinkEnglish, 25 in all. Any new field must be added
        // to this call in the constructor's position. add() stores the model under a generated
        // document ID.
        FirebaseFirestore.getInstance()
                .collection("RojgarSamachar")
                .add(new Note_Item_India_Rojgar_Samachar(publishId,title,link,dateTime,expireDate,categoriesStateWise,centralJobs,pscUpscJobs,bankJobs,railwayJobs,dataEntryOperatorJobs,sscJobs,healthJobs,defenceJobs,engineeringJobs,teachingJobs,accountingJobs,policeJobs,courtJobs,titleEnglish,linkEnglish,hindiLanguage,englishLanguage,postLinkHindi,postLinkEnglish));
        // The toast and finish() run right after add() is called, without waiting on the Task it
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
