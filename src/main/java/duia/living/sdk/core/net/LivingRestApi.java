package duia.living.sdk.core.net;

import com.evdanix.tool_core.net.BaseModel;

import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.living.play.bean.EmojiVersionEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

/**
 * The live module's API (the members its callers in the build use).
 */
public interface LivingRestApi {

    /**
     * The current emoji/gift resource release for the platform (1: Android).
     */
    @GET("emoji/getVersion")
    Observable<BaseModel<EmojiVersionEntity>> getGiftAndEmojiVersion(@Query("platform") int platform);

    /**
     * The emoji and gift infos of the current release.
     */
    @GET("emoji/getInfo")
    Observable<BaseModel<List<ChatResourceManager.EmojiInfoEntity>>> getGiftAndEmojiInfo(@Query("platform") int platform);
}
