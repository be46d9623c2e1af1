/*
 * Builds the body of a collect or uncollect request, with a few scalar fields next to a nested
 * title that holds one question's answers, time, score and correctness. Inside this class the name
 * TitleEntity resolves to the nested class, not to the package's top-level TitleEntity, so title
 * has the small nested shape.
 */
package com.evdanix.qbank.bean.answer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds a question to, or takes it off, the user's collection (type is the current state: 0 not collected).
 */
public class CollectEntity implements Serializable {
    /**
     * The map's values are typed Object, so every value put in it must itself be serializable at
     * runtime or serializing the bean fails.
     */
    private HashMap<String, Object> info;
    private int source;
    private int type;
    private TitleEntity title;

    public HashMap<String, Object> getInfo() {
        return info;
    }

    public void setInfo(HashMap<String, Object> info) {
        this.info = info;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TitleEntity getTitle() {
        return title;
    }

    public void setTitle(TitleEntity title) {
        this.title = title;
    }

    public static class TitleEntity implements Serializable {
        private long titleId;
        /**
         * answers starts as an empty list and so reads non-null until a setter stores null.
         * setAnswers keeps the given list rather than a copy.
         */
        private List<String> answers = new ArrayList<>();
        private int useTime;
        /**
         * score and isRight are boxed and can be null, meaning "not set", whereas useTime reads 0
         * when unset.
         */
        private Double score;
        private Integer isRight;

        public long getTitleId() {
            return titleId;
        }

        public void setTitleId(long titleId) {
            this.titleId = titleId;
        }

        public List<String> getAnswers() {
            return answers;
        }

        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public Integer getIsRight() {
            return isRight;
        }

        public void setIsRight(Integer isRight) {
            this.isRight = isRight;
        }

    }
}
