package com.fennotec.pontexlife.ui.widget.WheelView;

/**
 * One entry of a wheel choice: an id and the text shown.
 */
public class TypeBean {
    private int id;
    private String name;

    public TypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public String getName() { return name; }

    @Override
    public String toString() {
        return name;
    }
}
