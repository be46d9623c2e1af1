package duia.living.sdk.record.chat.presenter;

import duia.living.sdk.record.play.chain.RecordDataChain;
import duia.living.sdk.record.play.playerkit.RecordDataBuilder;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;

/**
 * The replay's chat side: once its views are there, runs the replay's request chain (quizzes,
 * configuration, follow state).
 */
public class RecordChatPresenter {
    private RecordDataChain chain;

    public void init(RecordViewBuilder viewBuilder, RecordDataBuilder dataBuilder) {
        chain = new RecordDataChain();
        chain.init(viewBuilder, dataBuilder);
        chain.proceed(null);
    }
}
