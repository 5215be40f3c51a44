// A small stand-in for the Repro SDK (io.repro:repro-android-sdk): the properties of one standard
// event, only the setters (and their getters) the app uses.
package io.repro.android.tracking;

public final class ViewContentProperties extends StandardEventProperties {

    public String getContentName() {
        return (String) get("content_name");
    }

    public void setContentName(String contentName) {
        put("content_name", contentName);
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
}
