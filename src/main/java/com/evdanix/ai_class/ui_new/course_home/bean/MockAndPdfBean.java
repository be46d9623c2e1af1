package com.evdanix.ai_class.ui_new.course_home.bean;

import com.evdanix.ai_class.entity.MockExamBean;
import com.evdanix.textdown.TextDownBean;

/**
 * The mock exam row of the course home list: the exam shown, the local download of its slides (null
 * until looked up) and whether the class has more exams than this one.
 */
public class MockAndPdfBean {
    private MockExamBean mockExamBean;
    private TextDownBean textDownBean;
    private boolean showMore;

    public MockAndPdfBean(MockExamBean mockExamBean, boolean showMore) {
        this(mockExamBean, null, showMore);
    }

    public MockAndPdfBean(MockExamBean mockExamBean, TextDownBean textDownBean, boolean showMore) {
        this.mockExamBean = mockExamBean;
        this.textDownBean = textDownBean;
        this.showMore = showMore;
    }

    public MockExamBean getMockExamBean() {
        return mockExamBean;
    }

    public TextDownBean getTextDownBean() {
        return textDownBean;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
