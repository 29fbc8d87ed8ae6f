/*
 * Response wrapper whose data is a single ReturnTestBean.DataBean.QuestionListBean, reusing that
 * nested question type instead of a payload class of its own.
 */
package com.fennotec.pontexlife.model.classroom;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnSginCBean extends ReturnMessageBean {
    private ReturnTestBean.DataBean.QuestionListBean data;

    public ReturnTestBean.DataBean.QuestionListBean getData() {
        return data;
    }

    public void setData(ReturnTestBean.DataBean.QuestionListBean data) {
        this.data = data;
    }
}
