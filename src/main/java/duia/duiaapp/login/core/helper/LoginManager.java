package duia.duiaapp.login.core.helper;

import com.evdanix.tool_core.helper.EventBusHelper;

import loginevent.ConsultEvent;

/**
 * Leads from the face check to a teacher: posts ConsultEvent, which the app's consult opens on
 * and the face check screens close on.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void startConsult() {
        EventBusHelper.post(new ConsultEvent());
    }

    public void contactTeacher() {
        startConsult();
    }
}
