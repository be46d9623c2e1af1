/*
 * Serializable tree of the special-area home payload: two flat card lists plus a nested tiku, data
 * and as chain of paper entries. Every nested class also implements Serializable, which Java
 * serialization requires for the whole tree to serialize. The fragment passes the complete bean to
 * the banner view along with the resource list, so the nested papers are reachable there too.
 * Lists may be null when absent, and int fields read 0.
 */
package com.evdanix.specialarea.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 专区首页内容：题库试卷卡片（resourceList，与 tiku 里的试卷按试卷号对应）和视频课程（appCourseDtos）
 */
public class SpecialVideoAndQuestionBean implements Serializable {
    /**
     * Null when the response omits it; the getter returns the stored reference, so callers see and
     * can change the same list.
     */
    private List<ResourceListBean> resourceList;
    private List<AppCourseDtosBean> appCourseDtos;
    /**
     * Reached as getTiku().getData().getAs(); any level may be null, so each one needs a check
     * before walking down.
     */
    private TikuBean tiku;

    public List<ResourceListBean> getResourceList() {
        return resourceList;
    }

    public List<AppCourseDtosBean> getAppCourseDtos() {
        return appCourseDtos;
    }

    public TikuBean getTiku() {
        return tiku;
    }

    /**
     * One question-paper card with image, title pair, peopleNum count and paperId; the counts and
     * paperId read 0 when missing.
     */
    public static class ResourceListBean implements Serializable {
        private String picUrl;
        private int peopleNum;
        private String title;
        private String subTitle;
        private int paperId;

        public String getPicUrl() {
            return picUrl;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public int getPaperId() {
            return paperId;
        }
    }

    public static class AppCourseDtosBean implements Serializable {
        private int id;
        private String image;
        private int chapterNum;
        private int lectureNum;
        private int studentNum;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getChapterNum() {
            return chapterNum;
        }

        public int getLectureNum() {
            return lectureNum;
        }

        public int getStudentNum() {
            return studentNum;
        }
    }

    public static class TikuBean implements Serializable {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private List<AsBean> as;

            public List<AsBean> getAs() {
                return as;
            }

            public static class AsBean implements Serializable {
                private int paperNumber;
                private int pagerState;
                private String paramD;

                public int getPaperNumber() {
                    return paperNumber;
                }

                public int getPagerState() {
                    return pagerState;
                }

                public String getParamD() {
                    return paramD;
                }
            }
        }
    }
}
