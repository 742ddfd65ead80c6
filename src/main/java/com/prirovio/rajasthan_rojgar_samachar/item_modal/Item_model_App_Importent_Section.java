/*
 * Holds one entry of the important section as five text values, set by the constructor and read by
 * getters, with no setters.
 */
package com.prirovio.rajasthan_rojgar_samachar.item_modal;

/**
 * One entry of the "App Important Section" collection. Fields are named as the document's fields.
 */
public class Item_model_App_Importent_Section {
    private String important_state_name;
    private String important_title;
    private String important_create_date;
    private String important_priority_no;
    /**
     * Order-by value typed in the editor, for example "weekly" in EditorsTest; the editor treats
     * it as required, like every other field.
     */
    private String important_order_by;

    /**
     * No-argument constructor kept public for Firestore's object mapping, which builds the
     * instance before filling it from a document.
     */
    public Item_model_App_Importent_Section() {
    }

    public Item_model_App_Importent_Section(String stateName, String title, String createDate, String priorityNo, String orderBy) {
        this.important_state_name = stateName;
        this.important_title = title;
        this.important_create_date = createDate;
        this.important_priority_no = priorityNo;
        this.important_order_by = orderBy;
    }

    public String getImportant_state_name() {
        return important_state_name;
    }

    public String getImportant_title() {
        return important_title;
    }

    public String getImportant_create_date() {
        return important_create_date;
    }

    public String getImportant_priority_no() {
        return important_priority_no;
    }

    public String getImportant_order_by() {
        return important_order_by;
    }
}
