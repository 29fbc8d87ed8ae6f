/*
 * Plain holder for one row of the car list. It stores three texts, an image resource id, a date
 * text and a day count, all set by the constructor and exposed through getters and setters.
 * MycarActivity fills a list of these and gives it to MycarAdapter. The class has no checks, so
 * any value, including null, is stored as given.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

public class ListMessage {

    private String Name;
    private String Contextone;
    /**
     * Android drawable resource id; MycarActivity passes R.mipmap.ellipsis.
     */
    private int Imageid;
    private String Contexttwo;
    private String Contextthree;
    /**
     * Kept as preformatted display text, never parsed.
     */
    private String Date;
    /**
     * Plain int count; MycarActivity passes 25 for every row.
     */
    private int Day;

    public ListMessage(String name, String contextone, int imageid, String contexttwo, String contextthree, String date, int day) {
        Name = name;
        Contextone = contextone;
        Imageid = imageid;
        Contexttwo = contexttwo;
        Contextthree = contextthree;
        Date = date;
        Day = day;
    }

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

    public int getImageid() {
        return Imageid;
    }

    public void setImageid(int imageid) {
        Imageid = imageid;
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

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }
}
