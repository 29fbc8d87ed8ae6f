/*
 * Holds a server reply whose body carries the pay channel, web order and scene code of an order.
 * It builds on the shared head-and-success wrapper, and all three body values are plain strings
 * reached through getters and setters.
 */
package com.fennotec.pontexlife.model.payment;

import com.fennotec.pontexlife.model.paymodel.ReturnNewBaseBean;

public class ReturnInOrder extends ReturnNewBaseBean{

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The body is null until setBody is called, and each of its fields stays null when it is not
     * set.
     */
    public static class BodyBean {

        private String payChannel;
        private String weborder;
        private String sceneCode;

        public String getSceneCode() {
            return sceneCode;
        }

        public void setSceneCode(String sceneCode) {
            this.sceneCode = sceneCode;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getWeborder() {
            return weborder;
        }

        public void setWeborder(String weborder) {
            this.weborder = weborder;
        }
    }
}
