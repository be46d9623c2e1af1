package courseview;

import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.ClassInterViewBean;

import java.util.ArrayList;
import java.util.List;

import interaction.ClassBaseInteraction;

/**
 * A class page that ClassPresenter fills: its chapters with their lessons (and the state to show
 * them in: 0 content, 2 empty, 3 network error), the placement-interview state and the live red
 * packets.
 */
public interface ClassActionView extends ClassBaseInteraction {
    void onChaptersLoaded(List<ChapterBean> chapters, int stateType);

    void updateClassInterView(ClassInterViewBean bean);

    void showLivingRedDialog(ArrayList<String> titles);
}
