package com.evdanix.video.bean;

/**
 * One entry of a course's player configuration (duiaApp/getCourseConfigs): type 1 a content tab,
 * 2 a function button, 3 a consult banner, 4 an ad; classify and content say what it opens, the
 * tabs and buttons are shown in orderNum order.
 */
public class NavigatEntity {

    private int id;

    private int type;

    private String typeName;

    private int classify;

    private String content;

    private String imageUrl;

    private int orderNum;

    private boolean available;

    private String title;

    /** Whether this content tab is the one shown (the player's tab row marks it). */
    private transient boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
