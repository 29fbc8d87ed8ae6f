package com.tuya.smart.personal.base.bean;

import java.util.List;

/** The cloud's default avatars. */
public class AvaterBeanResult {
    private List<AvatarBean> list;

    public List<AvatarBean> getList() {
        return list;
    }

    /** One default avatar: the address of its picture. */
    public static class AvatarBean {
        private String uri;

        public String getUri() {
            return uri;
        }
    }
}
