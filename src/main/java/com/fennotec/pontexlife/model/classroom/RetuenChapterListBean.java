/*
 * Reply whose data object wraps a list of chapters; each chapter carries id, name, picture id,
 * page view, study progress, studied, type, enter and video url, all as Strings, under the
 * inherited retCode and retMsg.
 */
package com.fennotec.pontexlife.model.classroom;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class RetuenChapterListBean extends ReturnMessageBean {
    /**
     * A single object rather than a list, so the chapters sit one level deeper, at
     * getData().getChapterList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ChapterListBean> chapterList;

        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public static class ChapterListBean implements Serializable {
            private String chapterId;
            private String chapterName;
            private String enter;
            private String pageView;
            private String picId;
            private String studied;
            /**
             * Kept as a String like the page view beside it; any arithmetic on it needs parsing
             * first, which throws on null or non-numeric text.
             */
            private String studyProgress;
            private String type;
            private String videoUrl;

            public String getChapterId() {
                return chapterId;
            }

            public String getChapterName() {
                return chapterName;
            }

            public String getEnter() {
                return enter;
            }

            public String getPageView() {
                return pageView;
            }

            public String getPicId() {
                return picId;
            }

            public String getStudied() {
                return studied;
            }

            public String getStudyProgress() {
                return studyProgress;
            }

            public String getType() {
                return type;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
