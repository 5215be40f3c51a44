// A small stand-in for the Repro SDK (io.repro:repro-android-sdk): the properties of one standard
// event, only the setters (and their getters) the app uses.
package io.repro.android.tracking;

public final class ShareProperties extends StandardEventProperties {

    public String getContentId() {
        return (String) get("content_id");
    }

    public void setContentId(String contentId) {
        put("content_id", contentId);
    }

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

    public String getServiceName() {
        return (String) get("service_name");
    }

    public void setServiceName(String serviceName) {
        put("service_name", serviceName);
    }
}
