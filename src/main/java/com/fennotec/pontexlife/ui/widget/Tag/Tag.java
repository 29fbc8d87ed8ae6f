package com.fennotec.pontexlife.ui.widget.Tag;

/**
 * One choice of a TagListView (a goods option): its id, text, text colour and whether it is
 * chosen.
 */
public class Tag {
    private int id;
    private String title;
    private boolean checked;
    private int textColor;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
}
