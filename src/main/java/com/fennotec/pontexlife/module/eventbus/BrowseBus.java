package com.fennotec.pontexlife.module.eventbus;

import java.util.List;

/**
 * A question page's answer, posted by BrowseFragment to BrowseAty: the direction of the move,
 * the question's place in the test, the chosen options and whether it was the last question.
 */
public class BrowseBus {
    private boolean up_or_Down;
    private int position;
    private int size;
    private String questionId;
    private List<String> mdalist;
    private String last = "";

    public boolean isUp_or_Down() { return up_or_Down; }
    public void setUp_or_Down(boolean up_or_Down) { this.up_or_Down = up_or_Down; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
    public String getQuestionId() { return questionId; }
    public void setQuestionId(String questionId) { this.questionId = questionId; }
    public List<String> getMdalist() { return mdalist; }
    public void setMdalist(List<String> mdalist) { this.mdalist = mdalist; }
    public String getLast() { return last; }
    public void setLast(String last) { this.last = last; }
}
