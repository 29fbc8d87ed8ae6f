/*
 * Response for a user's community home page: data carries counters for messages, medals, releases,
 * fans, follows and collections, grade and ranking, a follow flag, the user's name and image in
 * UserMapBean, the user's circles as MapTfFlockBean entries and labels as ListLableBean entries.
 * Every counter and flag is a String and each getter returns the stored value without defaults, so
 * null checks and parsing fall to the caller.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;

/**
 * 社区个人主页的响应结果
 */
public class ReturnCmMineBean extends ReturnMessageBean {

    /**
     * 响应返回的结果
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        private String          messageNum;         //信息数量
        private String          grade;              //等级
        private String          medalNum;           //勋章数量
        private String          releaseNum;         //发布数量
        /**
         * yesOrNoFocus is a String follow flag with no code values given here; compare it as text
         * rather than treating it as a boolean.
         */
        private String          yesOrNoFocus;
        private UserMapBean     userMap;            //用户信息
        private String          attentionNum;       //关注数量
        /**
         * ranking and grade are text; comparing rankings as text puts "10" before "9", so parse
         * before ordering.
         */
        private String          ranking;            //等级排名
        /**
         * Counts such as fansNum are Strings, so "12" must go through Integer.parseInt before
         * arithmetic, and a null or non-numeric value makes that throw.
         */
        private String          fansNum;            //粉丝数量
        /**
         * Both lists are null, not empty, when no value was set; check before iterating.
         */
        private List<MapTfFlockBean>    mapTfFlock; //圈子
        private List<ListLableBean>     listLable;  //标签
        private String          collectionNum;     //收藏数量

        /**
         * collectionNum is declared last but its accessors come first; position here has no effect
         * on behaviour.
         */
        public String getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(String collectionNum) {
            this.collectionNum = collectionNum;
        }

        public String getYesOrNoFocus() {
            return yesOrNoFocus;
        }

        public void setYesOrNoFocus(String yesOrNoFocus) {
            this.yesOrNoFocus = yesOrNoFocus;
        }

        public String getMessageNum() {
            return messageNum;
        }

        public void setMessageNum(String messageNum) {
            this.messageNum = messageNum;
        }

        public String getMedalNum() {
            return medalNum;
        }

        public void setMedalNum(String medalNum) {
            this.medalNum = medalNum;
        }

        public UserMapBean getUserMap() {
            return userMap;
        }

        public void setUserMap(UserMapBean userMap) {
            this.userMap = userMap;
        }

        public String getReleaseNum() {
            return releaseNum;
        }

        public void setReleaseNum(String releaseNum) {
            this.releaseNum = releaseNum;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(String attentionNum) {
            this.attentionNum = attentionNum;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to it are seen by
         * this bean.
         */
        public List<MapTfFlockBean> getMapTfFlock() {
            return mapTfFlock;
        }

        public void setMapTfFlock(List<MapTfFlockBean> mapTfFlock) {
            this.mapTfFlock = mapTfFlock;
        }

        public List<ListLableBean> getListLable() {
            return listLable;
        }

        public void setListLable(List<ListLableBean> listLable) {
            this.listLable = listLable;
        }

        //个人信息
        public static class UserMapBean {

            /**
             * Only the nickname and image are held; both come back null when absent.
             */
            private String nickName;
            private String image;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }


        //圈子信息
        public static class MapTfFlockBean {

            /**
             * The fields are named fImage and fName but exposed as getFImage and getFName, so the
             * JavaBeans property names derived from the accessors are FImage and FName rather than
             * the field names.
             */
            private String fImage;
            private String fName;
            private String flockId;

            public String getFlockId() {
                return flockId;
            }

            public void setFlockId(String flockId) {
                this.flockId = flockId;
            }

            public String getFName() {
                return fName;
            }

            public void setFName(String fName) {
                this.fName = fName;
            }

            public String getFImage() {
                return fImage;
            }

            public void setFImage(String fImage) {
                this.fImage = fImage;
            }
        }

        //标签数据
        public static class ListLableBean {
            /**
             * All label values are Strings; attention and gradefabulous hold whatever text the
             * response supplied, with no parsing or defaults here.
             */
            private String labelAttribute;
            private String attention;
            private String gradefabulous;
            private String label;
            private String communityId;
            private String userId;
            /**
             * Stored as text, so check it with "1".equals(labelType) and the like; a null
             * labelType matches none of the three codes.
             */
            private String labelType;//0:默认标签，1为人工标签，2为动态生成标签

            public String getLabelType() {
                return labelType;
            }

            public void setLabelType(String labelType) {
                this.labelType = labelType;
            }

            public String getLabelAttribute() {
                return labelAttribute;
            }

            public void setLabelAttribute(String labelAttribute) {
                this.labelAttribute = labelAttribute;
            }

            /**
             * communityId and userId link a label to a community and a user as plain strings;
             * nothing here validates them.
             */
            public String getCommunityId() {
                return communityId;
            }

            public void setCommunityId(String communityId) {
                this.communityId = communityId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getAttention() {
                return attention;
            }

            public void setAttention(String attention) {
                this.attention = attention;
            }

            public String getGradefabulous() {
                return gradefabulous;
            }

            public void setGradefabulous(String gradefabulous) {
                this.gradefabulous = gradefabulous;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
