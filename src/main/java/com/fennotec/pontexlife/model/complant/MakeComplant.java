/*
 * Gathers four string values, cpType, cpDetails, cpImages and type, with plain accessors and a
 * toString. Unlike the response wrappers in this package, it does not extend ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.complant;


public class MakeComplant {

    private String cpType;
    private String cpDetails;
    /**
     * Holds a single String rather than a list, so several images can only be kept here as one
     * combined text.
     */
    private String cpImages;
    private String type;

    public String getCpType() {
        return cpType;
    }

    public void setCpType(String cpType) {
        this.cpType = cpType;
    }

    public String getCpDetails() {
        return cpDetails;
    }

    public void setCpDetails(String cpDetails) {
        this.cpDetails = cpDetails;
    }

    public String getCpImages() {
        return cpImages;
    }

    public void setCpImages(String cpImages) {
        this.cpImages = cpImages;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MakeComplant{" +
                "cpType='" + cpType + '\'' +
                ", cpDetails='" + cpDetails + '\'' +
                ", cpImages='" + cpImages + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
