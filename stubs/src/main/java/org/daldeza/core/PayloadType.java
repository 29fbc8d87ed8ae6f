package org.daldeza.core;

/**
 * Stand-in for the SIP library's codec (SIP engine): its MIME name and clock rate.
 */
public class PayloadType {
    private final String mime;
    private final int rate;

    public PayloadType(String mime, int rate) {
        this.mime = mime;
        this.rate = rate;
    }

    public String getMime() {
        return mime;
    }

    public int getRate() {
        return rate;
    }
}
