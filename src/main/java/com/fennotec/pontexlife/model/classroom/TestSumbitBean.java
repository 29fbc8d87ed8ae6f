/*
 * Write-only holder for an examId and a nested list of answer strings, filled through its two
 * setters, each of which keeps the caller's reference.
 */
package com.fennotec.pontexlife.model.classroom;

import java.io.Serializable;
import java.util.List;

public class TestSumbitBean implements Serializable {
    private List<List<String>> answer;
    private String examId;

    public void setAnswer(List<List<String>> answer) {
        this.answer = answer;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
