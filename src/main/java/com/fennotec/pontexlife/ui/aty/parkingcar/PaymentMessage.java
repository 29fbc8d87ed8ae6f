/*
 * Holds one payment-method row: an image resource id, a text label, a second image id and a
 * selection flag. The payment-method adapter reads the flag to choose between a checked and an
 * unchecked icon.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

public class PaymentMessage {

    private int Imageid;
    private String Contextone;
    private int Imageidd;
    /**
     * The constructor leaves this unset, so it starts false and every new row shows as unselected
     * until setChoose(true) is called.
     */
    private boolean isChoose;

    public PaymentMessage(int imageid,String Contextone,int Imageidd){
        super();
        this.Imageid=imageid;
        this.Contextone=Contextone;
        this.Imageidd=Imageidd;

    }


    public int getImageid() {
        return Imageid;
    }

    public void setImageid(int imageid) {
        Imageid = imageid;
    }

    public String getContextone() {
        return Contextone;
    }

    public void setContextone(String contextone) {
        Contextone = contextone;
    }


    public int getImageidd() {
        return Imageidd;
    }

    public void setImageidd(int imageidd) {
         Imageidd= imageidd;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

}
