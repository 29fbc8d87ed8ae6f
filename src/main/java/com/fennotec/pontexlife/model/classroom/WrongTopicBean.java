/*
 * Write-only holder for chapter, exam and subject ids plus page number and page size, all Strings
 * set one by one.
 */
package com.fennotec.pontexlife.model.classroom;

import java.io.Serializable;

public class WrongTopicBean implements Serializable {
    private String chapterId;
    private String examId;
    /**
     * Paging values are Strings too, so callers convert numbers, for example String.valueOf(1);
     * any left unset stay null.
     */
    private String pageNum;
    private String pageSize;
    private String subjectId;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
