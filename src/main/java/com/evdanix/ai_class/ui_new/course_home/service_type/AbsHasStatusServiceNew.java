package com.evdanix.ai_class.ui_new.course_home.service_type;

/**
 * A class service whose use the server rules on (dropout, switching class, restudy, closing):
 * whether it is open for the class (isOpen 1), the state of the user's application (status) and
 * the server's reason when it is not available; rightIcon marks the entry with the corner icon.
 */
public abstract class AbsHasStatusServiceNew extends AbsServiceNew {
    private int isOpen;
    private int status;
    private String reason;
    private boolean rightIcon;

    public boolean isRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(boolean rightIcon) {
        this.rightIcon = rightIcon;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
