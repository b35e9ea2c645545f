package id.co.alrevia.sipoint.model;

/**
 * One entry of the account page's tools and other lists (title, icon address, status).
 */
public class MenuProduct {
    /**
     * Filled in code through the setters, not by Gson. Every field stays null until set.
     */
    private String title;
    private String icon;
    private String status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
