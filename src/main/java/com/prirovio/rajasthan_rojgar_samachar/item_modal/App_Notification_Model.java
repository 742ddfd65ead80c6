/*
 * Holds one notification as six text values: state, title, description, link, creation date and
 * priority. The constructor sets them and getters read them back; the class has no setters.
 */
package com.prirovio.rajasthan_rojgar_samachar.item_modal;

/**
 * One entry of the "App Notification Sections" collection. Fields are named as the document's fields.
 */
public class App_Notification_Model {
    private String notification_state_name;
    private String notification_title;
    private String notification_description;
    private String notification_link;
    private String notification_create_date;
    /**
     * Priority is text, not a number, so any ordering on it compares strings: "10" sorts before
     * "9".
     */
    private String notification_priority;

    /**
     * Public no-argument constructor, which Firestore's object mapping needs to rebuild this class
     * from a stored document.
     */
    public App_Notification_Model() {
    }

    public App_Notification_Model(String stateName, String title, String description, String link, String createDate, String priorityNo) {
        this.notification_state_name = stateName;
        this.notification_title = title;
        this.notification_description = description;
        this.notification_link = link;
        this.notification_create_date = createDate;
        this.notification_priority = priorityNo;
    }

    public String getNotification_state_name() {
        return notification_state_name;
    }

    public String getNotification_title() {
        return notification_title;
    }

    public String getNotification_description() {
        return notification_description;
    }

    public String getNotification_link() {
        return notification_link;
    }

    public String getNotification_create_date() {
        return notification_create_date;
    }

    public String getNotification_priority() {
        return notification_priority;
    }
}
