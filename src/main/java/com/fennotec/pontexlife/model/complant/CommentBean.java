/*
 * Holds three strings, commentDetails, commentGrade and id, with plain accessors and a toString
 * that prints all three.
 */
package com.fennotec.pontexlife.model.complant;


public class CommentBean {



    private String commentDetails;
    private String commentGrade;
    private String id;

    public String getCommentDetails() {
        return commentDetails;
    }

    public void setCommentDetails(String commentDetails) {
        this.commentDetails = commentDetails;
    }

    public String getCommentGrade() {
        return commentGrade;
    }

    public void setCommentGrade(String commentGrade) {
        this.commentGrade = commentGrade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null fields print as the text null inside quotes. With only id set to 7, the result is
     * CommentBean{commentDetails='null', commentGrade='null', id='7'}.
     */
    @Override
    public String toString() {
        return "CommentBean{" +
                "commentDetails='" + commentDetails + '\'' +
                ", commentGrade='" + commentGrade + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
