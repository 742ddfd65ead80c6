/*
 * Holds one job post as 25 text values: an id, Hindi and English titles and links, creation and
 * expiry text, fourteen category marks, two language marks and two further links. Values come in
 * through the constructor in field order and go out through getters; the class has no setters. In
 * JobListsTest a post shows under a category tab when that category holds "rj" (state-wise) or "*"
 * (any other). An empty value, or "*" for state-wise, keeps it off that tab.
 */
package com.prirovio.rajasthan_rojgar_samachar.item_modal;

/**
 * One job post of the "RojgarSamachar" collection. Fields are named as the document's fields.
 */
public class Note_Item_India_Rojgar_Samachar {
    /**
     * EditorsTest expects the editor to prefill this with the current time as 14 digits,
     * yyyyMMddHHmmss. Because the width is fixed, two ids compare as text in time order, for
     * example "20251231000000" before "20260101120000".
     */
    private String post_publish_id;
    private String post_title_hindi;
    /**
     * JobListsTest expects a tap on the post to open this link in WebviewBrowser.
     */
    private String post_link_hindi;
    /**
     * The job post editor prefills this in the form "EEE, d MMM , yyyy HH:mm:ss", at the same
     * second as the publish id.
     */
    private String post_create_date;
    /**
     * Free text, shown on the post's row as typed, for example "31 Jan".
     */
    private String post_expire_date;
    /**
     * Each category value marks membership in one tab. A post with an empty value is left out of
     * that tab but still appears in the latest tab, as "bank blank" does in JobListsTest.
     */
    private String categories_State_Wise;
    private String categories_CentralJobs;
    private String categories_PSC_UPSC_Jobs;
    private String categories_BankJobs;
    private String categories_RailwayJobs;
    private String categories_Data_Entery_Operator_Jobs;
    private String categories_SSC_Jobs;
    private String categories_HealthJobs;
    private String categories_DefenceJobs;
    private String categories_EngineeringJobs;
    private String categories_TeachingJobs;
    private String categories_AccountingJobs;
    private String categories_PoliceJobs;
    private String categories_Court_Jobs;
    /**
     * Note_Item_Adapter_India_Rojgar_Samachar_English shows this as the row title in place of the
     * Hindi title.
     */
    private String post_title_english;
    private String post_link_english;
    /**
     * JobListsTest puts its "hindi" or "english" mark here (argument 21). Only posts marked
     * "hindi" appear in its tab lists.
     */
    private String language_hindi;
    private String language_english;
    private String post_link_hindi_new;
    private String post_link_english_new;

    public Note_Item_India_Rojgar_Samachar() {
    }

    /**
     * JobListsTest looks this constructor up by reflection with 25 String parameters and fills
     * arguments by position (0 id, 1 title, 2 link, 8 bank category, 19 English title, 21
     * language_hindi). Reordering, adding or removing a parameter changes what those tests store,
     * or breaks the lookup.
     */
    public Note_Item_India_Rojgar_Samachar(String post_publish_id, String post_title_hindi, String post_link_hindi, String post_create_date, String post_expire_date, String categories_State_Wise, String categories_CentralJobs, String categories_PSC_UPSC_Jobs, String categories_BankJobs, String categories_RailwayJobs, String categories_Data_Entery_Operator_Jobs, String categories_SSC_Jobs, String categories_HealthJobs, String categories_DefenceJobs, String categories_EngineeringJobs, String categories_TeachingJobs, String categories_AccountingJobs, String categories_PoliceJobs, String categories_Court_Jobs, String post_title_english, String post_link_english, String language_hindi, String language_english, String post_link_hindi_new, String post_link_english_new) {
        this.post_publish_id = post_publish_id;
        this.post_title_hindi = post_title_hindi;
        this.post_link_hindi = post_link_hindi;
        this.post_create_date = post_create_date;
        this.post_expire_date = post_expire_date;
        this.categories_State_Wise = categories_State_Wise;
        this.categories_CentralJobs = categories_CentralJobs;
        this.categories_PSC_UPSC_Jobs = categories_PSC_UPSC_Jobs;
        this.categories_BankJobs = categories_BankJobs;
        this.categories_RailwayJobs = categories_RailwayJobs;
        this.categories_Data_Entery_Operator_Jobs = categories_Data_Entery_Operator_Jobs;
        this.categories_SSC_Jobs = categories_SSC_Jobs;
        this.categories_HealthJobs = categories_HealthJobs;
        this.categories_DefenceJobs = categories_DefenceJobs;
        this.categories_EngineeringJobs = categories_EngineeringJobs;
        this.categories_TeachingJobs = categories_TeachingJobs;
        this.categories_AccountingJobs = categories_AccountingJobs;
        this.categories_PoliceJobs = categories_PoliceJobs;
        this.categories_Court_Jobs = categories_Court_Jobs;
        this.post_title_english = post_title_english;
        this.post_link_english = post_link_english;
        this.language_hindi = language_hindi;
        this.language_english = language_english;
        this.post_link_hindi_new = post_link_hindi_new;
        this.post_link_english_new = post_link_english_new;
    }

    public String getPost_publish_id() {
        return post_publish_id;
    }

    public String getPost_title_hindi() {
        return post_title_hindi;
    }

    public String getPost_link_hindi() {
        return post_link_hindi;
    }

    public String getPost_create_date() {
        return post_create_date;
    }

    public String getPost_expire_date() {
        return post_expire_date;
    }

    public String getCategories_State_Wise() {
        return categories_State_Wise;
    }

    public String getCategories_CentralJobs() {
        return categories_CentralJobs;
    }

    public String getCategories_PSC_UPSC_Jobs() {
        return categories_PSC_UPSC_Jobs;
    }

    public String getCategories_BankJobs() {
        return categories_BankJobs;
    }

    public String getCategories_RailwayJobs() {
        return categories_RailwayJobs;
    }

    public String getCategories_Data_Entery_Operator_Jobs() {
        return categories_Data_Entery_Operator_Jobs;
    }

    public String getCategories_SSC_Jobs() {
        return categories_SSC_Jobs;
    }

    public String getCategories_HealthJobs() {
        return categories_HealthJobs;
    }

    public String getCategories_DefenceJobs() {
        return categories_DefenceJobs;
    }

    public String getCategories_EngineeringJobs() {
        return categories_EngineeringJobs;
    }

    public String getCategories_TeachingJobs() {
        return categories_TeachingJobs;
    }

    public String getCategories_AccountingJobs() {
        return categories_AccountingJobs;
    }

    public String getCategories_PoliceJobs() {
        return categories_PoliceJobs;
    }

    public String getCategories_Court_Jobs() {
        return categories_Court_Jobs;
    }

    public String getPost_title_english() {
        return post_title_english;
    }

    public String getPost_link_english() {
        return post_link_english;
    }

    public String getLanguage_hindi() {
        return language_hindi;
    }

    public String getLanguage_english() {
        return language_english;
    }

    public String getPost_link_hindi_new() {
        return post_link_hindi_new;
    }

    public String getPost_link_english_new() {
        return post_link_english_new;
    }
}
