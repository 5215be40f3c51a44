// A small stand-in for the Repro SDK (io.repro:repro-android-sdk): the properties of one standard
// event, only the setters (and their getters) the app uses.
package io.repro.android.tracking;

public final class SearchProperties extends StandardEventProperties {

    public String getContentId() {
        return (String) get("content_id");
    }

    public void setContentId(String contentId) {
        put("content_id", contentId);
    }

    public String getContentCategory() {
        return (String) get("content_category");
    }

    public void setContentCategory(String contentCategory) {
        put("content_category", contentCategory);
    }

    public double getValue() {
        return getDouble("value");
    }

    public void setValue(double value) {
        put("value", value);
    }

    public String getCurrency() {
        return (String) get("currency");
    }

    public void setCurrency(String currency) {
        put("currency", currency);
    }

    public String getSearchString() {
        return (String) get("search_string");
    }

    public void setSearchString(String searchString) {
        put("search_string", searchString);
    }
}
