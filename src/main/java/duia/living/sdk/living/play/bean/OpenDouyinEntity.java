/*
 * Holds the settings for showing a Douyin item in the live room: an id, an open type, a candidate
 * picture and how long the candidate stays visible. Plain getters and setters; toString prints all
 * four fields.
 */
package duia.living.sdk.living.play.bean;

/**
 * 直播间放抖音实体类
 * */
public class OpenDouyinEntity {
    private int id;
    private int douyinType;   //打开抖音类型
    private String douyinPic;  //抖音候选
    /**
     * Keeps 180 unless setDouyinShowDuration replaces it.
     */
    private long douyinShowDuration=180;   //候选抖音显示多久


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setDouyinType(int douyinType) {
        this.douyinType = douyinType;
    }

    public int getDouyinType() {
        return douyinType;
    }

    public void setDouyinPic(String douyinPic) {
        this.douyinPic = douyinPic;
    }

    public String getDouyinPic() {
        return douyinPic;
    }

    public void setDouyinShowDuration(long douyinShowDuration) {
        this.douyinShowDuration = douyinShowDuration;
    }

    public long getDouyinShowDuration() {
        return douyinShowDuration;
    }

    @Override
    public String toString() {
        return "OpenDouyinEntity{" +
                "id=" + id +
                ", douyinType=" + douyinType +
                ", douyinPic='" + douyinPic + '\'' +
                ", douyinShowDuration=" + douyinShowDuration +
                '}';
    }
}
