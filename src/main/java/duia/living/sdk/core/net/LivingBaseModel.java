/*
 * Copies a server reply's state code, message and payload out of a tool_core BaseModel through
 * of(). LivingBaseObserver hands the copy to onException when the state is not 0. Its fields never
 * change after construction.
 */
package duia.living.sdk.core.net;

import com.evdanix.tool_core.net.BaseModel;

/**
 * The live module's answer envelope, handed to callbacks when the server answers with an error
 * state.
 */
public class LivingBaseModel<T> {
    private int state;
    private String stateInfo;
    private T resInfo;

    public LivingBaseModel(int state, String stateInfo, T resInfo) {
        this.state = state;
        this.stateInfo = stateInfo;
        this.resInfo = resInfo;
    }

    /**
     * The payload reference is shared with the BaseModel, not copied.
     */
    public static <T> LivingBaseModel<T> of(BaseModel<T> model) {
        return new LivingBaseModel<>(model.getState(), model.getStateInfo(), model.getResInfo());
    }

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public T getResInfo() {
        return resInfo;
    }

    @Override
    public String toString() {
        // LivingBaseObserver's default onException logs this text; resInfo prints through its own
        // toString.
        return "LivingBaseModel{state=" + state + ", stateInfo='" + stateInfo + "', resInfo=" + resInfo + "}";
    }
}
