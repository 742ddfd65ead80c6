/*
 * Holds one weekly newspaper entry as six text values from the constructor, read back through
 * getters; the class has no setters.
 */
package com.prirovio.rajasthan_rojgar_samachar.item_modal;

/**
 * One newspaper of the "Weekly News Papers" collection. Fields are named as the document's fields.
 */
public class Item_model_employment_news {
    private String employment_news_name;
    private String employment_title;
    private String employment_link;
    private String create_date;
    private String priority_no;
    /**
     * EditorsTest stores "weekly" here and then opens the news list with "weekly" as its WEB
     * extra, expecting this paper to be listed.
     */
    private String order_by;

    /**
     * Public no-argument constructor, required by Firestore's object mapping to rebuild the
     * object.
     */
    public Item_model_employment_news() {
    }

    public Item_model_employment_news(String newsName, String title, String link, String createDate, String priorityNo, String orderBy) {
        this.employment_news_name = newsName;
        this.employment_title = title;
        this.employment_link = link;
        this.create_date = createDate;
        this.priority_no = priorityNo;
        this.order_by = orderBy;
    }

    public String getEmployment_news_name() {
        return employment_news_name;
    }

    public String getEmployment_title() {
        return employment_title;
    }

    public String getEmployment_link() {
        return employment_link;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getPriority_no() {
        return priority_no;
    }

    public String getOrder_by() {
        return order_by;
    }
}
