/*
 * Holds five promo text fields, each with a getter and setter, and no JSON annotations. Any mapper
 * that fills it by name therefore needs keys spelled exactly as the fields, underscores included.
 */
package id.co.alrevia.sipoint.model;

public class PromoModel {
    private String promo_condition;
    private String promo_detail_text;
    /**
     * The end date is kept as text; nothing here parses or compares it.
     */
    private String promo_enddate;
    private String promo_image;
    private String promo_name;


    public String getPromo_condition() {
        return promo_condition;
    }

    public void setPromo_condition(String promo_condition) {
        this.promo_condition = promo_condition;
    }

    public String getPromo_detail_text() {
        return promo_detail_text;
    }

    public void setPromo_detail_text(String promo_detail_text) {
        this.promo_detail_text = promo_detail_text;
    }

    public String getPromo_enddate() {
        return promo_enddate;
    }

    public void setPromo_enddate(String promo_enddate) {
        this.promo_enddate = promo_enddate;
    }

    public String getPromo_image() {
        return promo_image;
    }

    public void setPromo_image(String promo_image) {
        this.promo_image = promo_image;
    }

    public String getPromo_name() {
        return promo_name;
    }

    public void setPromo_name(String promo_name) {
        this.promo_name = promo_name;
    }

}
