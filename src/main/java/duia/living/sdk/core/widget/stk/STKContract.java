package duia.living.sdk.core.widget.stk;

import duia.living.sdk.core.model.VodSTKEntity;

/**
 * The in-class quiz (随堂考) views' callbacks.
 */
public interface STKContract {
    /** A quiz picked from the replay's list: the replay goes to its place. */
    interface STKVodItemClickListener {
        void stkItemClick(VodSTKEntity.Practice practice);
    }
}
