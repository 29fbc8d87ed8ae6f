/*
 * Plain data holder for a name and nine further text fields. All ten are set by one constructor,
 * and each has its own getter and setter. No value is checked or changed, so null and empty
 * strings pass through unchanged.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

public class Message {
    /**
     * Field names start with a capital letter, so assignments from the lower-case parameters need
     * no this prefix.
     */
    private String Name;
    private String Contextone;
    private String Contexttwo;
    private String Contextthree;
    private String Contextfour;
    private String Contextfive;
    private String Contextsix;
    private String Contextseven;
    private String Contexteight;
    private String Contextnine;

    /**
     * Arguments map to fields by position in declaration order. All ten are String, so swapping
     * two of them compiles without error and only shows up as wrong text.
     */
    public Message(String name, String contextone, String contexttwo, String contextthree, String contextfour, String contextfive, String contextsix, String contextseven, String contexteight, String contextnine) {
        Name = name;
        Contextone = contextone;
        Contexttwo = contexttwo;
        Contextthree = contextthree;
        Contextfour = contextfour;
        Contextfive = contextfive;
        Contextsix = contextsix;
        Contextseven = contextseven;
        Contexteight = contexteight;
        Contextnine = contextnine;
    }

    /**
     * Every accessor returns or replaces a single field, with no side effects on the others.
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getContextone() {
        return Contextone;
    }

    public void setContextone(String contextone) {
        Contextone = contextone;
    }

    public String getContexttwo() {
        return Contexttwo;
    }

    public void setContexttwo(String contexttwo) {
        Contexttwo = contexttwo;
    }

    public String getContextthree() {
        return Contextthree;
    }

    public void setContextthree(String contextthree) {
        Contextthree = contextthree;
    }

    public String getContextfour() {
        return Contextfour;
    }

    public void setContextfour(String contextfour) {
        Contextfour = contextfour;
    }

    public String getContextfive() {
        return Contextfive;
    }

    public void setContextfive(String contextfive) {
        Contextfive = contextfive;
    }

    public String getContextsix() {
        return Contextsix;
    }

    public void setContextsix(String contextsix) {
        Contextsix = contextsix;
    }

    public String getContextseven() {
        return Contextseven;
    }

    public void setContextseven(String contextseven) {
        Contextseven = contextseven;
    }

    public String getContexteight() {
        return Contexteight;
    }

    public void setContexteight(String contexteight) {
        Contexteight = contexteight;
    }

    public String getContextnine() {
        return Contextnine;
    }

    public void setContextnine(String contextnine) {
        Contextnine = contextnine;
    }
}
