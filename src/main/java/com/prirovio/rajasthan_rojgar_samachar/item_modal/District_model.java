/*
 * Holds one district website as seven text values, given through the constructor and read back
 * through getters; the class has no setters.
 */
package com.prirovio.rajasthan_rojgar_samachar.item_modal;

/**
 * One district website of the "State District Websites" collection. Fields are named as the document's fields.
 */
public class District_model {
    private String state_name;
    private String state_district_name;
    private String state_district_name_english;
    private String district_create_date;
    private String district_link;
    private String district_priority_no;
    private String district_description;

    /**
     * Public no-argument constructor, needed by Firestore's object mapping when a stored document
     * is read back into this class.
     */
    public District_model() {
    }

    public District_model(String stateName, String districtName, String districtNameEnglish, String createDate, String districtLink, String priorityNo, String districtDescription) {
        this.state_name = stateName;
        this.state_district_name = districtName;
        this.state_district_name_english = districtNameEnglish;
        this.district_create_date = createDate;
        this.district_link = districtLink;
        this.district_priority_no = priorityNo;
        this.district_description = districtDescription;
    }

    public String getState_name() {
        return state_name;
    }

    public String getState_district_name() {
        return state_district_name;
    }

    public String getState_district_name_english() {
        return state_district_name_english;
    }

    public String getDistrict_create_date() {
        return district_create_date;
    }

    public String getDistrict_link() {
        return district_link;
    }

    public String getDistrict_priority_no() {
        return district_priority_no;
    }

    public String getDistrict_description() {
        return district_description;
    }
}
