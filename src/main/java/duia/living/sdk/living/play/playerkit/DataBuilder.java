package duia.living.sdk.living.play.playerkit;

import duia.living.sdk.core.model.LivingConfigEntity;

/**
 * The live room's data from its request chain: the room configuration, and who is told when the
 * room's functions are known.
 */
public class DataBuilder {
    private LivingConfigEntity livingConfigEntity;
    private IFuntionRequestSuccess iFuntionRequestSuccess;

    /** Told the room's function list ("share,gift,consult,...") once the configuration came. */
    public interface IFuntionRequestSuccess {
        void onFuntionFequestSuccess(String function);
    }

    public LivingConfigEntity getLivingConfigEntity() {
        return livingConfigEntity;
    }

    public void setLivingConfigEntity(LivingConfigEntity livingConfigEntity) {
        this.livingConfigEntity = livingConfigEntity;
    }

    public IFuntionRequestSuccess getIFuntionRequestSuccess() {
        return iFuntionRequestSuccess;
    }

    public void setOnFuntionFequestSuccess(IFuntionRequestSuccess listener) {
        this.iFuntionRequestSuccess = listener;
    }
}
