/*
 * Response for the community default tag page: data holds a page count, a list of tag entries
 * (TfFlockBean) and a list of posts (PostListBean). Each post nests its author details in
 * PostsuserinfoBean, a staff user in Staffbean and a list of modebean medal strings. TfFlockBean
 * is also reused by CommunityBean and ReturnCmMoreBean, so its fields shape three payloads. Codes
 * and counts are Strings, and the toString overrides nest so that logging the response prints the
 * lists and their entries.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;

/**
 * 社区默认标签界面的返回结果，返回结果是该数据类的继承子类
 */
public class ReturnBaseTabBean extends ReturnMessageBean {

    /**
     * 社区主要标签实体类的数据
     */
    private DataBean data;

    /**
     * Returns null until setData runs; check it before reaching pageCount, tfFlock or postList.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Delegates to DataBean.toString, which in turn prints the tag and post lists, so one call
     * logs the whole response.
     */
    @Override
    public String toString() {
        return "ReturnBaseTabBean{" +
                "data=" + data +
                '}';
    }

    /**
     * 定义主要数据内容
     */
    public static class DataBean {

        /**
         * 总页数
         */
        private int pageCount;

        /**
         * Tag entries for this page; the same TfFlockBean type is listed by CommunityBean and
         * ReturnCmMoreBean.
         */
        private List<TfFlockBean> tfFlock;

        /**
         * 文章列表的数据
         */
        private List<PostListBean> postList;

        /**
         * Returns 0 when no value was set, the default for an int field, which reads the same as a
         * response with no pages.
         */
        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * Both list getters return null, not an empty list, when nothing was set, so iterate only
         * after a null check.
         */
        public List<TfFlockBean> getTfFlock() {
            return tfFlock;
        }

        /**
         * Stores the given list reference, so later changes the caller makes to that list show
         * through getTfFlock.
         */
        public void setTfFlock(List<TfFlockBean> tfFlock) {
            this.tfFlock = tfFlock;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        public void setPostList(List<PostListBean> postList) {
            this.postList = postList;
        }

        /**
         * Concatenating the lists calls toString on each TfFlockBean and PostListBean element, so
         * logging a long page builds a long string.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "pageCount=" + pageCount +
                    ", tfFlock=" + tfFlock +
                    ", postList=" + postList +
                    '}';
        }

        /**
         * 创建标签的实体类，所有参数的描述不变
         */
        public static class TfFlockBean {
            /**
             * 标签的id
             */
            private String flockId;
            /**
             * 标签的介绍
             */
            private String intro;

            /**
             * 标签的名称
             */
            private String fname;

            /**
             * 图片的地址
             */
            private String icon;

            /**
             *  创建该标签的管理员id
             */
            private String flockadmin;

            /**
             * 加入标签需要设置的认证
             */
            private String flockaudit;

            /**
             * 各种标签的关系，1表示需要正常审核，2表示创建者通过即可，
             */
            private String state;

            /**
             * 标签在数据库中的审核状态，1 代表通过，2代表不通过，3代表待审核
             */
            private String auditstate;

            /**
             * 标签的类型，0表示默认的监测标签，1表示动态的（普通用户创建的），2表示注册创建的
             */
            private String ftype;

            /**
             * 标签参与人数
             */
            private String flockUserCount;

            /**
             * Getters return the stored String as-is with no defaults, so absent fields come back
             * null.
             */
            public String getFlockId() {
                return flockId;
            }

            public void setFlockId(String flockId) {
                this.flockId = flockId;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getFlockadmin() {
                return flockadmin;
            }

            public void setFlockadmin(String flockadmin) {
                this.flockadmin = flockadmin;
            }

            public String getFlockaudit() {
                return flockaudit;
            }

            public void setFlockaudit(String flockaudit) {
                this.flockaudit = flockaudit;
            }

            /**
             * The audit state is a String, so compare it with equals against "1", "2" or "3"
             * rather than as a number.
             */
            public String getAuditstate() {
                return auditstate;
            }

            public void setAuditstate(String auditstate) {
                this.auditstate = auditstate;
            }

            /**
             * ftype is a String as well; for example a value of "1" is matched with
             * "1".equals(ftype), which also handles a null ftype without throwing.
             */
            public String getFtype() {
                return ftype;
            }

            public void setFtype(String ftype) {
                this.ftype = ftype;
            }

            /**
             * The participant count arrives as a String, so it needs parsing before any
             * arithmetic, and parsing null throws.
             */
            public String getFlockUserCount() {
                return flockUserCount;
            }

            public void setFlockUserCount(String flockUserCount) {
                this.flockUserCount = flockUserCount;
            }

            /**
             * Prints all ten fields, quoting each string, so null fields appear as 'null' in the
             * output.
             */
            @Override
            public String toString() {
                return "TfFlockBean{" +
                        "flockId='" + flockId + '\'' +
                        ", intro='" + intro + '\'' +
                        ", fname='" + fname + '\'' +
                        ", icon='" + icon + '\'' +
                        ", flockadmin='" + flockadmin + '\'' +
                        ", flockaudit='" + flockaudit + '\'' +
                        ", state='" + state + '\'' +
                        ", auditstate='" + auditstate + '\'' +
                        ", ftype='" + ftype + '\'' +
                        ", flockUserCount='" + flockUserCount + '\'' +
                        '}';
            }

            /**
             * Ordinary accessor for state, declared after toString; the field comment gives its
             * code values.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }

        /**
         * 文章列表的数据，标签可以没有内容，文章可以没有 图片
         */
        public static class PostListBean {

            /**
             * Kept as a text code, so compare it against "0" or "1" as strings.
             */
            private String ptype;//0:普通;1:人工
            /**
             * This nickName is separate from postsuserinfo's nickName; neither getter falls back
             * to the other, and only the PostsuserinfoBean getter turns null into "".
             */
            private String nickName;


            /**
             * 文章的id
             */
            private String postsId;

            /**
             * 标签的id
             */
            private String flockId;

            /**
             * 文章的图片地址
             */
            private String postpicture;

            /**
             * 文章的主要标题信息
             */
            private String headline;

            /**
             * 文本信息
             */
            private String content;

            /**
             * 创建该文章的人的openId信息
             */
            private String userId;

            /**
             * 逗号隔开
             */
            private String headId;

            /**
             * 发言时间：文章的创建时间
             */
            private String issue;

            /**
             * 状态，1代表启用，0代表不启用
             */
            private String state;

            /**
             * 文章置顶，1代表置顶，0代表不置顶
             */
            private String stick;

            /**
             * 是否允许发言，1代表允许，0代表不允许
             */
            private String allowcomment;

            private String  communityName;
            private String  flockName;

            /**
             * Author details, null when absent; PostListBean does not copy them into its own
             * userId or nickName.
             */
            private PostsuserinfoBean postsuserinfo;

            /**
             * The staff user attached to the post, if any; Staffbean spells its name field
             * nickname, unlike the nickName fields elsewhere in this file.
             */
            private Staffbean staff;

            public String getPtype() {
                return ptype;
            }

            public void setPtype(String ptype) {
                this.ptype = ptype;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * Returns the raw comma-separated string; callers split it themselves, for example
             * "a,b" split on "," gives two ids, while "" split the same way gives one empty
             * element.
             */
            public String getHeadId() {
                return headId;
            }

            public void setHeadId(String headId) {
                this.headId = headId;
            }

            public Staffbean getStaff() {
                return staff;
            }

            public void setStaff(Staffbean staff) {
                this.staff = staff;
            }

            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public String getFlockName() {
                return flockName;
            }

            public void setFlockName(String flockName) {
                this.flockName = flockName;
            }

            /**
             * 感谢，点赞，勋章，转发（带历史消化）数据
             */
            private List<modebean> medal;

            public String getPostsId() {
                return postsId;
            }

            public void setPostsId(String postsId) {
                this.postsId = postsId;
            }

            public String getFlockId() {
                return flockId;
            }

            public void setFlockId(String flockId) {
                this.flockId = flockId;
            }

            public String getPostpicture() {
                return postpicture;
            }

            public void setPostpicture(String postpicture) {
                this.postpicture = postpicture;
            }

            public String getHeadline() {
                return headline;
            }

            public void setHeadline(String headline) {
                this.headline = headline;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * issue holds the creation time as a String; its format is neither checked nor parsed
             * here.
             */
            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            /**
             * stick, state and allowcomment are String flags; testing them with "1".equals(...)
             * lets a null value read simply as not set.
             */
            public String getStick() {
                return stick;
            }

            public void setStick(String stick) {
                this.stick = stick;
            }

            public String getAllowcomment() {
                return allowcomment;
            }

            public void setAllowcomment(String allowcomment) {
                this.allowcomment = allowcomment;
            }

            public PostsuserinfoBean getPostsuserinfo() {
                return postsuserinfo;
            }

            public void setPostsuserinfo(PostsuserinfoBean postsuserinfo) {
                this.postsuserinfo = postsuserinfo;
            }

            /**
             * Returns the stored list, which is null until setMedal runs; the setter sits after
             * toString.
             */
            public List<modebean> getMedal() {
                return medal;
            }

            /**
             * Lists ten post fields plus postsuserinfo and medal; ptype, nickName, headId,
             * communityName, flockName and staff are left out of the output.
             */
            @Override
            public String toString() {
                return "PostListBean{" +
                        "postsId='" + postsId + '\'' +
                        ", flockId='" + flockId + '\'' +
                        ", postpicture='" + postpicture + '\'' +
                        ", headline='" + headline + '\'' +
                        ", content='" + content + '\'' +
                        ", userId='" + userId + '\'' +
                        ", issue='" + issue + '\'' +
                        ", state='" + state + '\'' +
                        ", stick='" + stick + '\'' +
                        ", allowcomment='" + allowcomment + '\'' +
                        ", postsuserinfo=" + postsuserinfo +
                        ", medal=" + medal +
                        '}';
            }

            /**
             * Stores the list reference passed in, so the caller and this bean share one list.
             */
            public void setMedal(List<modebean> medal) {
                this.medal = medal;
            }

            /**
             * 点赞，转发等的图片地址
             *           红心:0
             *           点赞:1
             *           分享:2
             *           勋章:3
             */
            public static class modebean {
                /**
                 * One code string per entry; the class comment lists 0 to 3, and nothing here
                 * checks that the value falls in that range.
                 */
                private String medal;

                public String getMedal() {
                    return medal;
                }

                public void setMedal(String medal) {
                    this.medal = medal;
                }

            }

            /**
             * Author block of a post; its userId is independent of PostListBean.userId and no code
             * here keeps the two equal.
             */
            public static class PostsuserinfoBean {

                private String userId;//发布人Id
                private String nickName;//昵称
                private String userHead;//用户头像
                /**
                 * grade and gradeRanking are Strings, so parse them before ordering; as text "10"
                 * sorts before "9".
                 */
                private String grade;//等级
                private String gradeRanking;//社区等级排名

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getNickName() {
                    // The only null-safe getter in this file: a missing name is returned as "", so
                    // callers can concatenate or display it without a null check, while toString
                    // still prints the raw field as null.
                    return (nickName == null) ? "" : nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getUserHead() {
                    return userHead;
                }

                public void setUserHead(String userHead) {
                    this.userHead = userHead;
                }

                public String getGrade() {
                    return grade;
                }

                public void setGrade(String grade) {
                    this.grade = grade;
                }

                public String getGradeRanking() {
                    return gradeRanking;
                }

                public void setGradeRanking(String gradeRanking) {
                    this.gradeRanking = gradeRanking;
                }

                @Override
                public String toString() {
                    return "PostsuserinfoBean{" +
                            "userId='" + userId + '\'' +
                            ", nickName='" + nickName + '\'' +
                            ", userHead='" + userHead + '\'' +
                            ", grade='" + grade + '\'' +
                            ", gradeRanking='" + gradeRanking + '\'' +
                            '}';
                }
            }

            /**
             * Minimal user reference holding only an id and a nickname.
             */
            public static class Staffbean {
                private String userId;
                private String nickname;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                /**
                 * Quotes both fields, so a null nickname prints as 'null'.
                 */
                @Override
                public String toString() {
                    return "Staffbean{" +
                            "userId='" + userId + '\'' +
                            ", nickname='" + nickname + '\'' +
                            '}';
                }
            }
        }
    }
}
