package io.tangerine.beaconreceiver.android.sdk.response;

/**
 * An image the Tangerine server holds for the app: on success the client fills in the status, the
 * image bytes and their content type itself; otherwise the server's JSON error (status, message).
 */
public class GetAppImageResponse extends StatusResponse {
    private byte[] imageData;
    private String contentType;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public byte[] getImageData() {
        return imageData;
    }
}
