package com.evdanix.qbank_transfer.bean.list;

import java.io.Serializable;
import java.util.List;

/**
 * A page of question bank papers (QbankBean's jmyt list holds its Papers).
 */
public class PapersEntity implements Serializable {
    private List<Papers> papers;

    public List<Papers> getPapers() {
        return papers;
    }

    public void setPapers(List<Papers> papers) {
        this.papers = papers;
    }

    /**
     * One paper: lastDoStatus is the state of the user's last try (QbankTag.QBankPaperState) and
     * lastDoUserPaperId the id of that try, both passed on to the answer page.
     */
    public static class Papers implements Serializable {
        private long id;
        private String name;
        private int lastDoStatus;
        private String lastDoUserPaperId;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLastDoStatus() {
            return lastDoStatus;
        }

        public void setLastDoStatus(int lastDoStatus) {
            this.lastDoStatus = lastDoStatus;
        }

        public String getLastDoUserPaperId() {
            return lastDoUserPaperId;
        }

        public void setLastDoUserPaperId(String lastDoUserPaperId) {
            this.lastDoUserPaperId = lastDoUserPaperId;
        }
    }
}
