package duia.living.sdk.living.play.bean;

import java.io.Serializable;

/**
 * An instruction the teacher sends into the room (a command name and its content).
 */
public class LivingInstructMsg implements Serializable {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
