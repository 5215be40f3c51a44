/*
 * Groups consent signals: STORAGE holds AD_STORAGE and ANALYTICS_STORAGE, DMA holds AD_USER_DATA.
 */
package app.measurement;

public enum ConsentType {
    STORAGE(ConsentSignal.AD_STORAGE, ConsentSignal.ANALYTICS_STORAGE),
    DMA(ConsentSignal.AD_USER_DATA);

    public final ConsentSignal[] consentTypes;

    ConsentType(ConsentSignal... signals) {
        this.consentTypes = signals;
    }
}
