package duia.living.sdk.core.model;

import java.io.Serializable;

/**
 * The viewer's head picture as the user service has it.
 */
public class HeadIMGEntity implements Serializable {
    private String headPic;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
