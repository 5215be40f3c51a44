package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * The ids the app was registered under (developer, application, service), as the controller
 * handed them to the service; AuthApp sends them.
 */
class CredentialsManager {
    private int developerId;
    private int applicationId;
    private int serviceId;

    int getDeveloperId() {
        return developerId;
    }

    void setDeveloperId(int developerId) {
        this.developerId = developerId;
    }

    int getApplicationId() {
        return applicationId;
    }

    void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    int getServiceId() {
        return serviceId;
    }

    void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }
}
