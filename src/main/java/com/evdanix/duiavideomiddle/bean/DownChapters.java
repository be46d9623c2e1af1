package com.evdanix.duiavideomiddle.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter of a course's downloaded lectures, as the downloaded list shows it: the chapter and
 * its downloaded lectures, and whether it is ticked in edit mode.
 */
public class DownChapters {
    public long chapterId;
    public String chapterName;
    public int chapterOrder;
    public long coureseId;
    public List<Lecture> lectures = new ArrayList<>();
    public boolean isCheck;
}
