package duia.living.sdk.record.play.playerkit;

import duia.living.sdk.core.model.LivingConfigEntity;

/**
 * The replay's data from its request chain: the room configuration, and who is told when the
 * replay's functions are known.
 */
public class RecordDataBuilder {
    private LivingConfigEntity configEntity;
    private IRecordFuntionSuccess iFuntionRequestSuccess;
    private duia.living.sdk.record.chat.contract.ChatContract.ChatImpl chatNoty;

    /** Told the replay's function list ("share,score,...") once the configuration came. */
    public interface IRecordFuntionSuccess {
        void onRecordFuntionSuccess(String masterFunction);
    }

    public LivingConfigEntity getConfigEntity() {
        return configEntity;
    }

    public void setConfigEntity(LivingConfigEntity configEntity) {
        this.configEntity = configEntity;
    }

    /** The replay's chat view, told when the whole chat is loaded. */
    public void setChatNoty(duia.living.sdk.record.chat.contract.ChatContract.ChatImpl chatNoty) {
        this.chatNoty = chatNoty;
    }

    public duia.living.sdk.record.chat.contract.ChatContract.ChatImpl getChatNoty() {
        return chatNoty;
    }

    public IRecordFuntionSuccess getIFuntionRequestSuccess() {
        return iFuntionRequestSuccess;
    }

    public void setOnRecordFuntionSuccess(IRecordFuntionSuccess listener) {
        this.iFuntionRequestSuccess = listener;
    }
}
